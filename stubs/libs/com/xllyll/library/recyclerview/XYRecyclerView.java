// Stand-in for the XY library's XYRecyclerView (not served by any registry): a RecyclerView fed by sections and rows.
package com.xllyll.library.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

public class XYRecyclerView extends RecyclerView {

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);
    }

    private XYRecyclerViewDataSource dataSource;
    private XYRecyclerViewDelegate delegate;
    private OnTouchEventListener onTouchEventListener;
    private final SectionAdapter sectionAdapter = new SectionAdapter();

    public XYRecyclerView(Context context) {
        super(context);
    }

    public XYRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Installs the data source (required) and delegate (may be null). A vertical LinearLayoutManager is
     * set only when no layout manager is set yet; a later setLayoutManager replaces it.
     */
    public void init(XYRecyclerViewDataSource dataSource, XYRecyclerViewDelegate delegate) {
        this.dataSource = dataSource;
        this.delegate = delegate;
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        if (getAdapter() != sectionAdapter) {
            setAdapter(sectionAdapter);
        }
    }

    /** Re-queries the section and row counts and redraws every row. */
    public void reloadData() {
        sectionAdapter.requery();
        sectionAdapter.notifyDataSetChanged();
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.onTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event (DOWN/MOVE/UP) is reported, even those a row consumes; nothing is consumed here.
        if (onTouchEventListener != null) {
            onTouchEventListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private class SectionAdapter extends RecyclerView.Adapter<XYRecyclerViewCell> {

        private int[] rowCounts = new int[0];
        private int total;

        void requery() {
            if (dataSource == null) {
                rowCounts = new int[0];
                total = 0;
                return;
            }
            int sections = Math.max(0, dataSource.xy_numberOfSections(XYRecyclerView.this));
            rowCounts = new int[sections];
            total = 0;
            for (int s = 0; s < sections; s++) {
                rowCounts[s] = Math.max(0, dataSource.xy_numberOfRowsInSection(XYRecyclerView.this, s));
                total += rowCounts[s];
            }
        }

        XYIndexPath indexPathOf(int position) {
            int rest = position;
            for (int s = 0; s < rowCounts.length; s++) {
                if (rest < rowCounts[s]) {
                    return new XYIndexPath(s, rest);
                }
                rest -= rowCounts[s];
            }
            return new XYIndexPath(rowCounts.length - 1, rest);
        }

        @Override
        public int getItemCount() {
            return total;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the section, so cells are only recycled within their own section.
            return indexPathOf(position).section;
        }

        @Override
        public XYRecyclerViewCell onCreateViewHolder(ViewGroup parent, int viewType) {
            final XYRecyclerViewCell cell = dataSource.xy_cellForRowAtIndexPath(XYRecyclerView.this, parent,
                    new XYIndexPath(viewType, 0));
            if (delegate != null) {
                cell.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = cell.getBindingAdapterPosition();
                        if (delegate != null && position != RecyclerView.NO_POSITION && position < total) {
                            delegate.xy_didSelectRowAtIndexPath(XYRecyclerView.this, cell, indexPathOf(position));
                        }
                    }
                });
            }
            return cell;
        }

        @Override
        public void onBindViewHolder(XYRecyclerViewCell cell, int position) {
            dataSource.xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView.this, cell, indexPathOf(position));
        }
    }
}
