/*
 * Logging entry points whose bodies are all empty, so calls compile and run but produce no output.
 */
package cyw.itwukai.com.clibrary.util;

/**
 * @描述 自定义的log
 * 日志输出已关闭,以下方法均为空实现
 */
public class LogUtils {
    private static final boolean DEBUG = false;

    private static final String TAG = "CLOG";


    public static void logMessage(String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }

    public static void logThrowable(String tag, String message, Throwable e) {
    }
}
