package cyw.itwukai.com.clibrary.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 对话框与弹窗
 */
public class DialogUtils {
    // Every dialog made here with its context, so dismiss() can close those of a finishing activity.
    private static final Map<Dialog, WeakReference<Context>> dialogs = new WeakHashMap<>();

    /**
     * A centred dialog, four fifths of the screen wide.
     */
    public static Dialog createDialog(Context context, View view) {
        return createDialog(context, view, Gravity.CENTER,
                AppUtils.getScreenSize(context).x * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A dialog without title or frame showing view, placed by gravity with the given window width
     * and height (px or MATCH_PARENT / WRAP_CONTENT).
     */
    public static Dialog createDialog(Context context, View view, int gravity, int width, int height) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(width, height);
        dialogs.put(dialog, new WeakReference<>(context));
        return dialog;
    }

    /**
     * A spinner centred in a full-screen transparent frame.
     */
    public static View createLoadingView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    /**
     * A focusable popup that closes on an outside touch.
     */
    public static PopupWindow createPopupWindow(View view, int width, int height) {
        PopupWindow popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * Closes the showing dialogs of finishing activities, so their windows do not leak.
     */
    public static void dismiss() {
        for (Map.Entry<Dialog, WeakReference<Context>> entry : dialogs.entrySet()) {
            Context context = entry.getValue().get();
            if (context instanceof Activity && ((Activity) context).isFinishing()
                    && entry.getKey().isShowing()) {
                entry.getKey().dismiss();
            }
        }
    }
}
