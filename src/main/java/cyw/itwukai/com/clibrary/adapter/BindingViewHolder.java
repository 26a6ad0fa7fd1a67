package cyw.itwukai.com.clibrary.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerView holder that keeps the binding of its item view.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }

    /**
     * A holder for a view inflated from a bound layout (header and footer views); its binding is
     * the one already made for the view, or a new one.
     */
    public static BindingViewHolder create(Context context, View view) {
        return new BindingViewHolder<>(DataBindingUtil.bind(view));
    }
}
