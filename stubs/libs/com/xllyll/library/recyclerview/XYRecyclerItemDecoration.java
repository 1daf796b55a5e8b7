// Stand-in for the XY library's XYRecyclerItemDecoration (not served by any registry): even spacing for a grid.
package com.xllyll.library.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XYRecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacingDp;
    private final int spanCount;

    /**
     * @param spacingDp gap in dp between items and around the grid's edges
     * @param spanCount number of columns of the grid this decorates
     */
    public XYRecyclerItemDecoration(int spacingDp, int spanCount) {
        this.spacingDp = spacingDp;
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || spacingDp <= 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spacing = Math.round(spacingDp * parent.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        // spanCount + 1 gaps shared by spanCount items: every item gets the same total width.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
