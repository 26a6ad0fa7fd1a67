/*
 * Binds the activity_commodity layout to a Good and to three integers: progress maximum, progress
 * and comment count. Each setter, and each observable field of the current Good, sets its own bit
 * in dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-registers listeners on the Good's observable fields and writes only the views whose bits are
 * set. Bit 0x2000, set by invalidateAll, is part of every mask, so a full invalidation rewrites
 * everything. The included line and comment_list layouts are child bindings that are invalidated,
 * checked for pending work and executed together with this one.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.bean.Good;
import com.elnodor.xrsd.util.BindingUtils;

import cyw.itwukai.com.clibrary.databinding.LineBinding;
import cyw.itwukai.com.clibrary.widget.MyBanner;

public class CommodityBinding extends ViewDataBinding {

    /**
     * Holds the two included layouts set up in the static block, sized to the same 43 slots that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(43);
    /**
     * Maps view ids to binding slots 16 to 42 for views found by id rather than by tag; filled in
     * the static block.
     */
    private static final SparseIntArray sViewsWithIds;


    public final TextView attrTxt;
    public final TextView attrValue;
    public final TextView attrs;
    public final MyBanner banner;
    public final LinearLayout blockInfoLayout;
    public final LinearLayout blockCar;
    public final RelativeLayout blockInfo;
    public final LinearLayout blockJoin;
    public final LinearLayout blockName;
    public final TextView brandTxt;
    public final TextView brandValue;
    public final TextView car;
    public final TextView center;
    /**
     * Child binding for the included comment_list layout in slot 15; it receives commentCount and
     * has its pending bindings run at the end of each executeBindings pass.
     */
    public final CommentListBinding commentList;
    public final TextView dot3;
    public final TextView enterCar;
    public final TextView info;
    public final TextView line1;
    public final TextView line2;
    public final TextView locate;
    public final TextView locateValue;
    public final TextView money;
    public final RelativeLayout moneyInfo;
    public final TextView moneyLine;
    public final RelativeLayout moneyProgress;
    public final TextView moneyValue;
    public final TextView name;
    public final TextView shopInfo;
    public final TextView often;
    public final TextView origin;
    public final RelativeLayout pick;
    public final TextView pickTxt;
    public final ProgressBar progress;
    public final TextView puzzleInfo;
    public final NestedScrollView scroll;
    public final TextView share;
    public final TextView shop;
    public final TextView specialTag;
    public final TextView shopName;
    public final TextView tips;
    /**
     * Slot 0, the layout root; its tag is cleared in the constructor.
     */
    private final LinearLayout rootLayout;
    /**
     * Slot 1, the view that hosts the comment_list include.
     */
    private final LinearLayout contentLayout;
    /**
     * Child binding for the included line layout in slot 14, which sits inside blockInfoLayout.
     */
    private final LineBinding line;
    private int progressMax;
    private Good good;
    private int progress2;
    private int commentCount;
    /**
     * One bit per pending change: 0x1 to 0x100 for the Good's observable fields (shop, trueMoney,
     * locate, commentList, info, attr, brand, special, name), then 0x200 progressMax, 0x400 good,
     * 0x800 progress, 0x1000 commentCount and 0x2000 full rebind. Starts at -1 (all bits) until
     * the constructor's invalidateAll sets it to 0x2000.
     */
    private long dirtyFlags = -1L;

    /**
     * Passes 9 as the number of observable slots, matching localFieldId cases 0 to 8 in
     * onFieldChange. mapBindings fills 43 slots: 0 to 13 are tag-marked views whose tags are
     * cleared after lookup, 14 and 15 are the line and comment_list child bindings, and 16 to 42
     * come from sViewsWithIds. The final invalidateAll schedules the first full bind.
     */
    public CommodityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 9);
        Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        attrTxt = (TextView) bindings[30];
        attrValue = (TextView) bindings[11];
        attrValue.setTag(null);
        attrs = (TextView) bindings[36];
        banner = (MyBanner) bindings[17];
        blockInfoLayout = (LinearLayout) bindings[13];
        blockInfoLayout.setTag(null);
        blockCar = (LinearLayout) bindings[39];
        blockInfo = (RelativeLayout) bindings[26];
        blockJoin = (LinearLayout) bindings[18];
        blockName = (LinearLayout) bindings[23];
        brandTxt = (TextView) bindings[27];
        brandValue = (TextView) bindings[9];
        brandValue.setTag(null);
        car = (TextView) bindings[40];
        center = (TextView) bindings[28];
        commentList = (CommentListBinding) bindings[15];
        dot3 = (TextView) bindings[34];
        enterCar = (TextView) bindings[42];
        info = (TextView) bindings[5];
        info.setTag(null);
        line1 = (TextView) bindings[21];
        line2 = (TextView) bindings[19];
        locate = (TextView) bindings[29];
        locateValue = (TextView) bindings[10];
        locateValue.setTag(null);
        money = (TextView) bindings[6];
        money.setTag(null);
        moneyInfo = (RelativeLayout) bindings[31];
        moneyLine = (TextView) bindings[25];
        moneyProgress = (RelativeLayout) bindings[32];
        moneyValue = (TextView) bindings[7];
        moneyValue.setTag(null);
        name = (TextView) bindings[2];
        name.setTag(null);
        shopInfo = (TextView) bindings[3];
        shopInfo.setTag(null);
        often = (TextView) bindings[22];
        origin = (TextView) bindings[33];
        pick = (RelativeLayout) bindings[37];
        pickTxt = (TextView) bindings[38];
        progress = (ProgressBar) bindings[12];
        progress.setTag(null);
        puzzleInfo = (TextView) bindings[35];
        scroll = (NestedScrollView) bindings[16];
        share = (TextView) bindings[41];
        shop = (TextView) bindings[20];
        specialTag = (TextView) bindings[8];
        specialTag.setTag(null);
        shopName = (TextView) bindings[4];
        shopName.setTag(null);
        tips = (TextView) bindings[24];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        line = (LineBinding) bindings[14];
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2000 rather than OR-ing it in; every mask in executeBindings
     * includes that bit, so the next pass rewrites all views. The child bindings are invalidated
     * as well, because executeBindings only runs their pending bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8192L;
        }

        line.invalidateAll();

        commentList.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either child binding does; the
     * own check takes the same lock that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        if (line.hasPendingBindings())
            return true;


        if (commentList.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * Routes variable ids 21, 18, 7 and 13 to setProgressMax, setGood, setProgress and
     * setCommentCount; any other id returns false and changes nothing. The three integer ids need
     * a non-null Integer: unboxing null throws NullPointerException, and another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 21:
                setProgressMax((int) variable);
                break;
            case 18:
                setGood((Good) variable);
                break;
            case 7:
                setProgress((Integer) variable);
                break;
            case 13:
                setCommentCount((Integer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners of its variable id, then request a rebind. Bit 0x200 is checked only by the
     * ProgressBar setMax step and is outside 0x25f7, so no Good field is reread.
     */
    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public int getProgressMax() {
        return progressMax;
    }

    /**
     * Bit 0x400 is part of every Good-related mask, so replacing the Good rereads all of its
     * fields, moves the field listeners to the new object and reruns setDetailMoney and
     * setGoodType. With a null Good the text views get null, the money value gets 0.0 and the
     * special tag is hidden.
     */
    public void setGood(Good good) {
        this.good = good;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public Good getGood() {
        return good;
    }

    /**
     * Bit 0x800 gates only the ProgressBar setProgress step.
     */
    public void setProgress(int progress) {
        this.progress2 = progress;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public int getProgress() {
        return progress2;
    }

    /**
     * Bit 0x1000 gates only forwarding the count to the comment_list child.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Called when an observable registered under slot localFieldId changes. The slots match the
     * updateRegistration calls in executeBindings: 0 shop, 1 trueMoney, 2 locate, 4 info, 5 attr,
     * 6 brand, 7 special and 8 name, with 3 for the comment list. Returning true tells the base
     * class that a bit was marked and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShop((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTrueMoney((ObservableDouble) object, fieldId);
            case 2:
                return onChangeLocate((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeCommentList((CommentListBinding) object, fieldId);
            case 4:
                return onChangeInfo((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeAttr((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeBrand((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeSpecial((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a notification with field id 0 marks the bit (0x1 here); other field ids return false
     * and leave the flags unchanged. Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeShop(ObservableField<String> Shop, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTrueMoney(ObservableDouble TrueMoney, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLocate(ObservableField<String> Locate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommentList(CommentListBinding CommentList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInfo(ObservableField<String> Info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAttr(ObservableField<String> Attr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBrand(ObservableField<String> Brand, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSpecial(ObservableBoolean Special, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a change that arrives
     * during this pass sets fresh bits and is applied by the next pass instead of being lost.
     * Fields are copied into locals so that one pass works with one consistent set of values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressMax = this.progressMax;

        String goodInfo = null;

        ObservableField<String> goodAttr = null;
        String goodAttrValue = null;

        String goodShop = null;
        ObservableField<String> goodLocate = null;

        ObservableBoolean goodSpecialField = null;
        // Default when good or its special field is null, which makes specialTag GONE.
        boolean goodSpecial = false;
        String goodLocateValue = null;
        ObservableDouble goodTrueMoneyField = null;
        ObservableField<String> goodBrand = null;
        ObservableField<String> goodShopField = null;
        Good good = this.good;
        ObservableField<String> goodInfoField = null;
        int progress = this.progress2;

        ObservableField<String> goodNameField = null;
        String goodName = null;
        int commentCount = this.commentCount;

        String goodBrandValue = null;
        // Default passed to setTrueMoney when good or its trueMoney field is null.
        double goodTrueMoneyValue = 0.0;
        // 0x25f7 is the union of every Good-related bit plus 0x2000; when only progress,
        // progressMax or commentCount changed, the Good is not read at all.
        if ((dirtyFlags & 0x25f7L) != 0) {

            // Example: good.shop.set(...) fires onChangeShop, which sets 0x1. On the next pass
            // 0x2401 matches while masks such as 0x2402 do not, so only shopName is rewritten.
            if ((dirtyFlags & 0x2401L) != 0) {

                if (good != null) {
                    // read good.shop
                    goodShopField = good.shop;
                }
                // Re-registers slot 0 on the current Good's shop field. Passing null when good is
                // null drops the listener on the previous field, so changes to a replaced Good no
                // longer mark this binding.
                updateRegistration(0, goodShopField);


                if (goodShopField != null) {
                    // read good.shop.get()
                    goodShop = goodShopField.get();
                }
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                if (good != null) {
                    // read good.trueMoney
                    goodTrueMoneyField = good.trueMoney;
                }
                updateRegistration(1, goodTrueMoneyField);


                if (goodTrueMoneyField != null) {
                    // read good.trueMoney.get()
                    goodTrueMoneyValue = goodTrueMoneyField.get();
                }
            }
            if ((dirtyFlags & 0x2404L) != 0) {

                if (good != null) {
                    // read good.locate
                    goodLocate = good.locate;
                }
                updateRegistration(2, goodLocate);


                if (goodLocate != null) {
                    // read good.locate.get()
                    goodLocateValue = goodLocate.get();
                }
            }

            if ((dirtyFlags & 0x2410L) != 0) {


                if (good != null) {
                    // read good.info
                    goodInfoField = good.info;
                }
                updateRegistration(4, goodInfoField);


                if (goodInfoField != null) {
                    // read good.info.get()
                    goodInfo = goodInfoField.get();
                }
            }
            if ((dirtyFlags & 0x2420L) != 0) {


                if (good != null) {
                    // read good.attr
                    goodAttr = good.attr;
                }
                updateRegistration(5, goodAttr);


                if (goodAttr != null) {
                    // read good.attr.get()
                    goodAttrValue = goodAttr.get();
                }
            }
            if ((dirtyFlags & 0x2440L) != 0) {


                if (good != null) {
                    // read good.brand
                    goodBrand = good.brand;
                }
                updateRegistration(6, goodBrand);


                if (goodBrand != null) {
                    // read good.brand.get()
                    goodBrandValue = goodBrand.get();
                }
            }
            if ((dirtyFlags & 0x2480L) != 0) {


                if (good != null) {
                    // read good.special
                    goodSpecialField = good.special;
                }
                updateRegistration(7, goodSpecialField);


                if (goodSpecialField != null) {
                    // read good.special.get()
                    goodSpecial = goodSpecialField.get();
                }
                if ((dirtyFlags & 0x2480L) != 0) {
                    if (goodSpecial) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2500L) != 0) {


                if (good != null) {
                    // read good.name
                    goodNameField = good.name;
                }
                updateRegistration(8, goodNameField);


                if (goodNameField != null) {
                    // read good.name.get()
                    goodName = goodNameField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2420L) != 0) {

            TextViewBindingAdapter.setText(this.attrValue, goodAttrValue);
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            TextViewBindingAdapter.setText(this.brandValue, goodBrandValue);
        }
        // commentCount is forwarded whenever 0x1000 or 0x2000 is set, independently of the Good.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.commentList.setCount(commentCount);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            TextViewBindingAdapter.setText(this.info, goodInfo);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            TextViewBindingAdapter.setText(this.locateValue, goodLocateValue);
        }
        // 0x2400 is set only by setGood or a full rebind, so these two helpers receive the whole
        // Good, possibly null. They are not rerun when a single observable field of the same Good
        // changes.
        if ((dirtyFlags & 0x2400L) != 0) {

            BindingUtils.setDetailMoney(this.money, good);
            BindingUtils.setGoodType(this.shopInfo, good);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            BindingUtils.setTrueMoney(this.moneyValue, Double.valueOf(goodTrueMoneyValue));
        }
        if ((dirtyFlags & 0x2500L) != 0) {

            TextViewBindingAdapter.setText(this.name, goodName);
        }
        // setMax runs before setProgress, so when both change in one pass the progress is clamped
        // against the new maximum. With the maximum going from 100 to 200 and progress 150, the
        // opposite order would cut the progress to 100.
        if ((dirtyFlags & 0x2200L) != 0) {

            this.progress.setMax(progressMax);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            this.progress.setProgress(progress);
        }
        // true shows specialTag; false, including a null Good or null field, removes it from the
        // layout with GONE.
        if ((dirtyFlags & 0x2480L) != 0) {

            this.specialTag.setVisibility(goodSpecial ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            TextViewBindingAdapter.setText(this.shopName, goodShop);
        }
        // Child bindings are flushed on every pass, whatever bits were set, so their own pending
        // changes are applied in the same pass as this layout's.
        this.line.executePendingBindings();


        this.commentList.executePendingBindings();
    }

    public static CommodityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate activity_commodity under root, attaching it when attachToRoot
     * is true; the shorter overloads pass the default binding component.
     */
    public static CommodityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommodityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_commodity, root, attachToRoot, bindingComponent);
    }

    public static CommodityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root's layout params are not resolved against any
     * container, then binds the result.
     */
    public static CommodityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_commodity, null, false), bindingComponent);
    }

    public static CommodityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is layout/activity_commodity_0, the root tag of this layout.
     * Any other tag, including null, throws a RuntimeException that includes the tag in its
     * message.
     */
    public static CommodityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityBinding(bindingComponent, view);
    }

    static {
        // The line include sits inside slot 13 (blockInfoLayout) and its binding occupies slot 14;
        // the comment_list include sits inside slot 1 (contentLayout) and occupies slot 15.
        sIncludes.setIncludes(13,
                new String[]{"line"},
                new int[]{14},
                new int[]{R.layout.line});
        sIncludes.setIncludes(1,
                new String[]{"comment_list"},
                new int[]{15},
                new int[]{R.layout.comment_list});
        // Each id gets a fixed slot from 16 to 42, which the constructor casts to its field type;
        // changing a slot here requires the same change in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commodity_scroll, 16);
        sViewsWithIds.put(R.id.commodity_banner, 17);
        sViewsWithIds.put(R.id.commodity_block_join, 18);
        sViewsWithIds.put(R.id.commodity_line2, 19);
        sViewsWithIds.put(R.id.commodity_shop, 20);
        sViewsWithIds.put(R.id.commodity_line1, 21);
        sViewsWithIds.put(R.id.commodity_often, 22);
        sViewsWithIds.put(R.id.commodity_block_name, 23);
        sViewsWithIds.put(R.id.commodity_tips, 24);
        sViewsWithIds.put(R.id.commodity_money_line, 25);
        sViewsWithIds.put(R.id.commodity_block_info, 26);
        sViewsWithIds.put(R.id.commodity_brand_txt, 27);
        sViewsWithIds.put(R.id.commodity_center, 28);
        sViewsWithIds.put(R.id.commodity_locate_txt, 29);
        sViewsWithIds.put(R.id.commodity_attr_txt, 30);
        sViewsWithIds.put(R.id.commodity_money_info, 31);
        sViewsWithIds.put(R.id.commodity_money_progress, 32);
        sViewsWithIds.put(R.id.commodity_origin, 33);
        sViewsWithIds.put(R.id.commodity_dot3, 34);
        sViewsWithIds.put(R.id.commodity_puzzle_info, 35);
        sViewsWithIds.put(R.id.commodity_attrs, 36);
        sViewsWithIds.put(R.id.commodity_pick, 37);
        sViewsWithIds.put(R.id.commodity_pick_txt, 38);
        sViewsWithIds.put(R.id.commodity_block_car, 39);
        sViewsWithIds.put(R.id.commodity_car, 40);
        sViewsWithIds.put(R.id.commodity_share, 41);
        sViewsWithIds.put(R.id.commodity_enter_car, 42);
    }
}
