/*
 * Binds the activity_sf layout to four values (a checked flag, a message, a summary and a label)
 * and writes them into one checkbox and three text views. Each setter stores its value, sets one
 * bit in bindingDirtyFlags under the object's lock and requests a rebind. executeBindings then
 * takes and clears those bits in one locked step and updates only the views whose bits are set.
 * The static inflate and bind methods all end in the constructor, which maps the view tree and
 * marks everything dirty so the first pass fills every view.
 */
package com.elnodor.xrsd.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnodor.xrsd.R;

public class ActivitySfBinding extends ViewDataBinding  {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;

    /**
     * Maps the ids of sfBack and sfContinue to slots 5 and 6 of the array that mapBindings builds;
     * these two views are exposed as fields, but no binding writes to them.
     */
    private static final SparseIntArray bindingViewIds;
    private boolean checked;
    private String message;
    private String summary;
    private String label;
    /**
     * Bit 0x1 is checked, 0x2 message, 0x4 summary, 0x8 label, and 0x10 is set by invalidateAll.
     * Every read and write happens under synchronized(this), so a bit set by a setter cannot slip
     * in between the copy and the reset in executeBindings and be lost.
     */
    private long bindingDirtyFlags = -1L;

    @NonNull
    private final ScrollView bindingRootScroll;
    public final TextView sfBack;
    public final TextView sfMessage;
    public final TextView sfContinue;
    public final CheckBox sfLeases;
    public final TextView sfSummary;
    public final TextView sfLabel;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than OR-ing into them. 0x10 is part of every mask in
            // executeBindings (0x12, 0x11, 0x14, 0x18), so the next pass rewrites all four views.
            bindingDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this)
        {
            return (bindingDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(final int i, final Object object) {
        // Routes a variable id to its setter; each id is the same one that setter passes to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        switch (i)
        {
            default:
            {
                return false;
            }

            case 40:
            {
                this.setSummary((String) object);
                return true;
            }
            case 41:
            {
                this.setLabel((String) object);
                return true;
            }
            case 20:
            {
                // setChecked takes a primitive boolean, so passing a null Boolean here throws
                // NullPointerException during unboxing.
                this.setChecked((Boolean)object);
                return true;
            }
            case 10:
            {
                this.setMessage((String) object);
                return true;
            }
        }
    }

    public void setChecked(boolean aBoolean) {
        this.checked = aBoolean;
        synchronized(this) {
            // Only the 0x11 mask in executeBindings tests this bit, so a change to checked updates
            // just the checkbox.
            this.bindingDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public boolean getChecked() {
        return checked;
    }

    public void setMessage( String Message) {
        this.message = Message;
        synchronized(this) {
            this.bindingDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public String getMessage() {
        return message;
    }

    public void setSummary( String Summary) {
        this.summary = Summary;
        synchronized(this) {
            // Example: after setSummary alone the flags are 0x4. Of the masks 0x12, 0x11, 0x14 and
            // 0x18 only 0x14 matches, so only sfSummary's text is set again.
            this.bindingDirtyFlags |= 4;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public String getSummary() {
        return summary;
    }

    public void setLabel( String Label) {
        this.label = Label;
        synchronized(this) {
            this.bindingDirtyFlags |= 8;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public String getLabel() {
        return label;
    }

    @Override
    protected boolean onFieldChange( final int localFieldId,  final Object object,  final int fieldId) {
        // The constructor registers no observable fields (it passes 0 to the superclass), so every
        // call lands in default and marks nothing dirty.
        switch (localFieldId)
        {
            default:
            {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during the pass sets
        // a fresh bit and triggers another pass, instead of having its bit wiped by this one.
        synchronized(this) {
            dirtyFlags = bindingDirtyFlags;
            bindingDirtyFlags = 0;
        }
        // The values are copied into locals once, after the flags are taken, and every branch
        // below works from those copies.
        final boolean checked = this.checked;
        final String message = this.message;
        final String summary = this.summary;
        final String label = this.label;
        int sfMessageVisibility = 0;

        if ((dirtyFlags & 0x12) != 0) {
            // Example: a null message gives View.GONE, which hides sfMessage; "Hi" gives
            // View.VISIBLE and shows that text. The branch runs on bit 0x2 (message) or 0x10 (full
            // invalidate).
            boolean messageIsNull = message == null;


            if((dirtyFlags & 0x12) != 0) {
                if(messageIsNull) {

                    dirtyFlags |= 0x40;
                }
                else {

                    dirtyFlags |= 0x20;
                }
            }

            // message == null ? View.GONE : View.VISIBLE
            sfMessageVisibility = messageIsNull ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x12) != 0) {
            // The text is set even when message is null; the next line then hides the view.
            TextViewBindingAdapter.setText(this.sfMessage, message);
            this.sfMessage.setVisibility(sfMessageVisibility);
        }
        if ((dirtyFlags & 0x11) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.sfLeases, checked);
        }
        if ((dirtyFlags & 0x14) != 0) {
            TextViewBindingAdapter.setText(this.sfSummary, summary);
        }
        if ((dirtyFlags & 0x18) != 0) {
            TextViewBindingAdapter.setText(this.sfLabel, label);
        }
    }

    static {
        bindingViewIds = new SparseIntArray();
        bindingViewIds.put(R.id.sf_back, 5);
        bindingViewIds.put(R.id.sf_continue, 6);
    }
    public ActivitySfBinding( DataBindingComponent bindingComponent,  View root) {
        super(bindingComponent, root, 0);
        // Walks the root once and fills seven slots. Slot 0 is the root ScrollView, slots 1 to 4
        // hold the views the bindings write to, and slots 5 and 6 hold the views found through
        // bindingViewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, ActivitySfBinding.bindingIncludes, ActivitySfBinding.bindingViewIds);
        this.sfBack = (TextView) bindings[5];
        this.sfMessage = (TextView) bindings[3];
        // The tag is cleared on the root and on each view that the bindings write to; sfBack and
        // sfContinue keep their tags.
        this.sfMessage.setTag(null);
        this.sfLeases = (CheckBox) bindings[1];
        this.sfLeases.setTag(null);
        this.sfContinue = (TextView) bindings[6];
        this.sfSummary = (TextView) bindings[4];
        this.sfSummary.setTag(null);
        this.sfLabel = (TextView) bindings[2];
        this.sfLabel.setTag(null);
        this.bindingRootScroll = (ScrollView) bindings[0];
        this.bindingRootScroll.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then replaces the initial
        // -1 flags with 0x10 and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivitySfBinding inflate( LayoutInflater LayoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(LayoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySfBinding inflate( LayoutInflater LayoutInflater, final ViewGroup viewGroup, final boolean b,  DataBindingComponent componentRoot) {
        // DataBindingUtil inflates activity_sf into viewGroup, attaching the result only when b is
        // true, and returns the binding created for that view.
        return (ActivitySfBinding)DataBindingUtil.inflate(LayoutInflater, R.layout.activity_sf, viewGroup, b, componentRoot);
    }
    public static ActivitySfBinding inflate( LayoutInflater LayoutInflater) {
        return inflate(LayoutInflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySfBinding inflate( LayoutInflater LayoutInflater,  DataBindingComponent componentRoot) {
        // Inflates with no parent and no attachment, then builds the binding through bind.
        return bind(LayoutInflater.inflate(R.layout.activity_sf, null, false), componentRoot);
    }
    public static ActivitySfBinding bind( View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySfBinding bind( View view,  DataBindingComponent componentRoot) {
        // Rejects any view whose tag is not the activity_sf root tag, so this binding is never
        // built over a different layout. The exception message shows the tag that was found.
        if (!"layout/activity_sf_0".equals(view.getTag())) {
            throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
        return new ActivitySfBinding(componentRoot, view);
    }
}
