/*
 * Base fragment that wraps each subclass layout in a shared shell with a title bar, a content area
 * and a network-retry panel. onCreateView inflates the shell, wires up the title bar views and
 * inflates the subclass layout from getLayoutId into the content area through data binding. It
 * then calls onInit with the arguments, and calls onLayoutReady after the first global layout. The
 * title bar helpers add views, titles and colours, and use ensureVisible to keep the bar shown.
 * They rely on onCreateView having run, and the colour helpers also expect the host activity to be
 * a BaseActivity.
 */
package cyw.itwukai.com.clibrary.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;

import cyw.itwukai.com.clibrary.R;
import cyw.itwukai.com.clibrary.activity.BaseActivity;
import cyw.itwukai.com.clibrary.callback.FragmentCallback;
import cyw.itwukai.com.clibrary.util.AppUtils;
import cyw.itwukai.com.clibrary.util.LayoutParamsUtils;

/**
 * 自定义Fragment基类
 */
public abstract class BaseFragment extends Fragment implements FragmentCallback {

    /**
     * Binding for the subclass layout. It stays null when getLayoutId returns 0.
     */
    public ViewDataBinding binding;

    /**
     * Points at the subclass layout root when there is one, otherwise at the shell root. The title
     * helpers use it only through query.id(view), which targets the given view directly.
     */
    public AQuery query;

    public View contentView;

    public Context context;

    public String tag = BaseFragment.class.getSimpleName();

    /**
     * Filled in onCreateView from AppUtils.getScreenSize, before any subclass hook runs.
     */
    protected Point screenSize;

    private View titleBar, networkLayout;

    private TextView titleText;

    private ImageView backButton;

    private LinearLayout leftContainer, rightContainer, titleContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        screenSize = AppUtils.getScreenSize(context);
        final View root = inflater.inflate(R.layout.main_fragment, null);

        // 加载标题栏
        initTitleBar(root.findViewById(R.id.activity_title));
        // Must follow initTitleBar, because setColors writes to titleBar. It also relies on
        // context being set above, because setColors casts context to BaseActivity for the status
        // bar colour.
        setTitleBarColor(R.color.app_theme);

        query = new AQuery(root);
        // 加载布局样式
        if (getLayoutId() != 0) {
            // Inflated with no parent and attached by hand below, so the content fills the
            // content_view LinearLayout with match-parent params in both directions.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
            query = new AQuery(binding.getRoot());
            ((LinearLayout) root.findViewById(R.id.content_view))
                    .addView(binding.getRoot(), LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_MATCH_MATCH));
        }

        // Looked up before onInit, so subclasses can call showNetworkLayout or hideNetworkLayout
        // from there.
        networkLayout = root.findViewById(R.id.network_layout);

        onInit(getArguments());

        // A tap runs the subclass retry hook first and then hides the panel. Nothing here shows
        // the panel again, so a failed retry has to call showNetworkLayout itself.
        networkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onNetworkRetry();
                hideNetworkLayout();
            }
        });
        // Sizes the title bar, not the root, to the height that AppUtils.getTitleBarHeight
        // reports.
        setRootHeight(AppUtils.getTitleBarHeight(context));
        // Runs onLayoutReady once, after the first layout pass when view sizes are known. It then
        // unregisters itself, so later layouts do not call it again.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutReady();
                root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        return root;
    }

    /**
     * Caches the title bar and its children once. Every other title helper reads these fields, so
     * calling a helper before onCreateView finds them null.
     */
    private void initTitleBar(View titleBar) {
        this.titleBar = titleBar;
        titleText = (TextView) this.titleBar.findViewById(R.id.activity_title_text);
        backButton = (ImageView) this.titleBar.findViewById(R.id.activity_back);
        leftContainer = (LinearLayout) this.titleBar.findViewById(R.id.activity_title_left);
        rightContainer = (LinearLayout) this.titleBar.findViewById(R.id.activity_title_right);
        titleContainer = (LinearLayout) this.titleBar.findViewById(R.id.activity_title_view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showNetworkLayout() {
        networkLayout.setVisibility(View.VISIBLE);
    }

    public void hideNetworkLayout() {
        networkLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing if the title text view was not found in the title bar.
     */
    public void setTitle(String text) {
        if (null != titleText) {
            query.id(titleText).text(text);
            ensureVisible(titleText);
        }
    }

    public void setTitle(@StringRes int titleId) {
        query.id(titleText).text(titleId);
        ensureVisible(titleText);
    }

    public void setTitleTextSize(int size) {
        if (null != titleText) {
            query.id(titleText).textSize(size);
        }
    }

    /**
     * Replaces only the height of the title bar's existing layout params, in pixels. Reapplying
     * the params makes the bar lay out again.
     */
    public void setRootHeight(int statusBarHeight) {
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        params.height = statusBarHeight;
        titleBar.setLayoutParams(params);
    }

    public void addTitleView(View titleView) {
        addTitleView(titleView, LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_WRAP_WRAP));
    }

    /**
     * The container is set to VISIBLE directly, because ensureVisible only restores views that are
     * INVISIBLE, not GONE.
     */
    public void addTitleView(View titleView, LinearLayout.LayoutParams params) {
        if (null != titleContainer) {
            titleContainer.setVisibility(View.VISIBLE);
            titleContainer.addView(titleView, params);
            ensureVisible(titleContainer);
        }
    }

    /**
     * Uses one colour resource for both the title bar and the status bar.
     */
    public void setTitleBarColor(@ColorRes int resId) {
        setColors(resId, resId);
    }

    /**
     * 设置背景色和状态栏
     *
     * @param backgroundRes  标题栏颜色
     * @param statusBarRedId 状态栏颜色
     */
    public void setColors(@ColorRes int backgroundRes, @ColorRes int statusBarRedId) {
        // If the host activity is not a BaseActivity, the cast below throws ClassCastException.
        // The null check only skips the call when onCreateView has not yet set context.
        titleBar.setBackgroundResource(backgroundRes);
        if (null != context) {
            ((BaseActivity) context).setStatusBarBackgroundRes(statusBarRedId);
        }
    }

    /**
     * Takes a colour value rather than a resource id, and sends the same value to
     * BaseActivity.setTitleBarBackgroundColor.
     */
    public void setBackgroundColor(@ColorInt int color) {
        titleBar.setBackgroundColor(color);
        if (null != context) {
            ((BaseActivity) context).setTitleBarBackgroundColor(color);
        }
    }

    /**
     * Installs a click listener that finishes the host activity and returns the button so callers
     * can style it. Returns null when the title bar has no back button.
     */
    public ImageView showBackButton() {
        if (null != backButton) {
            query.id(backButton).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
            ensureVisible(backButton);
            return backButton;
        }
        return null;
    }

    /**
     * Works like showBackButton, but uses the caller's listener instead of the finish action.
     */
    public ImageView setBackButtonListener(View.OnClickListener listener) {
        if (null != backButton) {
            query.id(backButton).clicked(listener);
            ensureVisible(backButton);
            return backButton;
        }
        return null;
    }

    public void addLeftView(View view, View.OnClickListener listener) {
        addLeftView(view, listener, null);
    }

    public void addLeftView(View view, View.OnClickListener listener,
                            LinearLayout.LayoutParams params) {
        // Default params are wrap width and match height, centred vertically, with a right margin
        // of R.dimen.middle so that successive views are spaced apart.
        if (null == params) {
            params = LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_WRAP_MATCH);
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.middle);
            params.gravity = Gravity.CENTER_VERTICAL;
        }
        // Replaces any click listener the view already had before the view is added to the
        // container.
        view.setOnClickListener(listener);
        leftContainer.addView(view, params);
        ensureVisible(leftContainer);
    }

    public void addRightView(View view, View.OnClickListener listener) {
        addRightView(view, listener, null);
    }

    public void addRightView(View view, View.OnClickListener listener,
                             LinearLayout.LayoutParams params) {
        // Mirrors the left side, but with a left margin, so views added on the right are spaced
        // from their left neighbour.
        if (null == params) {
            params = LayoutParamsUtils.createLinearLayoutParams(LayoutParamsUtils.MODE_WRAP_MATCH);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.middle);
            params.gravity = Gravity.CENTER_VERTICAL;
        }
        view.setOnClickListener(listener);
        rightContainer.addView(view, params);
        ensureVisible(rightContainer);
    }

    /**
     * 确保当标题栏的某个视图显示时，
     * 父布局一直显示
     */
    private void ensureVisible(View view) {
        // A GONE bar is made visible, but an INVISIBLE bar is left as it is. The child is shown
        // only when it is INVISIBLE, so a GONE child stays hidden. Example: a back button declared
        // GONE stays hidden after showBackButton.
        if (View.GONE == titleBar.getVisibility()) {
            titleBar.setVisibility(View.VISIBLE);
        }
        if (View.INVISIBLE == view.getVisibility()) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
