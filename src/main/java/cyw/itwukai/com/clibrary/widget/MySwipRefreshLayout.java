/*
 * onInterceptTouchEvent decides once per gesture: a down records the start point, a move compares
 * the distance travelled with the touch slop, and a drag found to be sideways is never intercepted
 * for the rest of that gesture. Every other event goes to SwipeRefreshLayout's own logic.
 */
package cyw.itwukai.com.clibrary.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (banners, pagers) and only
 * takes mostly vertical ones.
 */
public class MySwipRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontalDrag;

    public MySwipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Distance in px a finger may move before it counts as a drag, scaled for the screen.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Cleared on each down so one sideways gesture does not block the next one.
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example with slop 16: dx 20, dy 10 leaves the drag to the child; dx 20, dy 30
                // falls through to super and may start the pull to refresh.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
