// Stand-in for the GalleryFinal photo picker library, which is not served: it hands picking on
// to the system image picker (ACTION_GET_CONTENT) and returns the picked images as files.
package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image view photos are shown in.
 */
public class GFImageView extends ImageView {

    public GFImageView(Context context) {
        super(context);
    }
}
