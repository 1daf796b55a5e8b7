// Stand-in for the XY library's XYRecyclerViewCell (not served by any registry): a ViewHolder bound by ButterKnife.
package com.xllyll.library.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class XYRecyclerViewCell extends RecyclerView.ViewHolder {

    public XYRecyclerViewCell(View itemView) {
        super(itemView);
        // Finds the subclass's committed <Cell>_ViewBinding by reflection and fills its @BindView fields.
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
