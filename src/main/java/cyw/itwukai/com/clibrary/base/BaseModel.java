/*
 * Holds a view binding, its context and an optional HTTP callback for model classes tied to one
 * screen.
 */
package cyw.itwukai.com.clibrary.base;

import android.content.Context;
import android.databinding.ViewDataBinding;

import cyw.itwukai.com.clibrary.listener.HttpCallback;

public class BaseModel<T extends ViewDataBinding> {
    protected final String tag = "BaseModel";
    protected Context context;
    protected HttpCallback listener;
    protected T binding;

    /**
     * Context comes from the binding's root view; the cast to T is unchecked, so a wrong binding
     * type fails only where getBinding's result is used.
     */
    public BaseModel(ViewDataBinding binding, HttpCallback listener) {
        this.context = binding.getRoot().getContext();
        this.binding = (T) binding;
        this.listener = listener;
    }

    public BaseModel(ViewDataBinding binding) {
        this(binding, null);
    }

    public T getBinding() {
        return binding;
    }
}
