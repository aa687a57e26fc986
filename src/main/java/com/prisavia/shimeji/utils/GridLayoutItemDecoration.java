/*
 * Adds gaps between grid columns and a gap under each item, both sized as fractions of the
 * RecyclerView's measured width. The left and right insets depend on the item's column, computed
 * as its adapter position modulo spanCount.
 */
package com.prisavia.shimeji.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration
{
    public final float spacingRatio;
    public final int spanCount;
    public final float bottomRatio;

    public GridLayoutItemDecoration(int spanCount, float spacingRatio, float bottomRatio)
    {
        this.spanCount = spanCount;
        this.spacingRatio = spacingRatio;
        this.bottomRatio = bottomRatio;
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
        // Spreading (spanCount - 1) gaps over spanCount items gives every item the same total
        // horizontal inset, so cells keep equal width. Example: width 1000, spacingRatio 0.03 and
        // spanCount 3 give offset 30 and totalPadding 20. Column 0 then gets right 20, column 2
        // gets left 20, and column 1 gets left 10 and right 10.
        int totalPadding = offset * (spanCount - 1) / spanCount;
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes each item spans one column; NO_POSITION (-1) gives column -1, which lands in the
        // middle-column branch.
        int column = position % spanCount; // item column

        outRect.top = 0;
        outRect.bottom = bottomSpacing;
        outRect.left = 0;
        outRect.right = 0;

        if (column == 0) {
            outRect.right = totalPadding;
        } else if (column == spanCount - 1) {
            outRect.left = totalPadding;
        } else {
            outRect.left = totalPadding / 2;
            outRect.right = totalPadding / 2;
        }
    }
}
