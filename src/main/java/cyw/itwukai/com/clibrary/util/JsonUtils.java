package cyw.itwukai.com.clibrary.util;

/**
 * Values sent by the server as JSON text.
 */
public class JsonUtils {

    /**
     * A number sent as text, e.g. "1546300800" (surrounding quotes and spaces are dropped).
     */
    public static long parse(String value) {
        return Long.parseLong(value.replace("\"", "").trim());
    }
}
