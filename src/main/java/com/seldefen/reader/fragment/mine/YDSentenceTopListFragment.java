/*
 * Shows one page of sentence top-list entries for the type given at construction and reports row
 * taps to a listener. The type is stored in the fragment arguments; setup reads it back, makes
 * this fragment both the data source and the delegate of the recycler view, and requests the first
 * five items. Each reply replaces the whole list and triggers a redraw. The data-source methods
 * read that same list, so the row count and the bound models come from one place.
 */
package com.seldefen.reader.fragment.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.fragment.BaseFragment;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.sentence.SentenceTopModel;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.fragment.mine.cell.SentenceTopCell;
import com.seldefen.reader.http.SentenceAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class YDSentenceTopListFragment extends BaseFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    private List<SentenceTopModel> sentenceTopModels = new ArrayList<SentenceTopModel>();
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yd_sentence_list;
    }

    /**
     * Stores type in the field and in the arguments bundle under "type"; setup later overwrites
     * the field from the bundle, so the bundle holds the value that is used.
     */
    public YDSentenceTopListFragment(int t){
        super();
        type = t;
        Bundle arguments = new Bundle();
        arguments.putInt("type", t);
        setArguments(arguments);
    }

    /** The system recreates a page with this one; the type then comes from the arguments. */
    public YDSentenceTopListFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup(){
        // The key must match the one written by the one-argument constructor.
        type = getArguments().getInt("type");

        // Runs before loadData, so the recycler view already knows its source and delegate when
        // the first reply redraws it.
        recyclerView.init(this, this);

        loadData();
    }

    /**
     * Set by the owning fragment; while it is unset, row taps do nothing.
     */
    private YDSentenceTopListFragmentListener topListFragmentListener;
    public void setTopListFragmentListener(YDSentenceTopListFragmentListener listener){
        this.topListFragmentListener = listener;
    }

    public interface YDSentenceTopListFragmentListener {
        void sentenceTopListFragmentCheck(SentenceTopModel sentenceTopModel);
    }

    @Override
    public void reload(){
        loadData();
    }

    private void loadData(){
        // Always asks for the page at HQFCore.pageBegin with 5 items; the total count in the reply
        // is not used.
        SentenceAction.topList(HQFCore.pageBegin, 5, type, new HttpResponseListHandler<SentenceTopModel>() {
            @Override
            public void onResponse(List<SentenceTopModel> data, int count, String errmsg) {
                // The list is cleared before the null check, so a failed request empties the list
                // instead of keeping the old rows.
                sentenceTopModels.clear();

                if (null != data) {
                    sentenceTopModels.addAll(data);
                }
                // The redraw is skipped when recyclerView is null, e.g. when the reply arrives
                // after the views have been cleared.
                if (null != recyclerView) {
                    recyclerView.reloadData();
                }

            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        // One section, so rows map straight to list indexes: row 2 shows sentenceTopModels.get(2).
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return sentenceTopModels.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // Every row uses the same kind of cell, configured by this page's type.
        return SentenceTopCell.init(parent, type);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        SentenceTopCell sentenceTopCell = (SentenceTopCell)cell;
        // indexPath.row indexes the same list whose size xy_numberOfRowsInSection reported.
        sentenceTopCell.setTopModel(sentenceTopModels.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if (topListFragmentListener != null) {
            // The listener receives the model itself, not its row index.
            topListFragmentListener.sentenceTopListFragmentCheck(sentenceTopModels.get(indexPath.row));
        }
    }
}
