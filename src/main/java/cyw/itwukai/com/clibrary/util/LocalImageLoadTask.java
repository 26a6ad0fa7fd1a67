/*
 * Decodes a local image file off the main thread into a downscaled bitmap. On the main thread it
 * then shows the bitmap in the list or grid item whose ImageView is tagged with the file path, and
 * stores it in a shared LruCache. execute must receive the path as its first parameter.
 * decodeBitmap records that path in imagePath, and showBitmap uses it for both the tag lookup and
 * the cache key. When done, the task removes itself from the caller's shared task set.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.widget.AbsListView;
import android.widget.ImageView;

import java.util.Set;

/**
 * @描述 Lrucache 本地加载图片并缓存
 */
public class LocalImageLoadTask extends AsyncTask {
    public static final String TAG = "ImageLocalTask";
    /**
     * Searched by tag on completion, so a row now tagged with a different path is not found and is
     * left untouched.
     */
    private AbsListView listView;//GrideView或ListView
    private float maxWidth;
    private float maxHeight;
    private Context context;
    /**
     * Set in decodeBitmap before decoding and read later in showBitmap.
     */
    private String imagePath;//值是图片路径(localPath)
    private LruCache<String, Bitmap> cache;
    private Set<LocalImageLoadTask> tasks;//加载任务集合
    @Override
    protected Object doInBackground(Object[] params) {
        // The first element must be the path String; any other type throws ClassCastException in
        // the worker.
        return decodeBitmap((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        showBitmap((Bitmap) o);
    }

    public LocalImageLoadTask(Context context, AbsListView listView,
                              Set<LocalImageLoadTask> tasks,
                              LruCache<String, Bitmap> cache) {
        this.cache = cache;
        this.context = context;
        this.listView = listView;
        // Passed on to decodeScaledFile as its targetSize and scaleSize arguments.
        this.maxWidth = 50;//默认最优宽度值
        this.maxHeight = 50;//默认最优高度值
        this.tasks = tasks;
    }

    public LocalImageLoadTask(Context context, AbsListView listView,
                              float maxWidth, float maxHeight, Set<LocalImageLoadTask> tasks,
                              LruCache<String, Bitmap> cache) {
        this.cache = cache;
        this.context = context;
        this.listView = listView;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.tasks = tasks;
    }

    /**
     * 获取到图片之后在回调方法中显示图片。
     */
    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
         // 根据Tag找到相应的ImageView控件，将加载好的图片显示出来。
        ImageView imageView = (ImageView) listView.findViewWithTag(imagePath);
        // The bitmap is cached even when no ImageView is found, so a later request for the same
        // path can use it.
        if (bitmap != null) {
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            // An existing cache entry for the path is kept, not replaced.
            if (cache.get(imagePath) == null) {
                cache.put(imagePath, bitmap);
            }
        }  else {
            Log.v(TAG,"这是空的");
        }
        // Removal happens whether or not decoding produced a bitmap.
        tasks.remove(this);
    }

    /**
     * 根据本地路径解码图片。这里我们最好压缩一下图片，不然会
     * 出现OOM等.
     */
    protected Bitmap decodeBitmap(String... imagePaths) {
        imagePath = imagePaths[0];
        // A targetSize of 0 decodes at full size; any other value makes decodeScaledFile round the
        // sample size up to an even number. decodeFile returns null if the file cannot be decoded.
        Bitmap bitmap = BitmapUtils.decodeScaledFile(imagePath, maxWidth, maxHeight);
        return bitmap;
    }
}
