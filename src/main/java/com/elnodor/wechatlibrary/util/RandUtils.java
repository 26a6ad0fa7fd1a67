/*
 * Returns 32 characters drawn uniformly from digits and ASCII letters using SecureRandom.
 */
package com.elnodor.wechatlibrary.util;

import android.util.Log;

import java.security.SecureRandom;

/**
 * 随机工具类
 *
 */
public class RandUtils {
    private static final String TAG = "RandUtils";
    private static char[] CHARS;

    public static String randomString() {

        int len = 32;
        int l = 0;
        // The alphabet is filled on the first call with 10 digits, 26 upper-case and 26 lower-case
        // letters, so l ends at 62, the same as CHARS.length on later calls.
        if (CHARS == null) {
            CHARS = new char[62];
            int j = 0;
            for (int i = '0'; i < '9' + 1; i++, j++) {
                CHARS[j] = (char) i;
            }
            for (int i = 'A'; i < 'Z' + 1; i++, j++) {
                CHARS[j] = (char) i;
            }
            for (int i = 'a'; i < 'z' + 1; i++, j++) {
                CHARS[j] = (char) i;
            }
            l = j;
            Log.i(TAG, CHARS.toString());
        } else {
            l = CHARS.length;
        }

        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // nextInt(l) yields 0 to l-1, which is always a valid index.
            char c = CHARS[random.nextInt(l)];
            builder.append(c);
        }

        return builder.toString();
    }

}
