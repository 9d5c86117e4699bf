package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview): a RecyclerView with
 * pull-to-refresh and load-more.
 * <ul>
 * <li>A downward drag of more than 60dp, started and released (ACTION_UP) while the list is at its
 * top, calls onRefresh; a further pull does nothing until refreshComplete().</li>
 * <li>Scrolling until the last item of the set adapter is visible calls onLoadMore, unless
 * setNoMore(true); it is called again only after the set adapter's data changed and the end is
 * reached anew.</li>
 * <li>The set adapter is shown followed by one footer row (full span in a GridLayoutManager): the
 * loading text while loading more, the no-more text after setNoMore(true), hidden (zero height)
 * otherwise. The set adapter keeps its own positions; getAdapter() returns the wrapping
 * ConcatAdapter.</li>
 * </ul>
 */
public class XRecyclerView extends RecyclerView {
    private LoadingListener loadingListener;
    private Adapter<?> innerAdapter;
    private final FooterAdapter footerAdapter = new FooterAdapter();
    private String loadingText = "正在加载...";
    private String noMoreText = "没有更多了";
    private boolean loadingMore;
    private boolean noMore;
    private boolean atEnd;
    private boolean refreshing;
    private float downY = -1;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            dataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            dataChanged();
        }
    };

    public XRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        adapter.registerAdapterDataObserver(dataObserver);
        super.setAdapter(new ConcatAdapter(adapter, footerAdapter));
        applyFooterSpan();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applyFooterSpan();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void setFootViewText(String loading, String noMore) {
        loadingText = loading;
        noMoreText = noMore;
        updateFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getRawY() - downY;
                if (downY >= 0 && !canScrollVertically(-1) && pulled > dp(60) && loadingListener != null && !refreshing) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkLoadMore() {
        LayoutManager layout = getLayoutManager();
        int count = innerAdapter == null ? 0 : innerAdapter.getItemCount();
        boolean end = false;
        if (count > 0 && layout != null) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                if (getChildAdapterPosition(child) == count - 1) {
                    end = true;
                    break;
                }
            }
        }
        if (end && !atEnd && !noMore && !loadingMore && loadingListener != null) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
        atEnd = end;
    }

    private void dataChanged() {
        loadingMore = false;
        atEnd = false;
        updateFooter();
    }

    /**
     * Rebinds the footer row, posted so that it never runs inside a scroll or layout callback.
     */
    private void updateFooter() {
        post(() -> footerAdapter.notifyItemChanged(0));
    }

    private void applyFooterSpan() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Adapter<?> adapter = getAdapter();
                    return adapter != null && position == adapter.getItemCount() - 1 ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The single footer row after the set adapter's items.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            footer.setTextColor(0xFF666666);
            footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = dp(12);
            footer.setPadding(padding, padding, padding, padding);
            return new ViewHolder(footer) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView footer = (TextView) holder.itemView;
            boolean shown = noMore || loadingMore;
            footer.setText(noMore ? noMoreText : loadingText);
            // a GONE row would still take its height in the list
            footer.getLayoutParams().height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            footer.setVisibility(shown ? VISIBLE : GONE);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
