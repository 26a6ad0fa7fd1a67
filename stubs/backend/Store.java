// Stand-in for the app's backend server, which can't be had here: the in-memory state it works on,
// seeded from stubs/backend/seed.json (invented shop data). Users, carts, orders etc. live only as
// long as the process.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    static class User {
        long id;
        String phone = "", pwd = "", nickname = "", image = "", openid = "", invite = "", lastSign = "";
        long gold;
        final List<JSONObject> addresses = new ArrayList<>(), cart = new ArrayList<>(), often = new ArrayList<>(),
                goldRecords = new ArrayList<>(), goldOrders = new ArrayList<>(), afterSales = new ArrayList<>();
        final Set<Long> favourites = new LinkedHashSet<>();
    }

    final JSONObject seed;
    final Map<Long, JSONObject> goods = new HashMap<>(), specs = new HashMap<>(), merchants = new HashMap<>(),
            tyh = new HashMap<>(), pdd = new HashMap<>(), pca = new HashMap<>(), goldGoods = new HashMap<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<JSONObject> orders = new ArrayList<>(), feedback = new ArrayList<>(), wishes = new ArrayList<>(),
            shopApplications = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private long seq = 1000;

    Store(JSONObject seed) throws JSONException {
        this.seed = seed;
        index("goods", "m_goods_id", goods);
        index("merchants", "merchant_id", merchants);
        index("tyh", "tyh_id", tyh);
        index("pdd", "pdd_id", pdd);
        index("pca", "pca_id", pca);
        index("gold_goods", "gold_goods_id", goldGoods);
        for (JSONObject g : goods.values()) {
            JSONArray groups = g.getJSONArray("specs");
            for (int i = 0; i < groups.length(); i++) {
                JSONArray list = groups.getJSONObject(i).getJSONArray("list");
                for (int j = 0; j < list.length(); j++) {
                    JSONObject s = list.getJSONObject(j);
                    s.put("m_goods_id", g.getLong("m_goods_id")).put("model_name", groups.getJSONObject(i).getString("model"));
                    specs.put(s.getLong("mg_spec_id"), s);
                }
            }
        }
        comments.addAll(list("comments"));
    }

    static Store load() {
        try {
            String text;
            InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
            if (in != null) {
                try (InputStream s = in) {
                    text = new String(s.readAllBytes(), StandardCharsets.UTF_8);
                }
            } else {
                Path p = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
                text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            }
            return new Store(new JSONObject(text));
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("seed.json not read", e);
        }
    }

    private void index(String key, String idKey, Map<Long, JSONObject> into) throws JSONException {
        for (JSONObject o : list(key))
            into.put(o.getLong(idKey), o);
    }

    List<JSONObject> list(String key) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++)
            out.add(a.getJSONObject(i));
        return out;
    }

    synchronized long nextId() {
        return ++seq;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    User userByPhone(String phone) {
        for (User u : users)
            if (!u.phone.isEmpty() && u.phone.equals(phone))
                return u;
        return null;
    }

    User userByOpenid(String openid) {
        for (User u : users)
            if (!u.openid.isEmpty() && u.openid.equals(openid))
                return u;
        return null;
    }

    User newUser() {
        User u = new User();
        u.id = nextId();
        users.add(u);
        return u;
    }

    /** A new token for the user; an earlier token of that user stops working. */
    String login(User u) {
        tokens.values().removeIf(x -> x == u);
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    String tokenOf(User u) {
        for (Map.Entry<String, User> e : tokens.entrySet())
            if (e.getValue() == u)
                return e.getKey();
        return "";
    }

    void addGold(User u, long gold, String note) throws JSONException {
        u.gold += gold;
        u.goldRecords.add(0, new JSONObject().put("gold", gold).put("note", note).put("time", now()));
    }

    JSONObject defaultAddress(User u) throws JSONException {
        for (JSONObject a : u.addresses)
            if (a.getInt("is_default") == 1)
                return a;
        return null;
    }

    JSONObject address(User u, long id) throws JSONException {
        for (JSONObject a : u.addresses)
            if (a.getLong("address_id") == id)
                return a;
        return null;
    }

    String pcaName(long id) throws JSONException {
        JSONObject o = pca.get(id);
        return o == null ? "" : o.getString("pca_name");
    }

    String fullAddress(JSONObject a) throws JSONException {
        return a.getString("province_name") + a.getString("city_name") + a.getString("area_name") + a.getString("address");
    }

    double minPrice(JSONObject g) throws JSONException {
        double min = Double.MAX_VALUE;
        for (JSONObject s : specs.values())
            if (s.getLong("m_goods_id") == g.getLong("m_goods_id"))
                min = Math.min(min, s.getDouble("price"));
        return min == Double.MAX_VALUE ? 0 : min;
    }

    double maxPrice(JSONObject g) throws JSONException {
        double max = 0;
        for (JSONObject s : specs.values())
            if (s.getLong("m_goods_id") == g.getLong("m_goods_id"))
                max = Math.max(max, s.getDouble("price"));
        return max;
    }

    int commentCount(long goodsId) throws JSONException {
        int n = 0;
        for (JSONObject c : comments)
            if (c.getLong("m_goods_id") == goodsId)
                n++;
        return n;
    }

    JSONObject order(User u, long id) throws JSONException {
        for (JSONObject o : orders)
            if (o.getLong("order_id") == id && o.getLong("user_id") == u.id)
                return o;
        return null;
    }
}

