/*
 * Builds DividerItemDecoration instances for a RecyclerView and can replace the default divider
 * drawable with a resource. Both shortcut methods delegate to createDivider with a vertical
 * orientation.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * @描述 recyclerView分割线
 * 这个工具类的简单使用:
 *        mRecyclerView.addItemDecoration(RecyclerViewUtils.createDefaultDivider(this));
 */
public class RecyclerViewUtils {
    private static final String TAG = "RecyclerViewUtils";

    /**
     * 默认的Divider
     */
    public static DividerItemDecoration createDefaultDivider(Context context) {
        // -1 keeps the decoration's default drawable.
        return createDividerForOrientation(context, -1);
    }

    /**
     * 竖直方向的Divider, drawableResId 为 -1 时使用默认样式
     */
    public static DividerItemDecoration createDividerForOrientation(Context context, int drawableResId) {
        // Orientation is always VERTICAL here; only the drawable varies.
        return createDivider(context, DividerItemDecoration.VERTICAL, drawableResId);
    }

    public static DividerItemDecoration createDivider(Context context, int decorationOrientation, int drawableResId) {
        DividerItemDecoration divider = new DividerItemDecoration(context, decorationOrientation);
        // Any value except -1, including 0, is treated as a resource id and loaded through
        // ResUtils.getDrawableCompat.
        if (drawableResId != -1) {
            divider.setDrawable(ResUtils.getDrawableCompat(context, drawableResId));
        }
        return divider;
    }

}
