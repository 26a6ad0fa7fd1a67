/*
 * Wraps support-library FragmentManager transactions that replace, add, remove, show and hide
 * fragments in a host activity. Every method casts the given Context to FragmentActivity, so it
 * must be one, and each call begins and commits at most one transaction. Null entries in the
 * varargs lists are skipped. commit schedules the work on the main thread instead of running it
 * immediately.
 */
package cyw.itwukai.com.clibrary.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cyw.itwukai.com.clibrary.R;

/**
 * @描述 替换碎片,添加碎片,只显示某个碎片
 */
public class FragmentUtils {

    /**
     * 替换碎片
     *
     * @param containerViewId 尽量为 FrameLayout 或者  LinearLayout
     * @param fragment        碎片实例
     */
    public static void replaceFragment(Context context, int containerViewId, Fragment fragment) {
        if (fragment != null) {
            // Throws ClassCastException if context is not a FragmentActivity, for example an
            // application context.
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace removes every fragment currently added to containerViewId and then adds this
            // one.
            transaction.replace(containerViewId, fragment);
            transaction.commit();
        }
    }

    /**
     * 移除多个指定的碎片
     *
     * @param fragments 要移除的碎片数组
     */
    public static void removeFragments(Context context, Fragment... fragments) {
        // With no arguments the length is 0 and no transaction is begun.
        int length = fragments.length;
        if (length > 0) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    // Null entries are skipped, so the transaction can end up empty and still be
                    // committed.
                    transaction.remove(fragment);
                }
            }
            transaction.commit();
        }
    }

    /**
     * 添加碎片
     *
     * @param context         上下文
     * @param fragment        打算添加的碎片实例
     */
    public static void addFragment(Context context, int containerViewId, Fragment fragment) {
        // Same as addFragmentAnimated with addAnimator false, so no custom animations are set.
        addFragmentAnimated(context, containerViewId, fragment, false);
    }

    /**
     * 添加碎片(有动效)
     *
     * @param context         上下文
     * @param fragment        打算添加的碎片实例
     * @param addAnimator     要添加动画效果吗?
     */
    public static void addFragmentAnimated(Context context, int containerViewId, Fragment fragment, boolean addAnimator) {
        if (fragment != null) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (addAnimator) {
                // setCustomAnimations applies only to operations added after it, so it must come
                // before add.
                transaction.setCustomAnimations(R.animator.animator_push_right_in, R.animator.animator_push_left_out);
            }
            // add places the fragment in the container without removing the ones already there,
            // unlike replaceFragment.
            transaction.add(containerViewId, fragment);
            transaction.commit();
        }
    }

    /**
     * 仅显示指定那个碎片，其它均隐藏
     *
     * @param fragmentToShow 要显示的碎片实例
     * @param fragments      其它碎片实例数组
     */
    public static void showOnlyFragment(Context context, Fragment fragmentToShow, Fragment... fragments) {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // fragmentToShow is not null-checked, unlike the entries in fragments.
        transaction.show(fragmentToShow);
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * 隐藏多个碎片
     *
     * @param fragments 打算要隐藏的碎片实例数组
     */
    public static void hideFragments(Context context, Fragment... fragments) {
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // hide only changes visibility; hidden fragments stay added and keep their state.
        for (Fragment  fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

}
