/*
 * The height is split into 27 equal cells, one for each letter. onDraw places each letter in its
 * cell and marks the one at index selected; onTouchEvent maps the finger's y to a cell, sets
 * selected and the touch background, and calls the listener only when the letter changes. Up or
 * cancel clears the selection and restores the idle background.
 */
package cyw.itwukai.com.clibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条: draws A-Z and "#" from top to bottom and reports the letter under the finger.
 */
public class SideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    /**
     * -1 means no letter is touched; otherwise 0 to 26.
     */
    private int selected = -1;
    private int normalBackground = Color.TRANSPARENT;
    private int touchBackground = Color.TRANSPARENT;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public interface OnLetterChangedListener {
        void onTouchLetterChanged(String s);
    }

    public void setListen(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Background when idle and while touched, letter colour, and colour of the touched letter.
     */
    public void setColors(@ColorRes int normalBackgroundRes, @ColorRes int touchBackgroundRes,
                          @ColorRes int textColorRes, @ColorRes int selectedTextColorRes) {
        // Resource ids are turned into colour ints here; the idle background is applied at once so
        // the view is right before the first touch.
        normalBackground = ContextCompat.getColor(getContext(), normalBackgroundRes);
        touchBackground = ContextCompat.getColor(getContext(), touchBackgroundRes);
        textColor = ContextCompat.getColor(getContext(), textColorRes);
        selectedTextColor = ContextCompat.getColor(getContext(), selectedTextColorRes);
        setBackgroundColor(normalBackground);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: height 540 gives cells of 20px and a text size of min(14, 80% of the width).
        float cell = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(cell * 0.7f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selected ? selectedTextColor : textColor);
            paint.setFakeBoldText(i == selected);
            // The baseline sits at three quarters of the cell: with 20px cells, index 2 is drawn
            // at y 55.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 540 and y 100 give 100 / 540 * 27 = 5, "F"; a finger dragged well past
        // either end gives an index outside 0..26, which the check below drops.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                setBackgroundColor(normalBackground);
                invalidate();
                break;
            default:
                setBackgroundColor(touchBackground);
                // The listener hears of a letter once, when the finger first reaches it, not on
                // every move inside it.
                if (index != selected && index >= 0 && index < LETTERS.length) {
                    selected = index;
                    if (listener != null) {
                        listener.onTouchLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true claims the gesture, so its moves and the final up keep arriving after the
        // down.
        return true;
    }
}
