/*
 * Builds the shared screen frame for every activity. onCreate inflates main_layout, which holds a
 * status bar spacer, a title bar, a content area and a network error overlay, then inflates the
 * subclass layout from getLayoutId into the content area through data binding. The BaseView hooks
 * run in a fixed order: getLayoutId during inflation, onInit after the frame and title bar
 * defaults are set, onLayoutReady once after the first global layout, and onNetworkRetry when the
 * overlay is tapped. The public setters then adjust the title bar and its left, center and right
 * containers, the status bar spacer and a blocking loading dialog.
 */
package cyw.itwukai.com.clibrary.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import cyw.itwukai.com.clibrary.R;
import cyw.itwukai.com.clibrary.base.BaseView;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.DeviceUtils;
import cyw.itwukai.com.clibrary.util.DialogUtils;
import cyw.itwukai.com.clibrary.util.LayoutParamsUtils;
import cyw.itwukai.com.clibrary.util.ResUtils;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity extends FragmentActivity implements BaseView {
    public static final String TAG = "BaseActivity";
    //不同界面的Data Binding
    public ViewDataBinding binding;
    //AQuery，需要自行调用c方法依附一个view
    public AQuery query;
    public Context context;
    private TextView titleText;
    private LinearLayout centerContainer;
    private LinearLayout rightContainer;
    private LinearLayout leftContainer;
    private ImageView backButton;
    private Dialog loadingDialog;
    /**
     * Filled in onCreate before onInit, so subclasses can read it from onInit onward.
     */
    protected Point screenSize;
    private View networkLayout;
    /**
     * Spacer view above the title bar, sized to the system status bar height on SDK 19 and above.
     */
    private TextView statusBar;
    /**
     * onCreate resets this to true, so setExitOnBack only takes effect when called from onInit or
     * later.
     */
    private boolean exitOnBack;
    /**
     * Only stored and returned; onCreate sets it to true before onInit runs.
     */
    private boolean immersive;
    private View titleBar;

    public void setExitOnBack(boolean exitOnBack) {
        this.exitOnBack = exitOnBack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the dialog, inflater and helpers below all take the context.
        context = this;
        exitOnBack = true;
        setImmersiveMode(true);   //默认都是沉浸式
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        screenSize = AppUtils.getScreenSize(context);
        // One full-screen loading dialog per activity, reused by showLoading and hideLoading; it
        // is made non-cancelable so the back key cannot close it.
        loadingDialog = DialogUtils.createDialog(context, DialogUtils.createLoadingView(context),
                Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        //动态往内容区域添加内容布局
        View view = inflater.inflate(R.layout.main_layout, null);
        statusBar = (TextView) view.findViewById(R.id.main_layout_bar);
        bindTitleBar(view.findViewById(R.id.activity_title));
        // binding and query are created only when getLayoutId returns nonzero, and the title
        // setters below go through query.
        if (getLayoutId() != 0) {
            // Inflated with no parent and without attaching, so the root is added to content_view
            // below with explicit params.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
            query = new AQuery(binding.getRoot());
            LinearLayout root = (LinearLayout) view.findViewById(R.id.content_view);
            root.addView(binding.getRoot(), LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_MATCH_MATCH));
        }
        networkLayout = view.findViewById(R.id.network_layout);
        // A tap calls the subclass retry hook first and then hides the overlay; if the retry fails
        // again, the subclass must call showNetworkLayout to bring it back.
        networkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkRetry();
                hideNetworkLayout();
            }
        });
        setContentView(view);
        // With a translucent status bar the window draws beneath it, so the spacer is given the
        // status bar height to keep the title bar below it.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            applyStatusBarHeight(context);
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to apply on SDK 21 and
        // above.
        if (DeviceUtils.getSdkVersion() >= 21) {
            //更改状态栏背景颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ResUtils.getColorCompat(context, R.color.black));
        }
        // Title bar height and theme color are applied before onInit, so a subclass can override
        // both from onInit.
        setTitleBarHeight(AppUtils.getTitleBarHeight(context));
        setTitleBarBackgroundRes(R.color.app_theme);
        // Runs once the frame, binding, query and title bar fields are ready, so subclasses can
        // use all of them here.
        onInit(savedInstanceState);
        //完成整个布局的初始化后的回调
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutReady();
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 解决当系统字体为超大或其他字体大小时，导致的与应用在处理字体时的冲突
     * 即不会改变应用中的字体大小，参考标准为正常模式
     */
    @Override
    public Resources getResources() {
        // A Configuration after setToDefaults has fontScale 1, and it is applied on every call, so
        // text keeps the normal scale whatever the system setting.
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //标题栏
    private void bindTitleBar(View titleBar) {
        // Caches the title bar's child views; every title setter below reads these fields, so this
        // runs in onCreate before onInit.
        this.titleBar = titleBar;
        titleText = (TextView) this.titleBar.findViewById(R.id.activity_title_text);                //标题
        backButton = (ImageView) this.titleBar.findViewById(R.id.activity_back);                    //返回键
        leftContainer = (LinearLayout) this.titleBar.findViewById(R.id.activity_title_left);        //左边视图容器
        rightContainer = (LinearLayout) this.titleBar.findViewById(R.id.activity_title_right);      //右边视图容器
        centerContainer = (LinearLayout) this.titleBar.findViewById(R.id.activity_title_view);      //标题区域内除标题和返回以外的视图区
    }

    //设置标题的长度
    public void setTitleWidth(int width) {
        if (titleText != null) {
            // The cast requires the title text's parent to be a RelativeLayout. The params object
            // is changed in place and then set again so the new width is applied.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            layoutParams.width = width;  //设置Title的长度
            titleText.setLayoutParams(layoutParams);
            AppUtils.log(TAG, "\u8bbe\u7f6e\u7684\u957f\u5ea6\u4e3a\uff1a" + width);
        }
    }

    //调整StatusBar的高度，返回的是状态栏的实际高度
    private int applyStatusBarHeight(Context context) {
        int height = DeviceUtils.getStatusBarHeight(context);
        // The cast requires the spacer's parent in main_layout to be a LinearLayout; the params
        // are changed in place and set again so the height is laid out.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = height;
        statusBar.setLayoutParams(layoutParams);
        statusBar.setVisibility(View.VISIBLE);
        return height;
    }

    public void showNetworkLayout() {
        // Repeated calls while visible do nothing; only a tap on the overlay or hideNetworkLayout
        // hides it.
        if (networkLayout.getVisibility() != View.VISIBLE) {
            networkLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideNetworkLayout() {
        networkLayout.setVisibility(View.GONE);
    }

    public void setTitleBarBackgroundRes(@ColorRes int colorRes) {
        // The spacer gets the same color so it reads as one bar with the title bar;
        // setStatusBarBackgroundRes changes the spacer alone.
        titleBar.setBackgroundResource(colorRes);
        statusBar.setBackgroundResource(colorRes);
    }

    public void setStatusBarBackgroundRes(@ColorRes int colorRes) {
        statusBar.setBackgroundResource(colorRes);
    }

    public void setStatusBarBackgroundColor(@ColorInt int colorInt) {
        statusBar.setBackgroundColor(colorInt);
    }

    public void showStatusBar() {
        statusBar.setVisibility(View.VISIBLE);
    }

    public void hideStatusBar() {
        statusBar.setVisibility(View.GONE);
    }

    public void setTitleBarBackgroundColor(@ColorInt int colorInt) {
        titleBar.setBackgroundColor(colorInt);
        statusBar.setBackgroundColor(colorInt);
    }

    public void setTitleBarHeight(int height) {
        // The params are changed in place and set again so the new height is laid out.
        ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
        layoutParams.height = height;
        titleBar.setLayoutParams(layoutParams);
    }

    public void setTitleText(String title) {
        if (titleText != null) {
            // Forces the title text visible and sets it; ensureVisible then also shows the title
            // bar if it was GONE.
            query.id(titleText).visibility(View.VISIBLE).text(title);
            ensureVisible(titleText);
        }
    }

    public void setTitleRes(@StringRes int titleId) {
        query.id(titleText).text(titleId);
        ensureVisible(titleText);
    }

    public void setTitleColorRes(@ColorRes int colorId) {
        if (titleText != null) {
            query.id(titleText).textColor(ResUtils.getColorCompat(context, colorId));
        }
    }

    public void setTitleColor(@ColorInt int colorInt) {
        if (titleText != null) {
            query.id(titleText).textColor(colorInt);
        }
    }

    public void setTitleSize(int textSize) {
        if (titleText != null) {
            query.id(titleText).textSize((float) textSize);
        }
    }

    public void setTitleView(View view) {
        // With no listener and null params, the view gets the wrap-wrap default params in
        // addTitleView.
        addTitleView(view, null, null);
    }

    public void addTitleView(View view, View.OnClickListener onClickListener, LinearLayout.LayoutParams layoutParams) {
        if (centerContainer != null) {
            if (onClickListener != null) {
                view.setOnClickListener(onClickListener);
            }
            view.setLayoutParams(layoutParams == null ? LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_WRAP_WRAP) : layoutParams);
            centerContainer.setVisibility(View.VISIBLE);
            centerContainer.addView(view);
            // The title text becomes INVISIBLE, not GONE, so it keeps its space in the layout
            // while the custom view is shown in its place.
            titleText.setVisibility(View.INVISIBLE);
            ensureVisible(centerContainer);
        }
    }

    public ImageView enableBackButton() {
        if (backButton != null) {
            // Replaces any listener from setBackButtonListener; a tap closes this activity through
            // AppUtils.finishActivity.
            query.id(backButton).visibility(View.VISIBLE).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.finishActivity((Activity) context);
                }
            });
            ensureVisible(backButton);
            return backButton;
        }
        return null;
    }

    /**
     * Returns null when the title bar has no back button view; the given listener replaces the
     * default close action.
     */
    public ImageView setBackButtonListener(View.OnClickListener onClickListener) {
        if (backButton != null) {
            query.id(backButton).visibility(View.VISIBLE).clicked(onClickListener);
            ensureVisible(backButton);
            return backButton;
        }
        return null;
    }

    public void addLeftView(View view, View.OnClickListener onClickListener) {
        addLeftView(view, onClickListener, null);
    }

    public void addLeftView(View view, View.OnClickListener onClickListener, LinearLayout.LayoutParams layoutParams) {
        // Default params get a right margin of R.dimen.middle to space each left view from the
        // next and are centered vertically in the bar.
        if (layoutParams == null) {
            layoutParams = LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_WRAP_MATCH);
            layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.middle);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        // A null listener removes any listener already on the view, unlike addTitleView, which
        // keeps the existing one.
        view.setOnClickListener(onClickListener);
        leftContainer.addView(view, layoutParams);
        ensureVisible(leftContainer);
    }

    public void addRightView(View view, View.OnClickListener onClickListener) {
        addRightView(view, onClickListener, null);
    }

    public void addRightView(View view, View.OnClickListener onClickListener, LinearLayout.LayoutParams layoutParams) {
        if (layoutParams == null) {
            // Mirrors addLeftView, with the R.dimen.middle margin on the left instead.
            layoutParams = LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_WRAP_MATCH);
            layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.middle);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        view.setOnClickListener(onClickListener);
        rightContainer.addView(view, layoutParams);
        ensureVisible(rightContainer);
    }

    public void addLeftViewSimple(View view, View.OnClickListener onClickListener) {
        if (leftContainer != null) {
            view.setOnClickListener(onClickListener);
            // Added with the container's own default layout params, so no margin or gravity is
            // set.
            leftContainer.addView(view);
            ensureVisible(leftContainer);
        }
    }

    /**
     * Only raises INVISIBLE to VISIBLE, so a child view that is GONE stays GONE; the title bar
     * itself is raised from GONE.
     */
    private void ensureVisible(View view) {
        if (View.GONE == titleBar.getVisibility()) {
            titleBar.setVisibility(View.VISIBLE);
        }
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // When exitOnBack is true, the activity closes through AppUtils.finishActivity; when
        // false, it calls plain finish().
        if (exitOnBack) {
            AppUtils.finishActivity(context);
        } else {
            finish();
        }
    }

    public void showLoading() {
        // The isShowing check makes repeated calls harmless, so one hideLoading closes the dialog
        // however many showLoading calls came before.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isImmersiveMode() {
        return immersive;
    }

    public void setImmersiveMode(boolean immersive) {
        this.immersive = immersive;
    }
}
