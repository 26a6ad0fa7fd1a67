/*
 * Binds the fragment_home layout and exposes the root MySwipRefreshLayout and eleven child views
 * as public fields: a banner, two RecyclerViews and several TextViews. The static table maps each
 * child id to one of slots 1 through 11 in the 12-slot array that mapBindings fills. The
 * constructor casts each slot into its field, so the slot numbers and view types must match the
 * layout. The layout has no variables, so a rebind only clears the single dirty bit. Instances
 * come from the static inflate methods, or from bind on a root that carries the fragment_home
 * layout tag.
 */
package com.elnodor.xrsd.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.widget.MyBanner;
import cyw.itwukai.com.clibrary.widget.MySwipRefreshLayout;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView getCoinText;
    public final TextView homeAroundText;
    public final MyBanner homeBanner;
    public final RecyclerView homeHotList;
    public final TextView homeHotText;
    public final TextView homeMoreShop;
    public final TextView homeNoShop;
    public final MySwipRefreshLayout refreshLayout;
    public final RecyclerView homeShops;
    public final TextView openShop;
    public final TextView puzzleMore;
    public final TextView taoFavorable;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the constructor. For example,
        // home_banner at slot 1 becomes homeBanner, cast to MyBanner.
        sViewsWithIds.put(R.id.home_banner, 1);
        sViewsWithIds.put(R.id.tao_favorable, 2);
        sViewsWithIds.put(R.id.puzzle_more, 3);
        sViewsWithIds.put(R.id.get_coin, 4);
        sViewsWithIds.put(R.id.open_shop, 5);
        sViewsWithIds.put(R.id.home_around_txt, 6);
        sViewsWithIds.put(R.id.home_more_shop, 7);
        sViewsWithIds.put(R.id.home_no_shop, 8);
        sViewsWithIds.put(R.id.home_shops, 9);
        sViewsWithIds.put(R.id.home_hot_txt, 10);
        sViewsWithIds.put(R.id.home_hot_list, 11);
    }

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Twelve slots: the root at 0 plus the eleven ids above.
        Object[] binding_12_tmp = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.getCoinText = (TextView) binding_12_tmp[4];
        this.homeAroundText = (TextView) binding_12_tmp[6];
        this.homeBanner = (MyBanner) binding_12_tmp[1];
        this.homeHotList = (RecyclerView) binding_12_tmp[11];
        this.homeHotText = (TextView) binding_12_tmp[10];
        this.homeMoreShop = (TextView) binding_12_tmp[7];
        this.homeNoShop = (TextView) binding_12_tmp[8];
        this.refreshLayout = (MySwipRefreshLayout) binding_12_tmp[0];
        // Only the root has its binding tag cleared, because the children are located by id.
        this.refreshLayout.setTag(null);
        this.homeShops = (RecyclerView) binding_12_tmp[9];
        this.openShop = (TextView) binding_12_tmp[5];
        this.puzzleMore = (TextView) binding_12_tmp[3];
        this.taoFavorable = (TextView) binding_12_tmp[2];
        // Lets the binding be fetched later from the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty flag; it replaces the constructor's -1.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // A rebind has no expressions to evaluate, so it only clears the flags under the lock.
            this.dirtyFlags = 0;
        }
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_home into root and returns the matching binding.
        return (FragmentHomeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached; the caller must attach the root.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged as the fragment_home root throws a RuntimeException that shows its
        // tag.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
