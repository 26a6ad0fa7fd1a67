/*
 * Reserves equal empty space on all four sides of every item and draws nothing.
 */
package cyw.itwukai.com.clibrary.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Empty space of the given size on every side of each item.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceDecoration(Context context, @DimenRes int spaceRes) {
        // Each side gets half the dimension, so two neighbours together leave the full size
        // between them. For example, 16 px gives 8 px per side, and the outer edges get only 8 px.
        space = context.getResources().getDimensionPixelSize(spaceRes) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
