/*
 * Binds the fragment_mine layout and fills the profile header from a User: avatar, name, phone and
 * address. mapBindings fills 25 slots. Slots 1 to 4 are the views bound to User expressions, found
 * by their binding tags, and slots 5 to 24 are views found by id and exposed as fields. setUser
 * stores the user, sets dirty bit 0x1 and schedules a rebind; executeBindings then reads the four
 * strings and hands them to BindingUtils. The User is not registered as an observable, so edits
 * inside the same object reach the screen only after setUser is called again or the binding is
 * invalidated.
 */
package com.elnodor.xrsd.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.User;
import com.elnodor.xrsd.util.BindingUtils;

import cyw.itwukai.com.clibrary.widget.RoundedImageView;

public class FragmentMineBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no include tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView afterSaleText;
    public final TextView commonQuestionText;
    public final TextView consumeDetailText;
    public final TextView goldOrdersText;
    public final TextView addrText;
    public final RelativeLayout mineBlockInfo;
    public final TextView mineCoinText;
    public final ImageView mineGoImage;
    public final RoundedImageView avatarImage;
    public final TextView nameText;
    public final RelativeLayout mineOrdersLayout;
    public final TextView phoneText;
    public final ImageView mineSettingImage;
    public final TextView mineSpace1;
    public final TextView mineSpace2;
    public final TextView mineSpace3;
    public final ImageView mineTipsImage;
    public final ImageView orderGoImage;
    public final TextView recommendText;
    public final TextView sendGoldText;
    public final TextView shopCollectText;
    private final LinearLayout mboundView0;
    public final TextView waitBuyText;
    public final TextView waitCommentText;
    public final TextView waitTakeText;
    private long dirtyFlags;
    /**
     * User shown in the header. It may be null, in which case all four bound strings are null.
     */
    private User user;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id views start at slot 5 because slots 1 to 4 are taken by the tagged,
        // expression-bound views.
        sViewsWithIds.put(R.id.mine_block_info, 5);
        sViewsWithIds.put(R.id.mine_tips, 6);
        sViewsWithIds.put(R.id.mine_setting, 7);
        sViewsWithIds.put(R.id.mine_go, 8);
        sViewsWithIds.put(R.id.mine_orders, 9);
        sViewsWithIds.put(R.id.order_go, 10);
        sViewsWithIds.put(R.id.wait_buy, 11);
        sViewsWithIds.put(R.id.wait_take, 12);
        sViewsWithIds.put(R.id.wait_comment, 13);
        sViewsWithIds.put(R.id.after_sale, 14);
        sViewsWithIds.put(R.id.mine_space1, 15);
        sViewsWithIds.put(R.id.mine_coin, 16);
        sViewsWithIds.put(R.id.shop_collect, 17);
        sViewsWithIds.put(R.id.consume_detail, 18);
        sViewsWithIds.put(R.id.common_question, 19);
        sViewsWithIds.put(R.id.mine_space2, 20);
        sViewsWithIds.put(R.id.gold_orders, 21);
        sViewsWithIds.put(R.id.mine_space3, 22);
        sViewsWithIds.put(R.id.recommend, 23);
        sViewsWithIds.put(R.id.sendGold, 24);
    }

    public FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 0 observed local fields, because the user is held as a plain reference.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // 25 slots: the root, four bound views and twenty id views.
        Object[] binding_25_tmp = mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds);
        this.afterSaleText = (TextView) binding_25_tmp[14];
        this.commonQuestionText = (TextView) binding_25_tmp[19];
        this.consumeDetailText = (TextView) binding_25_tmp[18];
        this.goldOrdersText = (TextView) binding_25_tmp[21];
        this.mboundView0 = (LinearLayout) binding_25_tmp[0];
        // Binding tags are cleared on the root and on each expression-bound view after lookup, so
        // those view tags are free for other use.
        this.mboundView0.setTag(null);
        this.addrText = (TextView) binding_25_tmp[4];
        this.addrText.setTag(null);
        this.mineBlockInfo = (RelativeLayout) binding_25_tmp[5];
        this.mineCoinText = (TextView) binding_25_tmp[16];
        this.mineGoImage = (ImageView) binding_25_tmp[8];
        // Slot 1 is the avatar; its image string goes through BindingUtils.setIcon.
        this.avatarImage = (RoundedImageView) binding_25_tmp[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) binding_25_tmp[2];
        this.nameText.setTag(null);
        this.mineOrdersLayout = (RelativeLayout) binding_25_tmp[9];
        this.phoneText = (TextView) binding_25_tmp[3];
        this.phoneText.setTag(null);
        this.mineSettingImage = (ImageView) binding_25_tmp[7];
        this.mineSpace1 = (TextView) binding_25_tmp[15];
        this.mineSpace2 = (TextView) binding_25_tmp[20];
        this.mineSpace3 = (TextView) binding_25_tmp[22];
        this.mineTipsImage = (ImageView) binding_25_tmp[6];
        this.orderGoImage = (ImageView) binding_25_tmp[10];
        this.recommendText = (TextView) binding_25_tmp[23];
        this.sendGoldText = (TextView) binding_25_tmp[24];
        this.shopCollectText = (TextView) binding_25_tmp[17];
        this.waitBuyText = (TextView) binding_25_tmp[11];
        this.waitCommentText = (TextView) binding_25_tmp[13];
        this.waitTakeText = (TextView) binding_25_tmp[12];
        // Records this binding on the root so it can be found again from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit; together with the user bit 0x1 it forms the 0x3
            // mask.
            this.dirtyFlags = 2;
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
        switch (variableId) {
            // Variable id 46 is user. A value that is not a User throws ClassCastException, and
            // any other id returns false.
            case 46:
                setUser((User) variable);
                return true;
        }
        return false;
    }

    public void setUser(com.elnodor.xrsd.bean.User User) {
        // There is no updateRegistration call here, so the binding does not listen for changes
        // inside the User.
        this.user = User;
        synchronized (this) {
            // For example, flags of 0 become 0x1; 0x1 & 0x3 is nonzero, so the next rebind
            // rewrites all four views.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public com.elnodor.xrsd.bean.User getUser() {
        return this.user;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every getter below uses the same User even if setUser runs
        // meanwhile.
        com.elnodor.xrsd.bean.User user = this.user;
        String userPhone = null;
        String userAddr = null;
        String userImage = null;
        String userName = null;
        if ((dirtyFlags & 0x3) != 0) {
            // With a null user the four strings stay null and are still passed to BindingUtils,
            // which decides how empty values look.
            if (user != null) {
                userPhone = user.getPhone();
                userAddr = user.getAddr();
                userImage = user.getImage();
                userName = user.getName();
            }
        }
        // Both bits pass this mask, so the first rebind after construction fills the header even
        // before a user is set.
        if ((dirtyFlags & 0x3) != 0) {
            BindingUtils.setMineAddr(this.addrText, userAddr);
            BindingUtils.setIcon(this.avatarImage, userImage);
            BindingUtils.bindText(this.nameText, userName);
            BindingUtils.bindText(this.phoneText, userPhone);
        }
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_mine into root and returns the matching binding.
        return (FragmentMineBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and does not attach; the caller adds the root to a container.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    public static FragmentMineBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from any other layout is rejected with a RuntimeException that shows the tag it
        // carries.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
