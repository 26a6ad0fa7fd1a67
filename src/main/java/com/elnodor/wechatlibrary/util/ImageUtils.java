/*
 * Loads a remote image into a Bitmap and encodes bitmaps as PNG bytes. For a nonzero target width,
 * loadBitmap reads the image bounds only, computeSampleSize turns them into a shrink factor, and a
 * second download decodes the pixels at that factor.
 */
package com.elnodor.wechatlibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片操作工具类
 *
 */
public class ImageUtils {
    private static final String TAG = "ImgUtils";

    public static Bitmap loadBitmap(final String path, final float width, final float height){
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            URL url = new URL(path);
            in = url.openStream();
            if (width != 0) {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                // 这个isjustdecodebounds很重要
                options.inJustDecodeBounds = true;
                // This pass allocates no pixels but consumes the stream, so the stream is closed
                // and reopened for the real decode.
                BitmapFactory.decodeStream(in, null, options);

                in.close();
                in = url.openStream();

                // Calculate inSampleSize
                options.inSampleSize = computeSampleSize(options, width, height);

                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
            }
            bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
        }catch(Exception e){
            // Any failure, such as a malformed URL or a read error, yields a null bitmap.
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return bitmap;
    }

    /**
     * For a 400x300 image and a 50x50 request the ratios are 8 and 6; the smaller, 6, is returned
     * so neither side ends below the request, and BitmapFactory rounds it down to 4, a power of
     * two.
     */
    public static int computeSampleSize(BitmapFactory.Options options, float width, float height) {
        final int height_ratio = options.outHeight;
        final int width_ratio = options.outWidth;
        int inSampleSize = 1;

        // A zero width, or an image narrower than the requested height, keeps the image at full
        // size.
        if (width_ratio < height || width ==  0) {
            return inSampleSize;
        }
        if (height ==  0) {
            inSampleSize = (int) (width_ratio / width);
        }else if (width_ratio > width || height_ratio > height) {

            final float widthRatio = (float) width_ratio / (float) width;
            final float heightRatio = (float) height_ratio / (float) height;

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = (int)(widthRatio > heightRatio ? heightRatio : widthRatio);
        }

        return inSampleSize;
    }

    public static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // The bitmap is recycled here, so callers must not use it afterwards.
        bitmap.recycle();
        return baos.toByteArray();
    }

}
