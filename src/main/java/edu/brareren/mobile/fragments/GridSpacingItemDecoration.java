/*
 * Adds even gaps around the cells of a fixed-width grid: the space left after the items is split
 * into spanCount+1 equal gaps, shared between neighbouring cells.
 */
package edu.brareren.mobile.fragments;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private float mItemSize;

    public GridSpacingItemDecoration(int spanCount, int itemSize) {
        mSpanCount = spanCount;
        mItemSize = itemSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view); // item position
        int column = position % mSpanCount; // item column

        float displayWidth = (float) parent.getWidth();
        // Example: a width of 1080 px with 3 columns of 300 px leaves 180 px of space, so
        // eachSpacing is 45.
        int totalSpacing = (int) (displayWidth - (mItemSize * mSpanCount));
        int eachSpacing = totalSpacing / (mSpanCount + 1);

        // With eachSpacing 45 and 3 columns, left/right come out 45/15, 30/30 and 15/45, so each
        // inner gap sums to 45, like the outer edges.
        outRect.left = eachSpacing - column * eachSpacing / mSpanCount; // eachSpacing - column * ((1f / spanCount) * eachSpacing)
        outRect.right = (column + 1) * eachSpacing / mSpanCount; // (column + 1) * ((1f / spanCount) * eachSpacing)

        // Only the first row gets a top gap; every other row gets its gap from the bottom gap of
        // the row above.
        if (position < mSpanCount) { // top edge
            outRect.top = eachSpacing;
        }

        outRect.bottom = eachSpacing; // item bottom
    }
}
