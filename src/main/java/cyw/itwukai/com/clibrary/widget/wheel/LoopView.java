/*
 * Draws a vertical picker as text rows in a view five rows tall, with the middle row framed by two
 * lines and drawn in the larger black paint. Touch moves add to offset, which onDraw subtracts
 * from every row's position. Release or cancel calls settle, which turns the offset into whole
 * rows, clamps the index into the list, clears the offset and tells the listener.
 */
package cyw.itwukai.com.clibrary.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮选择器: shows its items in rows with the chosen one in the middle row; a vertical drag
 * scrolls them, and on release the wheel settles on the nearest item and reports its index.
 */
public class LoopView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private ArrayList<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int selectedIndex;
    /**
     * Pixels dragged since the last settle. It is positive when the finger moves up, which brings
     * later items toward the middle.
     */
    private float offset;
    private float lastY;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sets up the paints and puts the wheel back on its first item.
     */
    public void init() {
        float density = getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density);
        textPaint.setColor(Color.GRAY);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(17 * density);
        centerPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
        selectedIndex = 0;
        offset = 0;
        invalidate();
    }

    public void setItems(ArrayList<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        // If the new list is shorter than the old index, the wheel falls back to the first item;
        // offset is left as it was.
        if (selectedIndex >= this.items.size()) {
            selectedIndex = 0;
        }
        invalidate();
    }

    public void setInitPosition(int position) {
        selectedIndex = position;
        offset = 0;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // Before layout getHeight is 0, so a row is taken as twice the centre text size.
        return getHeight() > 0 ? (float) getHeight() / VISIBLE_ROWS : centerPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for ten times the centre text size, which is five rows of the fallback height. For
        // example, 17 sp at scaledDensity 2 is 34 px, giving 340 px unless the spec fixes the
        // height.
        int height = (int) (centerPaint.getTextSize() * 2 * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        for (int i = 0; i < items.size(); i++) {
            // Rows sit one row apart around the selected item. With height 500, row 100,
            // selectedIndex 3 and offset 40, item 3 is at y 210 and item 4 at 310.
            float y = centerY + (i - selectedIndex) * row - offset;
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            // In that example item 3 is 40 px from the middle, less than half a row, so it gets
            // the centre paint.
            Paint paint = Math.abs(y - centerY) < row / 2 ? centerPaint : textPaint;
            // Subtracting half of descent plus ascent (ascent is negative) moves the baseline so
            // the text is centred vertically on y.
            canvas.drawText(items.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    // Moves to the item nearest the middle row and reports it.
    private void settle() {
        if (items.isEmpty()) {
            offset = 0;
            return;
        }
        // Rounds the drag to whole rows: offset 160 with row 100 gives +2, and offset -40 gives 0.
        // The result is then kept within 0..size-1, and the listener is told even when the index
        // did not change.
        int index = selectedIndex + Math.round(offset / rowHeight());
        selectedIndex = Math.max(0, Math.min(items.size() - 1, index));
        offset = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(selectedIndex);
        }
    }
}
