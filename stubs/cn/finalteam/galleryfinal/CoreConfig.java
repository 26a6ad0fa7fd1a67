// Stand-in for the GalleryFinal photo picker library, which is not served: it hands picking on
// to the system image picker (ACTION_GET_CONTENT) and returns the picked images as files.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Set once through GalleryFinal.init: the application context the picker starts from. The image
 * loader, theme and default FunctionConfig are taken for the callers; the system picker shows
 * the photos.
 */
public class CoreConfig {
    private final Context context;

    private CoreConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context.getApplicationContext();
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
