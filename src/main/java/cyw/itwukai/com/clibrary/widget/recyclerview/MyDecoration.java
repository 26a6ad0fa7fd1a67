package cyw.itwukai.com.clibrary.widget.recyclerview;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Gaps between the cells of a list or grid; painted when a colour is given, else left showing
 * the list's background.
 */
public class MyDecoration extends GridSpacingDecoration {

    public MyDecoration(Context context, @DimenRes int spaceRes) {
        super(context, spaceRes, 0);
    }

    public MyDecoration(Context context, @DimenRes int spaceRes, @ColorRes int colorRes) {
        super(context, spaceRes, colorRes);
    }
}
