/*
 * Wraps any adapter passed to setAdapter in a HeaderAdapter that places the views in headerViews
 * before the adapter's items. Positions past the headers are shifted back by the header count
 * before reaching the inner adapter, and the inner adapter's change notifications are shifted
 * forward by the same count. With a GridLayoutManager already set, headers take the full span
 * count while items keep the span sizes of the lookup set before. The wrapper reads headerViews
 * live but is never told when it grows, so headers are meant to be added before setAdapter.
 */
package com.prisavia.shimeji.utils.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views above the adapter's items. setAdapter wraps the adapter; with a
 * GridLayoutManager each header spans the full width.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * The header at index i sits at position i and gets view type -1 - i.
     */
    public final List<View> headerViews = new ArrayList<>();

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Call before setAdapter. */
    public void addHeaderView(View view) {
        // No notification is sent here, so a header added after setAdapter is not announced to the
        // list.
        headerViews.add(view);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        HeaderAdapter wrapper = new HeaderAdapter(adapter);
        LayoutManager layoutManager = getLayoutManager();
        // Only a layout manager set before this call gets the header-aware lookup; one set later
        // keeps its own lookup and gives each header a single cell.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with 2 headers and 3 spans, positions 0 and 1 take 3 spans, and
                    // position 5 asks the earlier lookup about item 3.
                    return wrapper.isHeader(position)
                            ? grid.getSpanCount()
                            : inner.getSpanSize(position - headerViews.size());
                }
            });
        }
        super.setAdapter(wrapper);
    }

    /**
     * Headers first (view types -1, -2, ...), then the wrapped adapter's items with their
     * positions shifted by the header count.
     */
    public class HeaderAdapter extends Adapter<ViewHolder> {

        @SuppressWarnings("rawtypes")
        public final Adapter inner;

        @SuppressWarnings("rawtypes")
        public HeaderAdapter(Adapter inner) {
            this.inner = inner;
            // Keeps the outer list in step with the inner adapter; for example, with 2 headers an
            // insertion at inner position 0 is reported at position 2.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start + headerViews.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // A move is reported as a full data change instead of a shifted move.
                    notifyDataSetChanged();
                }
            });
        }

        public boolean isHeader(int position) {
            return position < headerViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Negative types keep headers apart from the inner adapter's types as long as those
            // are non-negative; header 0 gives -1, header 2 gives -3.
            if (isHeader(position)) return -1 - position;
            return inner.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Turns the view type back into a header index; negative types outside the header
            // range go on to the inner adapter.
            if (viewType < 0 && -1 - viewType < headerViews.size()) {
                View header = headerViews.get(-1 - viewType);
                // A header without layout params gets full width and wrapped height.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                // ViewHolder is abstract, so an empty anonymous subclass holds the header view as
                // it is.
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header holders are not bound; their content is whatever the caller put in the view.
            if (!isHeader(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }
    }
}
