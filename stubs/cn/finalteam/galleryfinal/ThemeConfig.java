// Stand-in for the GalleryFinal photo picker library, which is not served: it hands picking on
// to the system image picker (ACTION_GET_CONTENT) and returns the picked images as files.
package cn.finalteam.galleryfinal;

import android.graphics.Color;

/**
 * Colours of the picker's title bar.
 */
public class ThemeConfig {
    public static final ThemeConfig DARK = new ThemeConfig(Color.BLACK, Color.WHITE);

    private final int titleBarBgColor;
    private final int titleBarTextColor;

    private ThemeConfig(int titleBarBgColor, int titleBarTextColor) {
        this.titleBarBgColor = titleBarBgColor;
        this.titleBarTextColor = titleBarTextColor;
    }
}
