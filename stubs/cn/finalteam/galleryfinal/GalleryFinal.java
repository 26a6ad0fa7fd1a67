// Stand-in for the GalleryFinal photo picker library, which is not served: it hands picking on
// to the system image picker (ACTION_GET_CONTENT) and returns the picked images as files.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: init once with a CoreConfig, then open the picker for one or several photos; the
 * result comes back to the callback.
 */
public class GalleryFinal {
    private static CoreConfig coreConfig;
    static OnHanlderResultCallback callback;
    static FunctionConfig functionConfig;
    static int requestCode;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, new FunctionConfig.Builder().setMutiSelectMaxSize(1).build(), callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback);
    }

    private static void open(int code, FunctionConfig config, OnHanlderResultCallback resultCallback) {
        if (coreConfig == null) {
            if (resultCallback != null) {
                resultCallback.onHanlderFailure(code, "GalleryFinal is not initialised");
            }
            return;
        }
        requestCode = code;
        functionConfig = config;
        callback = resultCallback;
        Context context = coreConfig.getContext();
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void deliver(ArrayList<PhotoInfo> photos, String error) {
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback == null) {
            return;
        }
        if (error == null) {
            resultCallback.onHanlderSuccess(requestCode, photos);
        } else {
            resultCallback.onHanlderFailure(requestCode, error);
        }
    }
}
