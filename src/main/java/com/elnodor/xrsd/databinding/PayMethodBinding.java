package com.elnodor.xrsd.databinding;

import android.databinding.d;
import android.databinding.e;
import android.databinding.p;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnodor.xrsd.R;
import com.elnodor.xrsd.util.BindingUtils;
import cyw.elnodor.com.clibrary.databinding.LineBinding;

/**
 * Binds a method name to pay_method. Bit 0x1 is the name and 0x2 the full refresh set by e().
 */
public class PayMethodBinding extends p {

    private static final b sIncludes = new b(3);

    private static final SparseIntArray sViewsWithIds;

    static {
        // The included line fills slot 2 of the three. No views are looked up by id, so
        // sViewsWithIds is null.
        sIncludes.a(0, new String[]{"line"}, new int[]{2}, new int[]{R.layout.line});

        sViewsWithIds = null;
    }

    private final LineBinding lineInclude;
    private final LinearLayout methodRoot;
    public final TextView methodLabel;

    private String methodName;
    private long mDirtyFlags = -1L;

    public PayMethodBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lineInclude = (LineBinding) bindings[2];
        this.methodRoot = (LinearLayout) bindings[0];
        this.methodRoot.setTag(null);
        this.methodLabel = (TextView) bindings[1];
        this.methodLabel.setTag(null);

        a(root);
        e();
    }

    @Override
    public void e() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.lineInclude.e();
        i();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lineInclude.f()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setMethodName((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.i();
    }

    public String getMethodName() {
        return methodName;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void d() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String methodName = this.methodName;

        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bindText(this.methodLabel, methodName);
        }
        this.lineInclude.b();
    }
    public static PayMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.a());
    }
    public static PayMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, d bindingComponent) {
        return (PayMethodBinding)e.a(inflater, R.layout.pay_method, root, attachToRoot, bindingComponent);
    }
    public static PayMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, e.a());
    }
    public static PayMethodBinding inflate(LayoutInflater inflater, d bindingComponent) {
        return bind(inflater.inflate(R.layout.pay_method, null, false), bindingComponent);
    }
    public static PayMethodBinding bind(View view) {
        return bind(view, e.a());
    }
    public static PayMethodBinding bind(View view, d bindingComponent) {
        // Precondition: the view's tag must be exactly "layout/pay_method_0", or this throws.
        if (!"layout/pay_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayMethodBinding(bindingComponent, view);
    }
}
