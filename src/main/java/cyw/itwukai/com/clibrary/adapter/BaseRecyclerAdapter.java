/*
 * Abstract base for RecyclerView adapters whose view holders carry a data binding of type T. It
 * stores the context for subclasses and an optional item click listener that they read through
 * getItemClickListener.
 */
package cyw.itwukai.com.clibrary.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<T extends ViewDataBinding> extends
        RecyclerView.Adapter<BindingViewHolder<T>> {

    protected Context context;
    private OnItemClickListener itemClickListener;
    /**
     * The listener starts as null here and can be set later with setItemClickListener.
     */
    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        itemClickListener = listener;
    }

    public void setItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }
}
