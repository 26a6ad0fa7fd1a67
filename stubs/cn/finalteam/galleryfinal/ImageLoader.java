// Stand-in for the GalleryFinal photo picker library, which is not served: it hands picking on
// to the system image picker (ACTION_GET_CONTENT) and returns the picked images as files.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * The app's photo loader, handed to CoreConfig; the system picker shows the photos itself.
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
