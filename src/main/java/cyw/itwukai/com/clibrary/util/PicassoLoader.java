/*
 * Implements GalleryFinal's ImageLoader by drawing local image files into a GFImageView with
 * Picasso.
 */
package cyw.itwukai.com.clibrary.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Image loader use Picasso
 */
public class PicassoLoader implements ImageLoader
{
    private Bitmap.Config mConfig;

    public PicassoLoader()
    {
        // RGB_565 is the default; it uses two bytes per pixel and has no alpha.
        this(Bitmap.Config.RGB_565);
    }

    /**
     * @param config {@link #mConfig}
     */
    public PicassoLoader(Bitmap.Config config)
    {
        this.mConfig = config;
    }

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height)
    {
        // The path is read as a local file and scaled to fit inside width by height, keeping its
        // aspect ratio. It is neither read from nor stored in Picasso's memory cache.
        Picasso.with(activity)
                .load(new File(path))
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .config(mConfig)
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache()
    {
        //不处理
    }
}
