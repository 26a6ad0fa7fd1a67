/*
 * Abstract RecyclerView adapter that lays out positions as the header views, then the items list,
 * then the footer views, and adds load-more paging. Subclasses create and bind the item rows and
 * report their view types; headers and footers are fixed views wrapped in holders. The
 * EndlessScrollListener's enabled flag acts as a busy flag. A scroll trigger or a tap on the
 * footer text sets it and calls the OnLoadMoreListener, loadComplete clears it, and showNoMore
 * sets it again. CApp's handler codes 1 and 2 call loadComplete and showNoMore after a delay.
 */
package cyw.itwukai.com.clibrary.adapter;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cyw.itwukai.com.clibrary.R;
import cyw.itwukai.com.clibrary.databinding.RecyclerFooterBinding;
import cyw.itwukai.com.clibrary.listener.EndlessScrollListener;
import cyw.itwukai.com.clibrary.util.LayoutParamsUtils;

import java.util.ArrayList;

public abstract class HeaderFooterRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    private OnLoadMoreListener loadMoreListener;

    /**
     * Header view types are 10000 plus the header's index, and footer types are 20000 plus the
     * footer's index. Item types from getItemType must avoid these keys, or createHolder will
     * build the row as a header or footer.
     */
    private static final int HEADER_VIEW_TYPE_BASE = 10000;
    private static final int FOOTER_VIEW_TYPE_BASE = 20000;

    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    private TextView footerText;
    protected RecyclerView recyclerView;
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    private EndlessScrollListener scrollListener;
    protected ArrayList<T> items = new ArrayList<>();

    public HeaderFooterRecyclerAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, null);
    }

    public HeaderFooterRecyclerAdapter(Context context, RecyclerView recyclerView, BaseRecyclerAdapter.OnItemClickListener listener) {
        this.context = context;
        this.recyclerView = recyclerView;
        itemClickListener = listener;

        // With a null RecyclerView no scroll listener is created, so loadComplete, showNoMore and
        // the footer tap require a non-null RecyclerView.
        if (recyclerView != null) {
            scrollListener = new EndlessScrollListener(recyclerView) {
                @Override
                public void onLoadMore() {
                    // Loading starts only when a listener is set, at least one footer exists and
                    // the busy flag is clear.
                    if (getLoadMoreListener() != null && footerViews.size() != 0 && !scrollListener.isEnabled()) {
                        scrollListener.setEnabled(true);
                        getLoadMoreListener().onLoadMore();
                    }
                }
            };

            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager g = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = g.getSpanSizeLookup();

            // Headers and footers span the whole row. Other positions keep the size from the
            // previous lookup, or 1 when there is none.
            g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (headerViews.get(viewType) != null) {
                        return g.getSpanCount();
                    } else if (footerViews.get(viewType) != null) {
                        return g.getSpanCount();
                    }

                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                }
            });

            g.setSpanCount(g.getSpanCount());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        BindingViewHolder holder;

        // The header and footer maps are checked before createItemHolder, so the view type alone
        // decides which kind of holder is built.
        if (headerViews.get(viewType) != null) {
            holder = BindingViewHolder.create(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            holder = BindingViewHolder.create(parent.getContext(), footerViews.get(viewType));
        } else {
            holder = createItemHolder(parent, viewType);
        }

        return holder;
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            holder.getBinding().getRoot().setLayoutParams(LayoutParamsUtils.createLayoutParams(LayoutParamsUtils.MODE_MATCH_WRAP));
        } else if (isFooterPosition(position)) {
            // Only the last position is bound, and its binding is cast to RecyclerFooterBinding,
            // so the last footer must come from the recycler_footer layout that createFooterView
            // inflates.
            if (getItemCount() - 1 == position) {
                RecyclerFooterBinding binding = (RecyclerFooterBinding) holder.getBinding();

                // The footer TextView is captured on the first bind only. Its click handler starts
                // a load when the busy flag is clear and a listener is set.
                if (footerText == null) {
                    footerText = binding.tips;

                    footerText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!scrollListener.isEnabled() && getLoadMoreListener() != null) {
                                footerText.setText(R.string.loading);
                                scrollListener.setEnabled(true);

                                getLoadMoreListener().onLoadMore();
                            }
                        }
                    });
                }
            }
        } else {
            // Subtracting the header count gives the index into items: with 2 headers, position 5
            // binds items index 3.
            bindItemHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + items.size() + getFooterCount();
    }

    public abstract BindingViewHolder createItemHolder(ViewGroup parent, int viewType);
    public abstract void bindItemHolder(BindingViewHolder holder, int position);

    public abstract int getItemType(int position);

    public int getDataSize() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        if (isHeaderPosition(position)) {
            // Header keys were added in increasing order, so the header at position p has type
            // 10000 + p. For a footer with 1 header and 3 items, position 4 gives footer index 4 -
            // 1 - 3 = 0, which is type 20000.
            viewType = headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            viewType = footerViews.keyAt(position - getHeaderCount() - items.size());
        } else {
            viewType = getItemType(position - getHeaderCount());
        }

        return viewType;
    }

    public void loadComplete() {
        scrollListener.setEnabled(false);

        if (footerText != null) {
            // The text is click_loading when scrollListener.isAllItemsVisible() returns true and
            // loading otherwise. In both cases the footer becomes tappable again.
            footerText.setText(scrollListener.isAllItemsVisible() ? R.string.click_loading : R.string.loading);
            footerText.setClickable(true);
        }
    }

    public void showNoMore() {
        // Keeping the flag set blocks both the scroll trigger and the footer tap, so onLoadMore is
        // not called again until loadComplete clears it.
        scrollListener.setEnabled(true);

        if (footerText != null) {
            footerText.setText(R.string.no_more);
            footerText.setClickable(false);
        }
    }

    public void addHeaderView(View view) {
        // The key uses the current count, so views added in sequence get consecutive types. Adding
        // a view does not notify the adapter, so add headers and footers before the list is shown,
        // or call notifyDataSetChanged afterwards.
        headerViews.put(HEADER_VIEW_TYPE_BASE + headerViews.size(), view);
    }

    public View createFooterView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_footer, null);
        addFooterView(view);

        return view;
    }

    public void addFooterView(View view) {
        footerViews.put(FOOTER_VIEW_TYPE_BASE + footerViews.size(), view);
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + items.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public BaseRecyclerAdapter.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void setItems(ArrayList<T> list) {
        setItems(list, true);
    }

    public void setItems(ArrayList<T> list, boolean isInitialized) {
        // The caller's list is kept as the same object, so later changes to it and addItems calls
        // affect both sides. A null list becomes an empty one.
        items = list == null ? new ArrayList<T>() : list;

        // Passing false skips notifyDataSetChanged, for callers that refresh the view themselves.
        if (isInitialized) {
            notifyDataSetChanged();
        }
    }

    public void addItems(ArrayList<T> list) {
        addItems(list, true);
    }

    public void addItems(ArrayList<T> list, boolean isInitialized) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // Appends to the current list object, which after setItems is the caller's own list.
        items.addAll(list);

        if (isInitialized) {
            notifyDataSetChanged();
        }
    }
}
