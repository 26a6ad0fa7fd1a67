package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context, so a closing activity does not leak.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
