/*
 * Callback that receives a new width and height in integers.
 */
package cyw.itwukai.com.clibrary.util;

/**
 * 尺寸变化的回调
 */

public interface OnSizeChangeListener {
    void onSizeChanged(int width, int height);
}
