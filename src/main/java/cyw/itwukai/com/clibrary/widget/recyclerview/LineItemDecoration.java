/*
 * Draws a divider strip under each item of a RecyclerView. getItemOffsets reserves size pixels
 * below every item, and onDraw paints that strip across the list's width, between its left and
 * right padding, so the line fills the gap the offsets made.
 */
package cyw.itwukai.com.clibrary.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cyw.itwukai.com.clibrary.R;

/**
 * A line of the given thickness under every item of a vertical list, in the given colour
 * (R.color.gray_light by default).
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final Paint paint = new Paint();

    public LineItemDecoration(Context context, @DimenRes int sizeRes) {
        this(context, sizeRes, R.color.gray_light);
    }

    public LineItemDecoration(Context context, @DimenRes int sizeRes, @ColorRes int colorRes) {
        // getDimensionPixelSize turns the dimension into whole device pixels, so size is the
        // strip's height in px.
        size = context.getResources().getDimensionPixelSize(sizeRes);
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip starts below the child's bottom margin, which is where the reserved offset
            // begins.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
