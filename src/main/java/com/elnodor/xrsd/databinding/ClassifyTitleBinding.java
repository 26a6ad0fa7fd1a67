/*
 * Binds the classify_title layout, a root RadioGroup holding two RadioButtons, and exposes the
 * three views as public fields. It has no layout variables and no observed fields. Every static
 * inflate or bind overload ends in the constructor, which maps the views into slots and calls
 * invalidateAll. dirtyFlags only records whether a rebind is pending, and executeBindings clears
 * it without writing to any view.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elnodor.xrsd.R;

public class ClassifyTitleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each button's view id to its slot in the array mapBindings returns. Slot 0 is always
     * the root RadioGroup, so the buttons take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RadioButton classifyClassify;
    public final RadioGroup radioGroup;
    public final RadioButton classifyShop;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single
     * flag 0x1.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.classify_classify, 1);
        sViewsWithIds.put(R.id.classify_shop, 2);
    }

    public ClassifyTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of local observable fields. It is zero because the
        // layout observes nothing, which is why onFieldChange below just returns false.
        super(bindingComponent, root, 0);

        // The slot count is 3: the root plus the two buttons registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.classifyClassify = (RadioButton) bindings[1];
        this.radioGroup = (RadioGroup) bindings[0];
        this.radioGroup.setTag(null);
        this.classifyShop = (RadioButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ClassifyTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                               DataBindingComponent bindingComponent) {
        return (ClassifyTitleBinding) DataBindingUtil.inflate(inflater, R.layout.classify_title, root, attachToRoot, bindingComponent);
    }

    public static ClassifyTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The result then goes through bind, so a
        // layout whose root tag does not match is rejected there.
        return bind(inflater.inflate(R.layout.classify_title, null, false), bindingComponent);
    }

    public static ClassifyTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a view whose tag equals this layout's root tag. Any other view,
        // including one with a null tag, throws a RuntimeException instead of being mapped with
        // the wrong casts.
        if (!"layout/classify_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassifyTitleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, so hasPendingBindings is true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Takes the flags and resets them under the same lock that invalidateAll uses.
            // hasPendingBindings then reports false once a pass has run.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
