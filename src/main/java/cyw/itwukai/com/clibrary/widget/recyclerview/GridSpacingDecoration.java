/*
 * getItemOffsets reserves a gap of space px to the right of each cell that is not last in its row
 * and under every cell, and onDraw paints the same bands when a colour was given. isLastInRow
 * compares span index plus span size with the grid's span count; with a layout manager that is not
 * a grid, every item counts as last in its row, so only gaps below are made.
 */
package cyw.itwukai.com.clibrary.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of the given size between the cells of a grid (or rows of a list): after every cell but
 * the last of its row, and under every cell. Painted in the given colour; colour 0 leaves them
 * empty.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint;

    public GridSpacingDecoration(Context context, @DimenRes int spaceRes, @ColorRes int colorRes) {
        // The dimen is resolved to whole pixels once.
        space = context.getResources().getDimensionPixelSize(spaceRes);
        if (colorRes != 0) {
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(context, colorRes));
        } else {
            // A null paint stands for colour 0 and makes onDraw return at once.
            paint = null;
        }
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastInRow(RecyclerView parent, View view) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Example with 3 spans: a cell at span index 1 with span size 2 reaches 3, so it is
            // last and gets no right gap.
            return params.getSpanIndex() + params.getSpanSize() >= spanCount(parent);
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLastInRow(parent, view) ? 0 : space, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The band below runs space px past the right edge to fill the corner where the right
            // and bottom gaps meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + space,
                    child.getBottom() + space, paint);
            // The right band is drawn only where getItemOffsets reserved one.
            if (!isLastInRow(parent, child)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + space,
                        child.getBottom(), paint);
            }
        }
    }
}
