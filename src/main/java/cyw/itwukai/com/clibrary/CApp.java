/*
 * Application base class that sets up shared services. It keeps a static in-memory bitmap cache
 * keyed by URL, and onCreate configures GalleryFinal with a dark theme, a Picasso-backed loader,
 * and editing, cropping and preview enabled. A static handler runs delayed list-refresh actions.
 * getResources resets the configuration to defaults on every call. Swipe layouts and adapters are
 * passed to sendDelayedMessage, which later calls them back on that handler.
 */
package cyw.itwukai.com.clibrary;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDexApplication;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.LruCache;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import cyw.itwukai.com.clibrary.adapter.HeaderFooterRecyclerAdapter;
import cyw.itwukai.com.clibrary.util.PicassoLoader;

public class CApp extends MultiDexApplication {
    public static final String TAG = "CApp";

    /**
     * Capacity is counted in kilobytes as a quarter of the maximum heap; with a 256 MB heap that
     * is 268435456 / 4 / 1024 = 65536 KB.
     */
    private static LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 4 / 1024)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return bitmapSize(key, value);
        }

        // Uses the same kilobyte unit as the capacity. A 1000 x 1000 bitmap of 4,000,000 bytes
        // weighs 3906, and one under 1024 bytes weighs 0 because of integer division.
        protected int bitmapSize(String key, Bitmap value) {
            return value.getByteCount() / 1024;
        }
    };

    public static Bitmap getCachedBitmap(String url) {
        return memoryCache.get(url);
    }

    public static void cacheBitmap(String url, Bitmap bitmap) {
        memoryCache.put(url, bitmap);
    }

    /**
     * 每次都恢复默认配置，使界面不受系统配置（如字体大小）影响
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults puts fontScale back to 1 along with the other fields, so text sizes stay
        // independent of the system font setting.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ThemeConfig theme = ThemeConfig.DARK;
        FunctionConfig fo = new
                FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnablePreview(true)
                .build();

        PicassoLoader imageLoader = new PicassoLoader();
        CoreConfig.Builder cb = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(fo);
        GalleryFinal.init(cb.build());
    }

    /**
     * The no-argument constructor binds to the looper of the thread that initializes CApp. Code 0
     * stops a SwipeRefreshLayout spinner, and codes 1 and 2 call loadComplete and showNoMore on a
     * HeaderFooterRecyclerAdapter. obj must be of the matching type or the cast throws, and other
     * codes are ignored.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {
                    SwipeRefreshLayout s = (SwipeRefreshLayout) msg.obj;
                    s.setRefreshing(false);
                    break;
                }

                case 1: {
                    HeaderFooterRecyclerAdapter a = (HeaderFooterRecyclerAdapter) msg.obj;
                    a.loadComplete();
                    break;
                }

                case 2: {
                    HeaderFooterRecyclerAdapter a = (HeaderFooterRecyclerAdapter) msg.obj;
                    a.showNoMore();
                    break;
                }
            }
        }
    };

    /**
     * Takes a pooled message and delivers it after delay milliseconds; the handler holds a
     * reference to obj until then.
     */
    public static void sendDelayedMessage(int what, Object obj, long delay) {
        Message m = handler.obtainMessage();
        m.what = what;
        m.obj = obj;

        handler.sendMessageDelayed(m, delay);
    }
}
