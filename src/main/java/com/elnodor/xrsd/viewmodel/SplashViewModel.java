/*
 * Runs the launch screen. Every start builds four image pages into the view pager. A stored flag
 * then picks one of two paths: go on to MainActivity after two seconds, or show the pager, whose
 * last page has a button that goes on at once. Both paths post message 0 to the same Handler.
 */
package com.elnodor.xrsd.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.activity.MainActivity;
import com.elnodor.xrsd.databinding.ActivitySplashBinding;

import cyw.itwukai.com.clibrary.adapter.ViewPagerAdapter;
import cyw.itwukai.com.clibrary.base.BaseModel;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.SharedPreferenceUtils;

import java.util.ArrayList;

public class SplashViewModel extends BaseModel<ActivitySplashBinding> {
    private ArrayList<View> pages = new ArrayList<>();

    public SplashViewModel(android.databinding.ViewDataBinding binding) {
        super(binding);

        boolean first = SharedPreferenceUtils.getDefaultBoolean(context, "isFirst");
        // When the flag is false, the pager is shown and true is stored, so the next start takes
        // the timed path.
        if (first) {
            // Message 0 is posted after 2000 ms.
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            getBinding().splashViewpager.setVisibility(View.VISIBLE);
            SharedPreferenceUtils.putDefaultBoolean(context, "isFirst", !first);
        }

        initPages();
    }

    /**
     * Every page uses splash_item and differs only in its image; only the fourth shows its button.
     */
    private void initPages() {
        LayoutInflater li = LayoutInflater.from(context);

        View page1 = li.inflate(R.layout.splash_item, null);
        ((ImageView) page1.findViewById(R.id.splash_img)).setImageResource(R.mipmap.splash1);

        View page2 = li.inflate(R.layout.splash_item, null);
        ((ImageView) page2.findViewById(R.id.splash_img)).setImageResource(R.mipmap.splash2);

        View page3 = li.inflate(R.layout.splash_item, null);
        ((ImageView) page3.findViewById(R.id.splash_img)).setImageResource(R.mipmap.splash3);

        View page4 = li.inflate(R.layout.splash_item, null);
        ((ImageView) page4.findViewById(R.id.splash_img)).setImageResource(R.mipmap.splash4);
        page4.findViewById(R.id.splash_btn).setVisibility(View.VISIBLE);
        page4.findViewById(R.id.splash_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(0);
            }
        });

        // Pages are added in order, so the button page comes last.
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);
        pages.add(page4);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this.pages);
        getBinding().splashViewpager.setAdapter(pagerAdapter);
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds this
     * model.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The default dispatch runs first, then message 0 starts MainActivity.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0: {
                    AppUtils.startActivity(context, MainActivity.class, null, true);
                }
                break;
            }
        }
    };
}
