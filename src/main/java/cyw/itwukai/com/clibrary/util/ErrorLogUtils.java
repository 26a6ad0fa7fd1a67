/*
 * Keeps a single error log file, err.txt, in the app's private files directory. saveException and
 * writeErrorToFile add one entry per call: a blank line, the tag, a yyyy-MM-dd HH:mm:ss timestamp,
 * then one line per stack frame, with each frame also sent to Logcat at error level.
 * readAndClearErrorLog returns the file's text and then deletes the file, so the next write starts
 * a new file.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 保存崩溃日志
 */

public class ErrorLogUtils {
    private static final String TAG = "LogUtil";

    /**
     * Always uses this class's own TAG as the heading of the entry.
     */
    public static void saveException(Context context, Exception e1) {
        writeErrorToFile(context, TAG, e1);
    }

    public static void writeErrorToFile(Context context, String tag, Exception e) {
        StackTraceElement[] stackArray = e.getStackTrace();
        File errFile = new File(context.getFilesDir(), "err.txt");
        // If createNewFile fails, the error is only printed, and the append below still runs;
        // FileWriter creates the file itself when it can.
        if (!errFile.exists()) {
            try {
                errFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        //记录错误的日期和时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        BufferedWriter writer = null;
        try {
            // The true flag opens the file for appending, so earlier entries are kept; without it
            // each call would overwrite the log.
            writer = new BufferedWriter(new FileWriter(errFile, true));

            writer.write("\n" + tag + "\n" + format.format(new Date(System.currentTimeMillis())) + "\n");
            // Only the stack frames are written, not the exception's message or its cause.
            for (StackTraceElement element : stackArray) {
                Log.e(tag, "e: " + element.toString());
                writer.write(element.toString() + "\n");
            }
            writer.flush();
            writer.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        Log.e(tag, "已写入文件");

    }

    public static String readAndClearErrorLog(Context context, String tag) {
        String result = "";
        File errFile = new File(context.getFilesDir(), "err.txt");
        // A missing file returns a fixed message instead of an empty string.
        if (!errFile.exists()) {
            result = "没有错误";
        } else {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(errFile));
                String line;
                StringBuilder stringBuilder = new StringBuilder();
                // readLine drops line breaks, so the returned text is every line joined with no
                // separator.
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                reader.close();
                // The delete runs only after a full read; if reading throws, the file stays and
                // result remains an empty string.
                errFile.delete();
                result = stringBuilder.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return result;
    }
}
