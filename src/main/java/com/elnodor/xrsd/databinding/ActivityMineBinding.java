/*
 * Keeps the profile layout in step with four text values. image goes to the avatar through
 * BindingUtils.setIcon, and name, phone and addr go to the name input and two text views. Each
 * setter stores its value, sets its own dirty bit (0x1, 0x2, 0x4, 0x8) and requests a rebind.
 * executeBindings takes and clears the bits and updates only the views whose bit, or the
 * all-values bit 0x10, is set. All five views are found through their binding tags, since no view
 * is looked up by id alone.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;

/**
 * Binding for R.layout.activity_mine: the profile page with avatar, nickname, phone and address.
 */
public class ActivityMineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no views found only by id, so mapBindings fills every slot from binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView addrText;
    public final android.widget.ImageView avatarImage;
    public final android.widget.EditText nameInput;
    private final android.widget.TextView phoneText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private String mImage;
    private String mName;
    private String mPhone;
    private String mAddr;
    // values
    private long mDirtyFlags = -1L;

    public ActivityMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0, then the avatar, name input, phone and address at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addrText = (android.widget.TextView) bindings[4];
        this.addrText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[2];
        this.nameInput.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[3];
        this.phoneText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full bind, so every view is set even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-values bit 0x10; every mask in executeBindings includes it, so
                // all four views update on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some setter or invalidateAll has run since the last bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 19, 24, 31 and 1 are the generated ids for image, name, phone and addr; any other id
            // returns false.
            case 19 :
                setImage((String) variable);
                break;
            case 24 :
                setName((String) variable);
                break;
            case 31 :
                setPhone((String) variable);
                break;
            case 1 :
                setAddr((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImage(String Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 marks image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public String getImage() {
        return mImage;
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x2 marks name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public String getName() {
        return mName;
    }
    public void setPhone(String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // Bit 0x4 marks phone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public String getPhone() {
        return mPhone;
    }
    public void setAddr(String Addr) {
        this.mAddr = Addr;
        synchronized(this) {
            // Bit 0x8 marks addr.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public String getAddr() {
        return mAddr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step; a setter running during the updates
            // below sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String image = mImage;
        String name = mName;
        String phone = mPhone;
        String addr = mAddr;
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs for 0x1 or 0x10; loading the picture from the string is left to
            // BindingUtils.setIcon.
            BindingUtils.setIcon(this.avatarImage, image);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs for 0x2 or 0x10; because the target is an EditText, a bind after setName puts
            // name into the field in place of what it showed.
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Runs for 0x4 or 0x10. For example, after setPhone and setAddr the flags are 0xC, so
            // 0xC & 0x14 and 0xC & 0x18 are nonzero while 0xC & 0x11 and 0xC & 0x12 are zero, and
            // only the phone and address texts change.
            TextViewBindingAdapter.setText(this.phoneText, phone);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs for 0x8 or 0x10.
            TextViewBindingAdapter.setText(this.addrText, addr);
        }
    }

    public static ActivityMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMineBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }
    public static ActivityMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and creates the binding in bind below.
        return bind(inflater.inflate(R.layout.activity_mine, null, false), bindingComponent);
    }
    public static ActivityMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout tag identifies a root inflated from activity_mine; any other view throws
        // before any cast is done.
        if (!"layout/activity_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): name
        flag 2 (0x4L): phone
        flag 3 (0x8L): addr
        flag 4 (0x10L): null
    flag mapping end*/
}
