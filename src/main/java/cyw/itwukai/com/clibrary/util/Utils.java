package cyw.itwukai.com.clibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    /**
     * "yyyy-MM-dd HH:mm:ss" in the device's time zone to epoch seconds; text that does not parse
     * gives 0.
     */
    public static long timeToStamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
