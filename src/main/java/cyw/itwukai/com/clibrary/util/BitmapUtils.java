package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * @描述 图片处理辅助类
 */
public class BitmapUtils {

    /**
     * These size constants are not read anywhere in this class.
     */
    public static final int SIZE_LARGE = 4;
    public static final int SIZE_SMALL = 1;
    public static final int SIZE_MEDIUM = 3;

    /**
     * context and bitmapSize do not affect the result. "/a/b.png" gives "b.png". A path with no
     * '/' is returned whole, and a null path gives "".
     */
    public static String getFileName(Context context, int bitmapSize, String srcPath) {
        String fileName = "";
        if (srcPath != null) {
            int index = srcPath.lastIndexOf('/');
            fileName = srcPath.substring(index + 1, srcPath.length());
        }
        return fileName;
    }

    /**
     * 把图片转变成字符串,加入到Base64中
     */
    public static String encodeToBase64(Bitmap bitmap) {
        // Returns null if compression or encoding throws.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            baos.flush();
            baos.close();
            byte[] bitmapBytes = baos.toByteArray();
            result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * Load an image specified by the given path.
     *
     * @param path       The path of the image file.
     * @param targetSize Target size of the end product; 0 disables scaling.
     * @return A bitmap instance of the resized image, or null if the file does not exist.
     */
    public static Bitmap loadScaledBitmap(String path, float targetSize, float scaleSize) {
        File dir = new File(path);
        Bitmap bm;
        // A missing file returns null without trying to decode.
        if (dir.exists()) {
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            if (targetSize != 0) {
                // A bounds-only decode fills outWidth and outHeight without allocating pixels. It
                // returns no bitmap.
                bmpFactoryOptions.inJustDecodeBounds = true;
                bm = BitmapFactory.decodeFile(dir.getPath(), bmpFactoryOptions);
                bmpFactoryOptions.inSampleSize = AppUtils.calculateInSampleSize(bmpFactoryOptions, targetSize, scaleSize);
            }
            bmpFactoryOptions.inJustDecodeBounds = false;//此字段必须添加,否则bitmap依然为NULL
            bm = BitmapFactory.decodeFile(dir.getPath(), bmpFactoryOptions);
        } else {
            bm = null;
        }
        return bm;
    }

    /**
     * Decode a file and scale it down to reduce memory usage.
     *
     * @param path       The full path of the file.
     * @param targetSize Target size; 0 decodes at full size.
     * @return A scaled bitmap instance.
     */
    public static Bitmap decodeScaledFile(String path, float targetSize, float scaleSize) {
        Bitmap scaledBitmap = null;
        // There is no existence check here. A missing file makes decodeFile return null.
        File dir = new File(path);
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        if (targetSize == 0) {
            bmpFactoryOptions.inSampleSize = 1;
        } else {
            bmpFactoryOptions.inJustDecodeBounds = true;
            scaledBitmap = BitmapFactory.decodeFile(dir.getPath(), bmpFactoryOptions);
            bmpFactoryOptions.inSampleSize = AppUtils.calculateInSampleSize(bmpFactoryOptions, targetSize, scaleSize);
        }
        // A computed sample size below 1 is clamped to 1.
        if (bmpFactoryOptions.inSampleSize < 1) {
            bmpFactoryOptions.inSampleSize = 1;
        }
        // 采样率取偶数
        if (targetSize != 0 && bmpFactoryOptions.inSampleSize % 2 != 0) {
            // For example, 3 becomes 4, and the clamped 1 becomes 2 unless targetSize is 0.
            bmpFactoryOptions.inSampleSize += 1;
        }
        bmpFactoryOptions.inJustDecodeBounds = false;//此字段必须加,否则bitmap依然为NULL
        scaledBitmap = BitmapFactory.decodeFile(dir.getPath(), bmpFactoryOptions);
        return scaledBitmap;
    }

    /**
     * Recycles the bitmap of the view's image; the image must be a BitmapDrawable.
     *
     * @param view The ImageView instance which uses BitmapDrawable as its image source.
     */
    public static void recycleImage(ImageView view) {
        if (view != null) {
            // Throws ClassCastException if the drawable is not a BitmapDrawable. A null drawable
            // is ignored.
            BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
            recycleDrawable(drawable);
        }
    }

    public static int getBackgroundWidth(ImageView iv) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) iv.getBackground();
        return bitmapDrawable.getIntrinsicWidth();
    }

    /**
     * Recycles the bitmap of the view's background; the background must be a BitmapDrawable.
     *
     * @param view The ImageView instance which view uses BitmapDrawable as its background
     *             source.
     */
    public static void recycleBackground(ImageView view) {
        if (view != null) {
            BitmapDrawable drawable = (BitmapDrawable) view.getBackground();
            recycleDrawable(drawable);
        }
    }

    /**
     * Null pointer checked.
     *
     * @param drawable A drawable instance which uses bitmap as its content.
     */
    public static void recycleDrawable(BitmapDrawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();
            recycleBitmap(bitmap);
        }
    }

    /**
     * Null pointer checked.
     *
     * @param bitmap A bitmap instance.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        // Bitmaps that are already recycled are skipped, so calling this twice does no harm.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Obtain the height of an image specified by the given resource ID.
     *
     * @param res       An Activity or other runnable component instance which has as Resources
     *                  property.
     * @param bitmapRes The bitmap resource ID.
     * @return The height of the resource image.
     */
    public static int getResourceHeight(Context res, int bitmapRes) {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        // Only the size is read, so no pixel memory is allocated for the resource.
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res.getResources(), bitmapRes, bmpFactoryOptions);

        return bmpFactoryOptions.outHeight;
    }

    /**
     * Obtain the width of an image.
     *
     * @param ctx       The Activity or other runnable component instance who asks for the size
     *                  of the bitmap.
     * @param bitmapRes Resource ID of the bitmap.
     * @return The width of the resource image.
     */
    public static int getResourceWidth(Context ctx, int bitmapRes) {
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(ctx.getResources(), bitmapRes, bmpFactoryOptions);

        return bmpFactoryOptions.outWidth;
    }
}
