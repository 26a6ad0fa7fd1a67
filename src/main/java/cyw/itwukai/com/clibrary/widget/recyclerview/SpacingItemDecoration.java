package cyw.itwukai.com.clibrary.widget.recyclerview;

import android.content.Context;
import android.support.annotation.DimenRes;

/**
 * Empty gaps of the given size between the cells of a list or grid.
 */
public class SpacingItemDecoration extends GridSpacingDecoration {

    public SpacingItemDecoration(Context context, @DimenRes int spaceRes) {
        super(context, spaceRes, 0);
    }
}
