/*
 * setImages stores the url list and installs a fresh BannerAdapter, which builds one ImageView per
 * url as the pager asks for pages. Each page loads its url through Picasso, crops to fill and,
 * when tapped, passes its position to the listener held by the outer view.
 */
package cyw.itwukai.com.clibrary.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 轮播图: pages its images (loaded by Picasso) and reports the tapped one by position.
 */
public class MyBanner extends ViewPager {
    /**
     * Starts empty so getCount is 0 before setImages is called.
     */
    private ArrayList<String> images = new ArrayList<>();
    private OnBannerClickListener listener;

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * @param defaultRes every caller passes -1, no placeholder
     */
    public void setImages(ArrayList<String> images, int defaultRes) {
        // A null list becomes an empty one so getCount never meets null; a given list is held by
        // reference.
        this.images = images == null ? new ArrayList<String>() : images;
        // A new adapter makes the pager drop its old pages and build them again from the new list.
        setAdapter(new BannerAdapter());
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, because instantiateItem returns the ImageView it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(container.getContext()).load(images.get(position)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after setImages still applies;
                    // with none set, taps are ignored.
                    if (listener != null) {
                        listener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added once the pager no longer keeps that
            // page.
            container.removeView((View) object);
        }
    }
}
