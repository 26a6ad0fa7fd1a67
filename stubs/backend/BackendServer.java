// Stand-in for the app's backend server, which can't be had here: a small HTTP server (the JDK's
// com.sun.net.httpserver) answering the app's "Api/<Controller>/<action>" calls (GET or form POST)
// with {errorCode, message, data}, working on in-memory state seeded from seed.json. It also
// answers the two WeChat OAuth calls (/sns/oauth2/access_token, /sns/userinfo) and serves plain
// placeholder PNGs under /img/. SMS codes are only printed ("SMS code for <phone>: <code>").
// Payment is never confirmed here: orders paid online stay unpaid.
// Run: java -cp <classes>:<android-all jar (org.json)> backend.BackendServer <port>
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {
    /** errorCode the app reads as a lost session (XrsdUtils.handleSessionCode: logout dialog, session cleared). */
    public static final int SESSION_LOST = 101;
    static final int PAGE_SIZE = 10;
    private static final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    interface Route {
        Object handle(Req q) throws Exception;
    }

    /** A reply other than errorCode 0, thrown from a route. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A route's reply with its own message. */
    static class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    class Req {
        final Map<String, String> p = new HashMap<>();
        String base;

        String s(String... keys) {
            for (String k : keys)
                if (p.get(k) != null)
                    return p.get(k).trim();
            return "";
        }

        long l(String key, long def) {
            try {
                return Long.parseLong(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int page() {
            return (int) Math.max(1, l("page", 1));
        }

        Store.User user() {
            Store.User u = st.tokens.get(s("accesstoken"));
            if (u == null)
                throw new Fail(SESSION_LOST, "登录已失效，请重新登录");
            return u;
        }

        Store.User userOrNull() {
            return st.tokens.get(s("accesstoken"));
        }
    }

    private final HttpServer server;
    private final Store st;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();

    private BackendServer(int port) throws IOException {
        st = Store.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        try {
            routes();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to this phone number, or null. */
    public static String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The merchant's dispatch of an order (done in the merchant's own tool, not this app): to deliver (1) -> to receive (2). */
    public void shipOrder(long orderId) throws JSONException {
        for (JSONObject o : st.orders)
            if (o.getLong("order_id") == orderId && o.getInt("order_status") == 1)
                o.put("order_status", 2);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req q = new Req();
            String host = ex.getRequestHeaders().getFirst("Host");
            q.base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            parseForm(ex.getRequestURI().getRawQuery(), q.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded")))
                parseForm(new String(body, StandardCharsets.UTF_8), q.p);
            if (path.startsWith("/img/") || path.startsWith("/upload/")) {
                byte[] img = st.uploads.get(path.substring(1));
                send(ex, 200, img != null && img.length > 0 && img[0] == (byte) 0x89 || img == null ? "image/png" : "image/jpeg",
                        img != null ? img : png(path.hashCode()));
            } else if (path.equals("/sns/oauth2/access_token") || path.equals("/sns/userinfo")) {
                JSONObject r;
                synchronized (st) {
                    r = path.endsWith("access_token") ? wxAccessToken(q) : wxUserInfo(q);
                }
                send(ex, 200, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                Route route = path.startsWith("/Api/") ? routes.get(path.substring(5)) : null;
                if (route == null) {
                    send(ex, 404, "application/json; charset=utf-8",
                            reply(404, "接口不存在", "").toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                JSONObject r;
                try {
                    synchronized (st) {
                        Object out = route.handle(q);
                        r = out instanceof Reply ? reply(0, ((Reply) out).message, ((Reply) out).data) : reply(0, "success", out);
                    }
                } catch (Fail f) {
                    r = reply(f.code, f.getMessage(), "");
                }
                send(ex, 200, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    reply(500, "服务器繁忙，请稍后再试", "").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", code);
        m.put("message", msg);
        m.put("data", data == null ? "" : data);
        return new JSONObject(m);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty())
            return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A 32x32 solid-colour PNG, the colour taken from seed. */
    static byte[] png(int seed) throws IOException {
        int n = 32;
        byte[] raw = new byte[n * (1 + 3 * n)];
        for (int y = 0; y < n; y++)
            for (int x = 0; x < n; x++) {
                int o = y * (1 + 3 * n) + 1 + 3 * x;
                raw[o] = (byte) (0x60 + (seed & 0x7f));
                raw[o + 1] = (byte) (0x60 + ((seed >> 8) & 0x7f));
                raw[o + 2] = (byte) (0x60 + ((seed >> 16) & 0x7f));
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished())
            z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) n, 0, 0, 0, (byte) n, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int4(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    // ---------------------------------------------------------------- WeChat OAuth

    private JSONObject wxAccessToken(Req q) throws JSONException {
        // Only code is read here; the real WeChat endpoint also requires appid, secret and
        // grant_type and takes each code just once. This stub accepts any non-empty code any
        // number of times, and builds the openid from the code itself, so the same code always
        // gives the same openid.
        String code = q.s("code");
        if (code.isEmpty())
            return new JSONObject().put("errcode", 40029).put("errmsg", "invalid code");
        // The reply says expires_in 7200, but entries put in wxTokens are never removed, so a
        // token issued here never expires, unlike a WeChat access token. The refresh_token it
        // hands out is never accepted, because no refresh path is routed.
        String token = "wxat_" + Long.toHexString(System.nanoTime());
        String openid = "wx_" + code;
        wxTokens.put(token, openid);
        return new JSONObject().put("access_token", token).put("expires_in", 7200).put("refresh_token", "wxrt_" + token)
                .put("openid", openid).put("scope", "snsapi_userinfo").put("unionid", "u" + openid);
    }

    private JSONObject wxUserInfo(Req q) throws JSONException {
        String openid = wxTokens.get(q.s("access_token"));
        // Only the access_token and openid pair is checked. The profile returned is built from the
        // openid with a fixed sex, province, city and country, unlike WeChat, which returns the
        // authorising user's own profile.
        if (openid == null || !openid.equals(q.s("openid")))
            return new JSONObject().put("errcode", 40001).put("errmsg", "invalid credential");
        return new JSONObject().put("openid", openid).put("nickname", "微信用户" + openid.substring(Math.max(3, openid.length() - 4)))
                .put("sex", 0).put("province", "广东").put("city", "广州").put("country", "中国")
                .put("headimgurl", q.base + "img/wxhead.png").put("privilege", new JSONArray()).put("unionid", "u" + openid);
    }

    // ---------------------------------------------------------------- helpers

    /** One page of items: past the end (page > 1) the consumers' end-of-list code. */
    static JSONArray page(List<JSONObject> all, Req q) throws JSONException {
        int page = q.page(), from = (page - 1) * PAGE_SIZE;
        if (from >= all.size() && page > 1)
            throw new Fail(1, "没有更多数据了");
        JSONArray a = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++)
            a.put(all.get(i));
        return a;
    }

    /** Like page, but an empty result is data "" (the search lists read "" as the end). */
    static Object pageOrBlank(List<JSONObject> all, Req q) throws JSONException {
        JSONArray a = page(all, q);
        return a.length() == 0 ? "" : a;
    }

    static Reply msg(String message) {
        return new Reply(message, "");
    }

    static long[] ids(String s) {
        List<Long> out = new ArrayList<>();
        for (String p : s.split(","))
            if (!p.trim().isEmpty())
                try {
                    out.add(Long.parseLong(p.trim()));
                } catch (NumberFormatException ignored) {
                }
        return out.stream().mapToLong(Long::longValue).toArray();
    }

    static String fmt(double v) {
        return String.format("%.2f", v);
    }

    private JSONObject spec(long id) throws JSONException {
        JSONObject s = st.specs.get(id);
        if (s == null)
            throw new Fail(1, "对不起，此商品已下架");
        return s;
    }

    private JSONObject goodsOrFail(long id) throws JSONException {
        JSONObject g = st.goods.get(id);
        if (g == null)
            throw new Fail(1, "对不起，此商品已下架");
        return g;
    }

    /** Distance in metres from the request's lat/lng, as BindingUtils.setDistance shows it (the app sometimes sends them crossed). */
    private double distance(JSONObject m, Req q) throws JSONException {
        double lat = q.d("lat"), lng = q.d("lng");
        if (Math.abs(lat) > 90) {
            double t = lat;
            lat = lng;
            lng = t;
        }
        if (lat == 0 && lng == 0)
            return 0;
        double r = Math.PI / 180, mlat = m.getDouble("lat"), mlng = m.getDouble("lng");
        double a = Math.pow(Math.sin((mlat - lat) * r / 2), 2)
                + Math.cos(lat * r) * Math.cos(mlat * r) * Math.pow(Math.sin((mlng - lng) * r / 2), 2);
        return (double) Math.round(12742000 * Math.asin(Math.sqrt(a)));
    }

    private JSONObject merchantRow(JSONObject m, Req q) throws JSONException {
        return new JSONObject().put("merchant_id", m.getLong("merchant_id")).put("merchant_name", m.getString("merchant_name"))
                .put("main_sale", m.getString("main_sale")).put("send_price", m.getDouble("send_price"))
                .put("image", m.getString("image")).put("distan", distance(m, q));
    }

    private JSONObject goodsRow(JSONObject g, Req q) throws JSONException {
        JSONObject m = st.merchants.get(g.getLong("merchant_id"));
        double min = st.minPrice(g);
        return new JSONObject().put("m_goods_id", g.getLong("m_goods_id")).put("image", g.getString("image"))
                .put("goods_name", g.getString("goods_name")).put("is_special", g.getInt("is_special"))
                .put("merchant_name", m.getString("merchant_name")).put("merchant_id", m.getLong("merchant_id"))
                .put("min_price", min).put("max_price", st.maxPrice(g)).put("price", min)
                .put("brand_name", g.getString("brand_name")).put("distan", distance(m, q));
    }

    private JSONObject specView(JSONObject s) throws JSONException {
        JSONObject g = st.goods.get(s.getLong("m_goods_id"));
        JSONObject m = st.merchants.get(g.getLong("merchant_id"));
        return new JSONObject().put("m_goods_id", g.getLong("m_goods_id")).put("mg_spec_id", s.getLong("mg_spec_id"))
                .put("merchant_id", m.getLong("merchant_id")).put("merchant_name", m.getString("merchant_name"))
                .put("image", g.getString("image")).put("goods_name", g.getString("goods_name"))
                .put("brand_name", g.getString("brand_name")).put("model_name", s.getString("model_name"))
                .put("spec_name", s.getString("spec_name")).put("price", s.getDouble("price"))
                .put("is_special", g.getInt("is_special"));
    }

    private JSONObject addressView(JSONObject a) throws JSONException {
        return a == null ? null : new JSONObject(a.toString());
    }

    /** A goods line of the cart or often list with what the lists show. */
    private JSONObject lineView(JSONObject line, String idKey) throws JSONException {
        return specView(spec(line.getLong("mg_spec_id"))).put(idKey, line.getLong(idKey)).put("num", line.getInt("num"));
    }

    /** The given lines grouped by merchant, in the shape {merchant_id, merchant_name, send_price, <listKey>}. */
    private List<JSONObject> byMerchant(List<JSONObject> lines, String idKey, String listKey) throws JSONException {
        Map<Long, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject line : lines) {
            JSONObject v = lineView(line, idKey);
            JSONObject grp = groups.get(v.getLong("merchant_id"));
            if (grp == null) {
                JSONObject m = st.merchants.get(v.getLong("merchant_id"));
                grp = new JSONObject().put("merchant_id", m.getLong("merchant_id")).put("merchant_name", m.getString("merchant_name"))
                        .put("send_price", m.getDouble("send_price")).put(listKey, new JSONArray());
                groups.put(v.getLong("merchant_id"), grp);
            }
            grp.getJSONArray(listKey).put(v);
        }
        return new ArrayList<>(groups.values());
    }

    /** A page of cart or often lines by merchant; an empty list answers errorCode 1, which the
     *  consumers (CarFragment, OftenCarFragment, ActivityCar) show as the empty view with recommendations. */
    private JSONArray linePage(List<JSONObject> lines, String idKey, Req q, String empty) throws JSONException {
        if (lines.isEmpty())
            throw new Fail(1, empty);
        return page(byMerchant(lines, idKey, "goods_list"), q);
    }

    private List<JSONObject> pick(List<JSONObject> lines, String idKey, String idStr) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (long id : ids(idStr))
            for (JSONObject l : lines)
                if (l.getLong(idKey) == id)
                    out.add(l);
        if (out.isEmpty())
            throw new Fail(1, "请选择要结算的商品");
        return out;
    }

    private void addLine(List<JSONObject> lines, String idKey, Req q) throws JSONException {
        JSONObject s = spec(q.l("mg_spec_id", -1));
        int num = (int) q.l("num", 1);
        if (num < 1)
            throw new Fail(1, "数量不能小于1");
        for (JSONObject l : lines)
            if (l.getLong("mg_spec_id") == s.getLong("mg_spec_id")) {
                l.put("num", l.getInt("num") + num);
                return;
            }
        lines.add(new JSONObject().put(idKey, st.nextId()).put("mg_spec_id", s.getLong("mg_spec_id")).put("num", num));
    }

    private void editLine(List<JSONObject> lines, String idKey, Req q) throws JSONException {
        JSONObject line = null;
        for (JSONObject l : lines)
            if (l.getLong(idKey) == q.l(idKey, -1))
                line = l;
        if (line == null)
            throw new Fail(1, "商品不存在");
        int num = (int) q.l("num", line.getInt("num"));
        if (num < 1) {
            lines.remove(line);
            return;
        }
        if (!q.s("mg_spec_id").isEmpty())
            line.put("mg_spec_id", spec(q.l("mg_spec_id", -1)).getLong("mg_spec_id"));
        line.put("num", num);
    }

    private void deleteLines(List<JSONObject> lines, String idKey, Req q) throws JSONException {
        int before = lines.size();
        for (long id : ids(q.s(idKey)))
            lines.removeIf(l -> l.optLong(idKey) == id);
        if (before == lines.size())
            throw new Fail(1, "商品不存在");
    }

    private JSONObject addressFor(Store.User u, Req q) throws JSONException {
        JSONObject a = st.address(u, q.l("address_id", -1));
        if (a == null)
            throw new Fail(1, "请选择收货地址");
        return a;
    }

    /** "1_tip,2_tip" or "merchantId_time,..." to the part before the first "_" -> the rest. */
    private static Map<String, String> keyed(String s) throws JSONException {
        Map<String, String> out = new HashMap<>();
        for (String p : s.split(",")) {
            int u = p.indexOf('_');
            if (u > 0)
                out.put(p.substring(0, u), p.substring(u + 1));
        }
        return out;
    }

    /** Makes one order of the given goods lines (specView objects with num and price). */
    private JSONObject makeOrder(Store.User u, List<JSONObject> items, JSONObject addr, int payType, String note,
                                 String sendTime, long paymentId) throws JSONException {
        long id = st.nextId();
        double total = 0;
        JSONArray goods = new JSONArray();
        for (JSONObject v : items) {
            total += v.getDouble("price") * v.getInt("num");
            goods.put(new JSONObject(v.toString()).put("og_id", st.nextId()).put("is_comment", 0).put("after_sale", 0));
        }
        JSONObject o = new JSONObject().put("order_id", id).put("user_id", u.id)
                .put("order_sn", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + id)
                .put("payment_id", paymentId).put("merchant_id", items.get(0).getLong("merchant_id"))
                .put("merchant_name", items.get(0).getString("merchant_name"))
                .put("order_status", payType == 0 ? 1 : 0).put("pay_type", payType)
                .put("pay_name", payType == 1 ? "支付宝" : payType == 2 ? "微信支付" : "货到付款")
                .put("add_time", Store.now()).put("pay_time", "").put("total_amount", Math.round(total * 100) / 100.0)
                .put("note", note).put("sendtime", sendTime).put("reminded", 0)
                .put("consignee", addr.getString("link_name")).put("link", addr.getString("link"))
                .put("province", addr.getString("province_name")).put("city", addr.getString("city_name"))
                .put("area", addr.getString("area_name")).put("address", addr.getString("address"))
                .put("goods_list", goods);
        st.orders.add(0, o);
        return o;
    }

    /** Checkout of cart or often lines: one order per merchant under one payment. */
    private Reply checkout(Store.User u, List<JSONObject> lines, String idKey, Req q, String idStrKey) throws JSONException {
        List<JSONObject> chosen = pick(lines, idKey, q.s(idStrKey));
        JSONObject addr = addressFor(u, q);
        int payType = (int) q.l("pay_type", 0);
        Map<String, String> notes = keyed(q.s("note_str")), times = keyed(q.s("sendtime_str"));
        List<JSONObject> groups = byMerchant(chosen, idKey, "list");
        long paymentId = st.nextId(), firstOrder = 0;
        double total = 0;
        for (int i = 0; i < groups.size(); i++) {
            JSONObject grp = groups.get(i);
            List<JSONObject> items = new ArrayList<>();
            for (int j = 0; j < grp.getJSONArray("list").length(); j++)
                items.add(grp.getJSONArray("list").getJSONObject(j));
            String mid = String.valueOf(grp.getLong("merchant_id"));
            JSONObject o = makeOrder(u, items, addr, payType, notes.getOrDefault(String.valueOf(i + 1), ""),
                    times.getOrDefault(mid, ""), paymentId);
            total += o.getDouble("total_amount");
            if (firstOrder == 0)
                firstOrder = o.getLong("order_id");
        }
        lines.removeAll(chosen);
        return new Reply("下单成功", new JSONObject().put("payment_id", paymentId).put("order_id", firstOrder)
                .put("total_amount", Math.round(total * 100) / 100.0));
    }

    /** Checkout preview: default address and the chosen lines grouped by merchant. */
    private JSONObject preview(Store.User u, List<JSONObject> lines, String idKey, Req q, String idStrKey, String infoKey, String listKey) throws JSONException {
        JSONArray info = new JSONArray();
        for (JSONObject g : byMerchant(pick(lines, idKey, q.s(idStrKey)), idKey, listKey))
            info.put(g);
        JSONObject addr = st.defaultAddress(u);
        return new JSONObject().put("address", addr == null ? "" : addressView(addr)).put(infoKey, info);
    }

    /** Special-offer (tyh) or group-buy (pdd) goods with its price and num, as the order and preview read it. */
    private JSONObject dealItem(JSONObject deal, Req q) throws JSONException {
        int num = (int) q.l("num", 1);
        if (num < 1)
            throw new Fail(1, "数量不能小于1");
        return specView(spec(deal.getLong("mg_spec_id"))).put("price", deal.getDouble("price")).put("num", num);
    }

    private JSONObject deal(Map<Long, JSONObject> deals, long id) throws JSONException {
        JSONObject d = deals.get(id);
        if (d == null)
            throw new Fail(1, "活动已结束");
        return d;
    }

    private Reply dealPreview(Store.User u, JSONObject item) throws JSONException {
        JSONObject addr = st.defaultAddress(u);
        return new Reply("success", new JSONObject().put("address", addr == null ? "" : addressView(addr))
                .put("goods_info", item).put("", item));
    }

    private Reply dealOrder(Store.User u, JSONObject item, Req q) throws JSONException {
        JSONObject o = makeOrder(u, List.of(item), addressFor(u, q), (int) q.l("pay_type", 0), "", q.s("sendtime"), st.nextId());
        return new Reply("下单成功", new JSONObject().put("order_id", o.getLong("order_id")).put("payment_id", o.getLong("payment_id"))
                .put("total_amount", o.getDouble("total_amount")));
    }

    /** What the payment service would need: an Alipay order string (type 1) or a WeChat prepay (type 2). */
    private Object payInfo(List<JSONObject> orders, int type) throws JSONException {
        double total = 0;
        String sn = null;
        for (JSONObject o : orders)
            if (o.getInt("order_status") == 0) {
                total += o.getDouble("total_amount");
                sn = sn == null ? o.getString("order_sn") : sn;
            }
        if (sn == null)
            throw new Fail(1, "该订单不是待付款状态");
        if (type == 1) {
            String biz = new JSONObject().put("out_trade_no", sn).put("total_amount", fmt(total)).put("subject", "订单" + sn)
                    .put("product_code", "QUICK_MSECURITY_PAY").toString();
            return "app_id=stand-in&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&version=1.0&sign=unsigned";
        }
        if (type == 2)
            return new JSONObject().put("prepay_id", "wx" + sn).put("out_trade_no", sn).put("total_fee", Math.round(total * 100))
                    .put("trade_type", "APP");
        throw new Fail(1, "请选择支付方式");
    }

    private JSONObject userView(Store.User u) throws JSONException {
        JSONObject addr = st.defaultAddress(u);
        String token = st.tokenOf(u);
        return new JSONObject().put("user_id", u.id).put("atn", token).put("accesstoken", token).put("phone", u.phone)
                .put("nickname", u.nickname).put("name", u.nickname).put("image", u.image).put("gold", u.gold)
                .put("address", addr == null ? "" : st.fullAddress(addr)).put("openid", u.openid).put("invite_phone", u.invite);
    }

    private void checkCode(String phone, String code) throws JSONException {
        String sent = st.smsCodes.get(phone);
        if (phone.isEmpty())
            throw new Fail(1, "请输入手机号");
        if (sent == null || !sent.equals(code))
            throw new Fail(1, "验证码错误");
        st.smsCodes.remove(phone);
    }

    private static String phone(Req q) {
        return q.s("phone", "mobile", "username", "account");
    }

    private static String password(Req q) {
        return q.s("password", "pwd");
    }

    private static String vcode(Req q) {
        return q.s("vcode", "code", "verify_code");
    }

    private Reply loggedIn(Store.User u, String msg) throws JSONException {
        st.login(u);
        return new Reply(msg, userView(u));
    }

    private JSONObject myOrder(Req q) throws JSONException {
        JSONObject o = st.order(q.user(), q.l("order_id", -1));
        if (o == null)
            throw new Fail(1, "订单不存在");
        return o;
    }

    /** The user's order and goods line with this og_id. */
    private JSONObject[] orderGoods(Store.User u, long og) throws JSONException {
        for (JSONObject o : st.orders)
            for (int i = 0; o.getLong("user_id") == u.id && i < o.getJSONArray("goods_list").length(); i++)
                if (o.getJSONArray("goods_list").getJSONObject(i).getLong("og_id") == og)
                    return new JSONObject[]{o, o.getJSONArray("goods_list").getJSONObject(i)};
        throw new Fail(1, "商品不存在");
    }

    private void route(String path, Route r) {
        routes.put(path, r);
    }

    // ---------------------------------------------------------------- routes

    private void routes() throws JSONException {
        // Index: static data
        route("Index/imagePrefix", q -> q.base);
        route("Index/getCustomer", q -> st.seed.getString("customer"));
        route("Index/checkVersion", q -> st.seed.getJSONObject("version"));
        route("Index/hotKeyword", q -> st.seed.getJSONArray("hot_keywords"));
        route("Index/getProblem", q -> st.seed.getJSONArray("faq"));
        route("Index/sysMsg", q -> page(st.list("messages"), q));
        route("Index/getBanner", q -> {
            JSONArray a = new JSONArray();
            for (JSONObject b : st.list("banners"))
                if (b.getLong("location_type") == q.l("location_type", 0))
                    a.put(b);
            return a;
        });
        route("Index/allCityList", q -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : st.list("pca"))
                if (c.getInt("level") == 2 && (q.l("type", 0) == 0 || c.optInt("hot") == 1))
                    a.put(new JSONObject().put("pca_id", c.getLong("pca_id")).put("pca_name", c.getString("pca_name")));
            return a;
        });
        route("Index/pcaList", q -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : st.list("pca"))
                if (c.getLong("parent_id") == q.l("parent_id", 0))
                    a.put(new JSONObject().put("pca_id", c.getLong("pca_id")).put("pca_name", c.getString("pca_name"))
                            .put("level", c.getInt("level")));
            return a;
        });
        route("Index/applyForShop", q -> {
            if (q.s("link_name").isEmpty() || q.s("link").isEmpty())
                throw new Fail(1, "请填写联系人和联系方式");
            st.shopApplications.add(new JSONObject().put("link_name", q.s("link_name")).put("link", q.s("link")).put("time", Store.now()));
            return msg("提交成功，我们会尽快与您联系");
        });

        // Categories, merchants
        route("Merchant/merchantType", q -> st.seed.getJSONArray("merchant_types"));
        route("Goods/goodsCate", q -> {
            JSONArray a = new JSONArray();
            List<JSONObject> cates = st.list("goods_cates");
            for (JSONObject c : cates)
                if (c.getLong("parent_id") == q.l("parent_id", 0)) {
                    int child = 0;
                    for (JSONObject d : cates)
                        if (d.getLong("parent_id") == c.getLong("g_cate_id"))
                            child = 1;
                    a.put(new JSONObject().put("g_cate_id", c.getLong("g_cate_id")).put("cate_name", c.getString("cate_name"))
                            .put("image", c.getString("image")).put("has_child", child));
                }
            return a;
        });
        route("Merchant/merchantList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : st.list("merchants"))
                if (m.getLong("m_type_id") == q.l("m_type_id", -1))
                    out.add(merchantRow(m, q));
            return page(out, q);
        });
        route("Merchant/nearMerchant", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : st.list("merchants"))
                out.add(merchantRow(m, q));
            out.sort((a, b) -> Double.compare(a.optDouble("distan"), b.optDouble("distan")));
            return page(out, q);
        });
        route("Merchant/merchantGoodsCate", q -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : st.list("merchant_cates"))
                if (c.getLong("merchant_id") == q.l("merchant_id", -1))
                    a.put(new JSONObject().put("mg_cate_id", c.getLong("mg_cate_id")).put("cate_name", c.getString("cate_name")));
            return a;
        });
        route("Merchant/merchantInfo", q -> {
            JSONObject m = st.merchants.get(q.l("merchant_id", -1));
            if (m == null)
                throw new Fail(1, "店铺不存在");
            Store.User u = q.userOrNull();
            return new JSONObject(m.toString()).put("is_col", u != null && u.favourites.contains(m.getLong("merchant_id")) ? 1 : 0);
        });
        route("Merchant/merchantGoods", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("goods"))
                if (g.getLong("mg_cate_id") == q.l("mg_cate_id", -1))
                    out.add(goodsRow(g, q));
            return page(out, q);
        });
        route("Merchant/collectMerchant", q -> {
            Store.User u = q.user();
            long id = q.l("merchant_id", -1);
            if (!st.merchants.containsKey(id))
                throw new Fail(1, "店铺不存在");
            if (q.l("type", 0) == 0) {
                u.favourites.add(id);
                return msg("收藏成功");
            }
            u.favourites.remove(id);
            return msg("已取消收藏");
        });
        route("User/collMList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (long id : q.user().favourites)
                out.add(merchantRow(st.merchants.get(id), q));
            return page(out, q);
        });
        route("Merchant/submitWish", q -> {
            Store.User u = q.user();
            if (q.s("goods_name").isEmpty())
                throw new Fail(1, "请填写商品名称");
            JSONObject w = new JSONObject().put("user_id", u.id).put("merchant_id", q.l("merchant_id", 0)).put("time", Store.now());
            for (String k : new String[]{"link", "goods_name", "brand", "goods_phone", "note"})
                w.put(k, q.s(k));
            w.put("images", q.s("img_str").isEmpty() ? 0 : q.s("img_str").split(",").length);
            st.wishes.add(w);
            return msg("提交成功，商家会尽快与您联系");
        });

        // Goods
        route("Goods/getGoodsByGCate", q -> {
            long cate = q.l("g_cate_id", -1);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("goods")) {
                long gc = g.getLong("g_cate_id");
                if (gc == cate || gc / 10 == cate)
                    out.add(goodsRow(g, q));
            }
            return page(out, q);
        });
        route("Goods/goodsSpec", q -> {
            JSONObject g = goodsOrFail(q.l("m_goods_id", -1));
            JSONArray out = new JSONArray(), groups = g.getJSONArray("specs");
            for (int i = 0; i < groups.length(); i++) {
                JSONObject grp = groups.getJSONObject(i);
                JSONArray list = new JSONArray();
                for (int j = 0; j < grp.getJSONArray("list").length(); j++) {
                    JSONObject s = grp.getJSONArray("list").getJSONObject(j);
                    list.put(new JSONObject().put("mg_spec_id", s.getLong("mg_spec_id")).put("spec_name", s.getString("spec_name"))
                            .put("price", s.getDouble("price")));
                }
                out.put(new JSONObject().put("mg_spec_id", g.getLong("m_goods_id") * 100 + i).put("spec_name", grp.getString("model"))
                        .put("spec_list", list.length() == 0 ? "" : list));
            }
            return out;
        });
        route("Goods/goodsDetail", q -> {
            JSONObject g = goodsOrFail(q.l("m_goods_id", -1));
            double min = st.minPrice(g), max = st.maxPrice(g);
            return new JSONObject().put("m_goods_id", g.getLong("m_goods_id")).put("merchant_id", g.getLong("merchant_id"))
                    .put("image", g.getString("image")).put("goods_name", g.getString("goods_name"))
                    .put("attr_info", g.getString("attr_info")).put("brand_name", g.getString("brand_name"))
                    .put("origin", g.getString("origin")).put("introduce", g.getString("introduce")).put("about_price", "")
                    .put("min_price", min).put("max_price", max).put("price", min).put("is_special", g.getInt("is_special"))
                    .put("image_list", g.get("image_list")).put("comment_count", st.commentCount(g.getLong("m_goods_id")));
        });
        route("Goods/goodsEvaluation", q -> {
            long id = q.l("m_goods_id", -1);
            List<JSONObject> out = new ArrayList<>();
            for (int i = st.comments.size() - 1; i >= 0; i--) {
                JSONObject c = st.comments.get(i);
                if (c.getLong("m_goods_id") == id)
                    out.add(new JSONObject(c.toString()).put("evaluation_id", i + 1));
            }
            return page(out, q);
        });
        Route search = q -> {
            String kw = q.s("keyword").toLowerCase();
            long shop = q.l("merchant_id", -1);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.list("goods")) {
                JSONObject row = goodsRow(g, q);
                String text = (g.getString("goods_name") + g.getString("brand_name") + row.getString("merchant_name")).toLowerCase();
                if (text.contains(kw) && (shop < 0 || g.getLong("merchant_id") == shop))
                    out.add(row);
            }
            return pageOrBlank(out, q);
        };
        route("Goods/search3Type", search);
        route("Goods/mGoodsSearch", search);
        route("Goods/hotGoodsBlock", q -> {
            JSONArray a = new JSONArray();
            for (JSONObject h : st.list("hot_blocks")) {
                JSONObject r = new JSONObject(h.toString());
                r.remove("goods");
                a.put(r);
            }
            return a.length() == 0 ? "" : a;
        });
        route("Goods/hotGoodsList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject h : st.list("hot_blocks"))
                if (h.getLong("hot_id") == q.l("hot_id", -1))
                    for (int i = 0; i < h.getJSONArray("goods").length(); i++)
                        out.add(goodsRow(goodsOrFail(h.getJSONArray("goods").getLong(i)), q));
            return page(out, q);
        });
        route("Goods/tyhList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : st.list("tyh"))
                out.add(specView(spec(t.getLong("mg_spec_id"))).put("tyh_id", t.getLong("tyh_id")).put("price", t.getDouble("price"))
                        .put("original_price", t.getDouble("original_price")));
            return page(out, q);
        });
        route("Goods/tyhDetails", q -> {
            JSONObject t = deal(st.tyh, q.l("tyh_id", -1));
            JSONObject v = specView(spec(t.getLong("mg_spec_id"))), g = st.goods.get(v.getLong("m_goods_id"));
            return v.put("tyh_id", t.getLong("tyh_id")).put("price", t.getDouble("price")).put("origin_price", t.getDouble("original_price"))
                    .put("attr_info", g.getString("attr_info")).put("origin", g.getString("origin"))
                    .put("introduce", g.getString("introduce")).put("image_list", g.get("image_list"))
                    .put("comment_count", st.commentCount(g.getLong("m_goods_id")));
        });
        route("Goods/pddList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : st.list("pdd"))
                out.add(specView(spec(p.getLong("mg_spec_id"))).put("pdd_id", p.getLong("pdd_id")).put("min_price", p.getDouble("price"))
                        .put("original_price", p.getDouble("original_price")).put("end_time", p.getString("end_time")));
            return page(out, q);
        });
        route("Goods/pddDetails", q -> {
            JSONObject p = deal(st.pdd, q.l("pdd_id", -1));
            JSONObject v = specView(spec(p.getLong("mg_spec_id"))), g = st.goods.get(v.getLong("m_goods_id"));
            return v.put("pdd_id", p.getLong("pdd_id")).put("price", p.getDouble("price")).put("original_price", p.getDouble("original_price"))
                    .put("origin", g.getString("origin")).put("sale_count", p.getInt("sale_count")).put("attr_info", g.getString("attr_info"))
                    .put("introduce", g.getString("introduce")).put("image_list", g.get("image_list"))
                    .put("level_price_list", p.get("level_price_list")).put("end_time", p.getString("end_time"))
                    .put("comment_count", st.commentCount(g.getLong("m_goods_id"))).put("buy_count", p.getInt("buy_count"));
        });

        // Account
        route("User/sendVCode", q -> {
            String phone = phone(q);
            if (!phone.matches("1\\d{10}"))
                throw new Fail(1, "请输入正确的手机号码");
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            st.smsCodes.put(phone, code);
            lastCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return msg("验证码已发送");
        });
        route("User/registUser", q -> {
            String phone = phone(q), pwd = password(q), openid = q.s("openid", "open_id");
            if (pwd.length() < 6)
                throw new Fail(1, "密码不能少于6位数");
            if (st.userByPhone(phone) != null)
                throw new Fail(1, "该手机号已注册");
            checkCode(phone, vcode(q));
            Store.User u = openid.isEmpty() ? null : st.userByOpenid(openid);
            if (u == null)
                u = st.newUser();
            u.phone = phone;
            u.pwd = pwd;
            u.openid = openid;
            u.invite = q.s("invited_phone", "invite_phone");
            if (!q.s("nickname").isEmpty())
                u.nickname = q.s("nickname");
            if (u.nickname.isEmpty())
                u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            if (!q.s("head_img", "headimgurl", "image").isEmpty())
                u.image = q.s("head_img", "headimgurl", "image");
            if (u.goldRecords.isEmpty())
                st.addGold(u, st.seed.optLong("register_gold"), "注册奖励");
            return loggedIn(u, "注册成功");
        });
        route("User/loginUser", q -> {
            Store.User u = st.userByPhone(phone(q));
            if (u == null)
                throw new Fail(1, "该手机号未注册");
            if (u.pwd.isEmpty() || !u.pwd.equals(password(q)))
                throw new Fail(1, "账号或密码错误");
            return loggedIn(u, "登录成功");
        });
        route("User/vCodeLogin", q -> {
            String phone = phone(q);
            checkCode(phone, vcode(q));
            Store.User u = st.userByPhone(phone);
            if (u == null) {
                u = st.newUser();
                u.phone = phone;
                u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            }
            return loggedIn(u, "登录成功");
        });
        route("User/forgetPassword", q -> {
            Store.User u = st.userByPhone(phone(q));
            if (u == null)
                throw new Fail(1, "该手机号未注册");
            if (password(q).length() < 6)
                throw new Fail(1, "密码不能少于6位数");
            checkCode(u.phone, vcode(q));
            u.pwd = password(q);
            st.tokens.values().removeIf(x -> x == u);
            return msg("密码已重置，请重新登录");
        });
        route("User/openLogin", q -> {
            String openid = q.s("openid", "open_id");
            if (openid.isEmpty())
                throw new Fail(1, "授权失败");
            // An open id with no account yet is refused: the app then binds it to a phone
            // (registUser with openid), after which this login finds it.
            Store.User u = st.userByOpenid(openid);
            if (u == null)
                throw new Fail(1, "请先绑定手机号");
            return loggedIn(u, "登录成功");
        });
        route("User/getUserInfo", q -> userView(q.user()));
        route("User/editUserInfo", q -> {
            Store.User u = q.user();
            if (!q.s("nickname").isEmpty())
                u.nickname = q.s("nickname");
            if (!q.s("image").isEmpty()) {
                byte[] img;
                try {
                    img = Base64.getMimeDecoder().decode(q.s("image"));
                } catch (IllegalArgumentException e) {
                    throw new Fail(1, "图片格式错误");
                }
                u.image = "upload/u" + u.id + "_" + st.nextId() + ".jpg";
                st.uploads.put(u.image, img);
            }
            return new Reply("修改成功", userView(u));
        });
        route("User/submitOpinion", q -> {
            Store.User u = q.user();
            if (q.s("content").isEmpty())
                throw new Fail(1, "请输入反馈内容");
            st.feedback.add(new JSONObject().put("user_id", u.id).put("content", q.s("content")).put("time", Store.now()));
            return msg("感谢您的反馈");
        });

        // Addresses
        route("User/addressList", q -> new JSONArray(q.user().addresses));
        route("User/addEditAddress", q -> {
            Store.User u = q.user();
            if (q.s("link_name").isEmpty() || q.s("link").isEmpty() || q.s("address").isEmpty())
                throw new Fail(1, "请填写完整的收货信息");
            long id = q.l("address_id", 0);
            JSONObject a = id > 0 ? st.address(u, id) : null;
            if (id > 0 && a == null)
                throw new Fail(1, "地址不存在");
            if (a == null) {
                a = new JSONObject().put("address_id", st.nextId()).put("is_default", 0);
                u.addresses.add(a);
            }
            long p = q.l("province_id", 0), c = q.l("city_id", 0), ar = q.l("area_id", 0);
            a.put("link_name", q.s("link_name")).put("link", q.s("link")).put("address", q.s("address"))
                    .put("province_id", p).put("city_id", c).put("area_id", ar)
                    .put("province_name", st.pcaName(p)).put("city_name", st.pcaName(c)).put("area_name", st.pcaName(ar));
            if (q.l("is_default", 0) == 1 || u.addresses.size() == 1) {
                for (JSONObject o : u.addresses)
                    o.put("is_default", 0);
                a.put("is_default", 1);
            }
            return new Reply(id > 0 ? "修改成功" : "添加成功", new JSONObject().put("address_id", a.getLong("address_id")));
        });
        route("User/delAddress", q -> {
            Store.User u = q.user();
            JSONObject a = st.address(u, q.l("address_id", -1));
            if (a == null)
                throw new Fail(1, "地址不存在");
            u.addresses.remove(a);
            if (a.getInt("is_default") == 1 && !u.addresses.isEmpty())
                u.addresses.get(0).put("is_default", 1);
            return msg("删除成功");
        });
        route("User/defaultAddress", q -> {
            JSONObject a = st.defaultAddress(q.user());
            if (a == null)
                throw new Fail(1, "暂无默认地址");
            return addressView(a).put("address", st.fullAddress(a));
        });

        // Cart and often list
        route("Cart/add2Cart", q -> {
            addLine(q.user().cart, "cart_id", q);
            return msg("已加入购物车");
        });
        route("Cart/cartList", q -> linePage(q.user().cart, "cart_id", q, "购物车还是空的"));
        route("Cart/delFCart", q -> {
            deleteLines(q.user().cart, "cart_id", q);
            return msg("删除成功");
        });
        route("Cart/editCartGoods", q -> {
            editLine(q.user().cart, "cart_id", q);
            return msg("修改成功");
        });
        route("Cart/cart2Order", q -> {
            Store.User u = q.user();
            return preview(u, u.cart, "cart_id", q, "cart_id_str", "cart_info", "cart_list");
        });
        route("Cart/add2Order", q -> {
            Store.User u = q.user();
            return checkout(u, u.cart, "cart_id", q, "cart_id_str");
        });
        route("Often/add2Often", q -> {
            addLine(q.user().often, "often_id", q);
            return msg("已加入常用清单");
        });
        route("Often/oftenList", q -> linePage(q.user().often, "often_id", q, "常购清单还是空的"));
        route("Often/delFOften", q -> {
            deleteLines(q.user().often, "often_id", q);
            return msg("删除成功");
        });
        route("Often/editOftenGoods", q -> {
            editLine(q.user().often, "often_id", q);
            return msg("修改成功");
        });
        route("Often/often2Order", q -> {
            Store.User u = q.user();
            return preview(u, u.often, "often_id", q, "often_id_str", "often_info", "often_list");
        });
        route("Often/add2Order", q -> {
            Store.User u = q.user();
            // The often list keeps its lines after an order: it is a standing list.
            List<JSONObject> keep = new ArrayList<>(u.often);
            Reply r = checkout(u, u.often, "often_id", q, "often_id_str");
            u.often.clear();
            u.often.addAll(keep);
            return r;
        });
        route("Goods/tyh2Order", q -> dealPreview(q.user(), dealItem(deal(st.tyh, q.l("tyh_id", -1)), q)));
        route("Goods/tyhAdd2Order", q -> {
            Store.User u = q.user();
            return dealOrder(u, dealItem(deal(st.tyh, q.l("tyh_id", -1)), q), q);
        });
        route("Goods/pdd2Order", q -> dealPreview(q.user(), dealItem(deal(st.pdd, q.l("pdd_id", -1)), q)));
        route("Goods/pddAdd2Order", q -> {
            Store.User u = q.user();
            return dealOrder(u, dealItem(deal(st.pdd, q.l("pdd_id", -1)), q), q);
        });

        // Payment (never confirmed here)
        route("Cart/payOrder", q -> {
            JSONObject o = myOrder(q);
            return payInfo(List.of(o), (int) q.l("type", 0));
        });
        route("Cart/payOrderPayment", q -> {
            Store.User u = q.user();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : st.orders)
                if (o.getLong("user_id") == u.id && o.getLong("payment_id") == q.l("payment_id", -1))
                    list.add(o);
            if (list.isEmpty())
                throw new Fail(1, "订单不存在");
            return payInfo(list, (int) q.l("type", 0));
        });

        // Orders
        route("User/userOrder", q -> {
            Store.User u = q.user();
            long type = q.l("type", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : st.orders) {
                int s = o.getInt("order_status");
                if (o.getLong("user_id") == u.id && (type == 0 || type == 1 && s == 0 || type == 2 && (s == 1 || s == 2) || type == 3 && s == 3))
                    out.add(new JSONObject(o.toString()).put("goods_count", o.getJSONArray("goods_list").length()));
            }
            return page(out, q);
        });
        route("User/orderDetails", q -> {
            JSONObject o = myOrder(q);
            return o;
        });
        route("User/cancelOrder", q -> {
            JSONObject o = myOrder(q);
            if (o.getInt("order_status") > 1)
                throw new Fail(1, "当前订单不能取消");
            o.put("order_status", 7);
            return msg("订单已取消");
        });
        route("User/reminderOrder", q -> {
            JSONObject o = myOrder(q);
            if (o.getInt("order_status") != 1 && o.getInt("order_status") != 2)
                throw new Fail(1, "当前订单无需催单");
            o.put("reminded", o.getInt("reminded") + 1);
            return msg("已提醒商家尽快为您送货");
        });
        route("User/confirmOrder", q -> {
            Store.User u = q.user();
            JSONObject o = myOrder(q);
            if (o.getInt("order_status") != 1 && o.getInt("order_status") != 2)
                throw new Fail(1, "当前订单不能确认收货");
            long gold = (long) Math.floor(o.getDouble("total_amount"));
            o.put("order_status", 3).put("pay_time", Store.now());
            st.addGold(u, gold, "确认收货 订单" + o.getString("order_sn"));
            return new Reply("确认收货成功，获得" + gold + "金币", new JSONObject().put("gold", gold));
        });
        route("User/delOrder", q -> {
            JSONObject o = myOrder(q);
            if (o.getInt("order_status") != 4 && o.getInt("order_status") != 7)
                throw new Fail(1, "当前订单不能删除");
            st.orders.remove(o);
            return msg("删除成功");
        });
        route("User/evaluationGoods", q -> {
            Store.User u = q.user();
            if (q.s("content").isEmpty())
                throw new Fail(1, "请输入评价内容");
            JSONObject[] og = orderGoods(u, q.l("og_id", -1));
            JSONObject o = og[0], g = og[1];
            JSONArray goods = o.getJSONArray("goods_list");
            if (o.getInt("order_status") != 3 || g.getInt("is_comment") == 1)
                throw new Fail(1, "该商品不能评价");
            g.put("is_comment", 1);
            st.comments.add(new JSONObject().put("m_goods_id", g.getLong("m_goods_id")).put("nickname", u.nickname)
                    .put("add_time", Store.now()).put("content", q.s("content")).put("merchant_reply", ""));
            boolean all = true;
            for (int j = 0; j < goods.length(); j++)
                all &= goods.getJSONObject(j).getInt("is_comment") == 1;
            if (all)
                o.put("order_status", 4);
            return msg("评价成功");
        });
        route("User/afterSale", q -> {
            Store.User u = q.user();
            JSONObject[] og = orderGoods(u, q.l("og_id", -1));
            JSONObject o = og[0], g = og[1];
            int s = o.getInt("order_status");
            if (s < 1 || s > 4 || g.getInt("after_sale") == 1)
                throw new Fail(1, "该商品不能申请售后");
            g.put("after_sale", 1);
            o.put("order_status", 5);
            u.afterSales.add(0, new JSONObject(g.toString()).put("as_id", st.nextId()).put("order_id", o.getLong("order_id"))
                    .put("order_sn", o.getString("order_sn")).put("type", q.l("type", 0)).put("description", q.s("description"))
                    .put("is_deal", 0).put("add_time", Store.now()));
            return msg("申请已提交，请等待商家处理");
        });
        route("User/afterSaleList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : q.user().afterSales)
                if (a.getLong("is_deal") == q.l("is_deal", 0))
                    out.add(a);
            return page(out, q);
        });
        route("User/firstCostTime", q -> {
            Store.User u = q.user();
            long first = System.currentTimeMillis() / 1000;
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (JSONObject o : st.orders)
                if (o.getLong("user_id") == u.id && !o.getString("pay_time").isEmpty())
                    first = Math.min(first, f.parse(o.getString("pay_time")).getTime() / 1000);
            return first;
        });
        route("User/payRecord", q -> {
            Store.User u = q.user();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : st.orders)
                if (o.getLong("user_id") == u.id && o.getString("pay_time").startsWith(q.s("time")) && !o.getString("pay_time").isEmpty())
                    out.add(new JSONObject().put("order_sn", o.getString("order_sn")).put("pay_time", o.getString("pay_time"))
                            .put("amount", o.getDouble("total_amount")));
            return page(out, q);
        });

        // Gold
        route("User/userSign", q -> {
            Store.User u = q.user();
            if (Store.today().equals(u.lastSign))
                throw new Fail(1, "今天已经签到过了");
            u.lastSign = Store.today();
            long gold = st.seed.optLong("sign_gold", 10);
            st.addGold(u, gold, "每日签到");
            return new Reply("签到成功，获得" + gold + "金币", gold);
        });
        route("Gold/goldRecord", q -> page(q.user().goldRecords, q));
        route("Gold/goldGoods", q -> page(st.list("gold_goods"), q));
        route("Gold/exchangeGoldGoods", q -> {
            Store.User u = q.user();
            JSONObject g = st.goldGoods.get(q.l("gold_goods_id", -1));
            if (g == null)
                throw new Fail(1, "礼品不存在");
            JSONObject a = addressFor(u, q);
            if (u.gold < g.getLong("gold"))
                throw new Fail(1, "金币不足");
            st.addGold(u, -g.getLong("gold"), "兑换" + g.getString("name"));
            long id = st.nextId();
            u.goldOrders.add(0, new JSONObject().put("gold_order_id", id).put("good_name", g.getString("name"))
                    .put("image", g.getString("image")).put("gold", g.getLong("gold")).put("link_name", a.getString("link_name"))
                    .put("link_phone", a.getString("link")).put("time", Store.now()).put("address", st.fullAddress(a))
                    .put("admin_note", "").put("type", 0).put("order_no", "G" + id));
            return new Reply("兑换成功", new JSONObject().put("gold", u.gold));
        });
        route("Gold/goldOrder", q -> page(q.user().goldOrders, q));
    }
}

