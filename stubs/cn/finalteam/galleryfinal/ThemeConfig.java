// Stand-in for the GalleryFinal photo picker library, which is not served: it hands picking on
// to the system image picker (ACTION_GET_CONTENT) and returns the picked images as files.
package cn.finalteam.galleryfinal;

/**
 * The picker's theme; the system picker has its own, so only the constant callers pass exists.
 */
public class ThemeConfig {
    public static final ThemeConfig DARK = new ThemeConfig();

    private ThemeConfig() {
    }
}
