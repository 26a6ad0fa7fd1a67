/*
 * Builds layout parameter objects for a plain ViewGroup, a RelativeLayout or a LinearLayout from
 * one of four mode constants. Each mode pairs WRAP_CONTENT or MATCH_PARENT for width and height.
 * All three factories share the same mapping and throw IllegalArgumentException for any other
 * value.
 */
package cyw.itwukai.com.clibrary.util;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 快速生成layoutParam的工具类
 */

public class LayoutParamsUtils {
    /**
     * In each mode name the first word is the width and the second the height; for example,
     * MODE_WRAP_MATCH gives WRAP_CONTENT width and MATCH_PARENT height.
     */
    public static final int MODE_WRAP_WRAP = 1;
    public static final int MODE_WRAP_MATCH = 2;
    public static final int MODE_MATCH_WRAP = 3;
    public static final int MODE_MATCH_MATCH = 4;
    private final String TAG = "LayoutParamsUtils";

    /**
     * Returns the generic ViewGroup.LayoutParams, which has no margins, gravity or rules; use the
     * subclass factories below when the parent needs those.
     */
    public static ViewGroup.LayoutParams createLayoutParams(int mode) {
        switch (mode) {
            case MODE_WRAP_WRAP:
                return new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            case MODE_MATCH_WRAP:
                return new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            case MODE_WRAP_MATCH:
                return new ViewGroup.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
            case MODE_MATCH_MATCH:
                return new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            default:
                // Any value outside 1 to 4, including 0, ends up here.
                throw new IllegalArgumentException("没有这个状态");
        }
    }

    /**
     * The RelativeLayout variant lets callers add positioning rules to the result before assigning
     * it to a child of a RelativeLayout.
     */
    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int mode) {
        switch (mode) {
            case MODE_WRAP_WRAP:
                return new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            case MODE_MATCH_WRAP:
                return new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            case MODE_WRAP_MATCH:
                return new RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
            case MODE_MATCH_MATCH:
                return new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            default:
                throw new IllegalArgumentException("没有这个状态");
        }
    }

    /**
     * The LinearLayout variant exposes weight and gravity for a child of a LinearLayout.
     */
    public static LinearLayout.LayoutParams createLinearLayoutParams(int mode) {
        switch (mode) {
            case MODE_WRAP_WRAP:
                return new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            case MODE_MATCH_WRAP:
                return new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            case MODE_WRAP_MATCH:
                return new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
            case MODE_MATCH_MATCH:
                return new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
            default:
                throw new IllegalArgumentException("没有这个状态");
        }
    }
}
