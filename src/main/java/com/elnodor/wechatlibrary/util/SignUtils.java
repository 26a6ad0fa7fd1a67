/*
 * Signs parameters by appending "&key=" plus the app key to the sorted query string, then hashing
 * it with HashUtils and upper-casing the result.
 */
package com.elnodor.wechatlibrary.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 微信签名工具类
 *
 */
public class SignUtils {

    public static String sign(HashMap<String, String> keyValuePair, String appKey) {
        String queryString = buildQueryString(keyValuePair);
        queryString += "&key=" + appKey;
        return HashUtils.hash(queryString).toUpperCase();
    }

    /**
     * 拼接生成签名字符串，将这些参数根据参数名的字典序排序后，
     * 以key=value的格式例如：body=123，用&符连接。
     *
     * @param keyValuePair 键值对
     */
    public static String buildQueryString(HashMap<String, String> keyValuePair) {
        // Keys sort in natural String order, so {b=2, a=1} gives a=1&b=2; null values print as
        // null.
        List<String> keys = new ArrayList<String>(keyValuePair.keySet());
        Collections.sort(keys);

        StringBuilder queryString = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            queryString.append(key + "=" + keyValuePair.get(key));
            queryString.append("&");
        }
        // The last pair is written without a trailing &. The map needs at least one entry, since
        // an empty map reads index -1 and throws.
        String lastKey = keys.get(keys.size() - 1);
        queryString.append(lastKey + "=" + keyValuePair.get(lastKey));
        return queryString.toString();
    }

}
