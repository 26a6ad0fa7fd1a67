/*
 * Triggers onLoadMore from a RecyclerView's scroll events once the last adapter item is on screen
 * and the list holds more items than are attached at once; each onScrolled refreshes the counters
 * that isAllItemsVisible compares.
 */
package cyw.itwukai.com.clibrary.listener;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private String TAG = EndlessScrollListener.class.getName();
    private int visibleItemCount, totalItemCount, firstVisibleItem;
    private GridLayoutManager layoutManager;
    private boolean enabled = true;

    public EndlessScrollListener(RecyclerView recyclerView) {
        // Requires a GridLayoutManager to be set on the list already; any other manager type
        // throws ClassCastException here.
        this.layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
    }

    public abstract void onLoadMore();

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = this.layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // 滚动到列表末尾且列表超出一屏时加载更多
        if (totalItemCount - visibleItemCount <= firstVisibleItem && visibleItemCount < totalItemCount) {
            // E.g. 50 items, 10 attached, first visible 40: 50 - 10 <= 40 and 10 < 50, so it
            // fires.
            onLoadMore();
        }
    }

    public boolean isAllItemsVisible() {
        return visibleItemCount == totalItemCount;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
