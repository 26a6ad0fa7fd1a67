/*
 * Binds the activity_web layout, a LinearLayout holding a WebView, to a single String url value.
 * Setting the url through setUrl or setVariable raises a dirty bit and asks the base class to
 * rebind. executeBindings later clears the flags and hands the url to DataBindingUtils.setUrl for
 * the WebView. The static inflate and bind factories all end in the constructor, which maps the
 * views and forces a first full binding pass.
 */
package cyw.itwukai.com.clibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.elnodor.xrsd.R;

import cyw.itwukai.com.clibrary.util.DataBindingUtils;

public class ActivityWebBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final WebView webView;
    private final LinearLayout container;
    // bindings
    private String url;
    /**
     * Bit 0x1 means the url changed and bit 0x2 means a full refresh. Starting at -1 sets every
     * bit, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a two-slot array: index 0 is the root LinearLayout and index 1 the WebView. No
        // view is looked up by id here because sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.webView = (WebView) bindings[1];
        this.webView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x2 and drops any pending url bit. Because executeBindings
     * tests 0x3, either bit on its own still pushes the url.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 45 is recognised, and it is routed to setUrl. Any other id changes nothing and
     * returns false. A non-String value for id 45 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 45:
                setUrl((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // bind setter
    public void setUrl(String Url) {
        // Stores the value before raising the dirty bit under the lock, so a rebind that reads the
        // flags also sees the new url. A null url is stored and passed on unchanged.
        this.url = Url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }


    public String getUrl() {
        return url;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so changes that arrive during this pass set
     * fresh bits for the next pass. Example: after setUrl alone, dirtyFlags is 0x1, and 0x1 & 0x3
     * is nonzero, so the WebView is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Url = this.url;
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingUtils.setUrl(this.webView, Url);
        }
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_web, null, false), bindingComponent);
    }

    public static ActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout marker. A view from another layout, or
        // one with a null tag, throws a RuntimeException.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Url
        flag 1 (0x2L): null
    flag mapping end*/
}
