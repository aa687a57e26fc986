/*
 * Grid spacing that respects variable span sizes: it asks a SpanSizeLookup for each item's span
 * index and size, and uses isInLastRow to tell whether the item ends its row. Items that start a
 * row get half the padding on the right, and items that end a row get it on the left. Items in
 * between get it on both sides, and items that both start and end a row get no horizontal inset.
 * The padding and the bottom gap are fractions of the parent's measured width.
 */
package com.prisavia.shimeji.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDecoration2 extends RecyclerView.ItemDecoration
{
    public final float spacingRatio;
    public final float bottomRatio;
    public final int spanCount;
    /**
     * Must describe the same spans as the GridLayoutManager's own lookup, or the span indexes
     * computed here disagree with the real layout.
     */
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * @param spanCount    列数
     * @param spacingRatio 水平间距比例
     */
    public GridLayoutItemDecoration2(int spanCount, float spacingRatio, float bottomRatio)
    {
        this(spanCount, spacingRatio, bottomRatio, null);
    }

    /**
     * @param spanCount      列数
     * @param spacingRatio   水平间距比例
     */
    public GridLayoutItemDecoration2(
            int spanCount,
            float spacingRatio,
            float bottomRatio,
            GridLayoutManager.SpanSizeLookup spanSizeLookup
    )
    {
        this.spanCount = spanCount;
        this.spacingRatio = spacingRatio;
        this.bottomRatio = bottomRatio;
        // A null lookup becomes DefaultSpanSizeLookup, where every item takes one span.
        if (spanSizeLookup == null) {
            this.spanSizeLookup = new GridLayoutManager.DefaultSpanSizeLookup();
        } else {
            this.spanSizeLookup = spanSizeLookup;
        }
        // Caches span indexes so repeated getSpanIndex calls during layout don't recompute from
        // position 0; a lookup passed in by the caller is changed too.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    )
    {
        super.getItemOffsets(outRect, view, parent, state);

        int offset = (int) (parent.getMeasuredWidth() * spacingRatio);
        int bottomSpacing = (int) (parent.getMeasuredWidth() * bottomRatio);
        // Example: width 1000, spacingRatio 0.03 and spanCount 3 give offset 30 and padding 20, so
        // each side inset set below is 10.
        int padding = offset * (spanCount - 1) / spanCount;
        int itemPosition = parent.getChildAdapterPosition(view);

        int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount);
        int spanSize = spanSizeLookup.getSpanSize(itemPosition);
        boolean isFirstColumn = spanIndex == 0;
        // parent.getAdapter() must be non-null at this point.
        boolean isInLastRow = isInLastRow(
                itemPosition,
                spanSize,
                parent.getAdapter().getItemCount(),
                spanIndex
        );

        outRect.top = 0;
        outRect.bottom = bottomSpacing;
        outRect.left = 0;
        outRect.right = 0;

        // An item that starts and ends its row, such as a full-width one, gets only the bottom
        // gap.
        if (isFirstColumn && isInLastRow) {
            return;
        }

        if (isFirstColumn) {
            outRect.right = padding / 2;
        } else if (isInLastRow) {
            outRect.left = padding / 2;
        } else {
            outRect.left = padding / 2;
            outRect.right = padding / 2;
        }
    }

    /**
     * Replays row packing from position 0: spans accumulate, reset to 0 on an exact fill, and
     * restart at an item's own size when that item overflows the row. It then reports whether
     * adding spanSize fills the current row exactly. Example with spanCount 3 and sizes 1 and 2
     * before a size-1 item: the sum goes to 1, then to 3 and resets to 0, then 0 + 1 = 1, so the
     * result is false.
     */
    public final boolean isRowComplete(int itemPosition, int spanSize)
    {
        if (spanSize == spanCount) {
            return true;
        }

        int rowSpanCount = 0;
        // 逐个计算
        for (int i = 0; i < itemPosition; i++) {
            int size = spanSizeLookup.getSpanSize(i);
            rowSpanCount = rowSpanCount + size;
            if (rowSpanCount == spanCount) {
                // 换行
                rowSpanCount = 0;
            } else if (rowSpanCount > spanCount) {
                // 换行
                rowSpanCount = size;
            }
        }
        rowSpanCount = rowSpanCount + spanSize;
        return rowSpanCount == spanCount;
    }

    /**
     * True means the item ends its row: it spans the whole row, it sits on the last span, or the
     * next item starts a new row at span index 0. Example with spanCount 3 and all sizes 1:
     * position 4 has span index 1 and position 5 has index 2, so position 4 gives false and
     * position 5 gives true.
     */
    public final boolean isInLastRow(int itemPosition, int spanSize, int itemCount, int spanIndex)
    {
        if (spanSize == spanCount) {
            return true;
        }

        if (spanIndex == spanCount - 1) {
            return true;
        }

        int nextItemPosition = itemPosition + 1;
        // When the next position is past the end, the row counts as ended only if
        // that position would fall on the last span.
        if (nextItemPosition >= itemCount) {
            // 是否是最后一列
            return spanSizeLookup.getSpanIndex(nextItemPosition, spanCount) >= spanCount - 1;
        }

        // 本行都排满了
        return spanSizeLookup.getSpanIndex(nextItemPosition, spanCount) == 0;
    }
}
