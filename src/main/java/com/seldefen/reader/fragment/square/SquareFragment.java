/*
 * Shows a paged, pull-to-refresh list of sentences fetched through SentenceAction.square, ten per
 * page, with one SentenceInfoCell per row. pageNum and sentenceInfoModels are shared by the
 * refresh, load-more and reload paths, and all of them funnel into loadData. Each response
 * replaces the list when it is for the first page and appends otherwise. Tapping a row opens
 * SentenceInfoActivity with that sentence serialised to JSON.
 */
package com.seldefen.reader.fragment.square;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.activity.home.SentenceInfoActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.seldefen.reader.fragment.square.cell.SentenceInfoCell;
import com.seldefen.reader.http.SentenceAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.refresh.OnXYLoadMoreListener;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareFragment extends HQFTabbarFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    // 属性
    private int pageNum = HQFCore.pageBegin;
    /**
     * Rows accumulated across pages. The row count and the bind step both read from this list.
     */
    private List<SentenceInfoModel> sentenceInfoModels = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_square;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    // 设置
    private void setup() {
        recyclerView.init(this, this);
        // Reloading before loadData shows an empty list until the first response arrives.
        recyclerView.reloadData();
        loadData();

        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                pageNum = HQFCore.pageBegin;
                loadData();
            }
        });

        refreshLayout.setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. loadData undoes this if that
                // page comes back empty.
                pageNum = pageNum + 1;
                loadData();
            }
        });
    }

    /** Loads the list again from the first page, so the rows show the current user's flags. */
    @Override
    public void reload() {
        pageNum = HQFCore.pageBegin;
        loadData();
    }

    // 加载数据
    private void loadData() {
        // The page size is fixed at 10. totalCount and message are not used.
        SentenceAction.square(pageNum, 10, new HttpResponseListHandler<SentenceInfoModel>() {
            @Override
            public void onResponse(List<SentenceInfoModel> models, int totalCount, String message) {
                // The refresh indicator is dismissed on every response, including an empty one, so
                // it never stays spinning.
                refreshLayout.dismiss();

                if (models != null && models.size() > 0) {
                    // Only a non-empty first page clears the old rows, so an empty first page
                    // leaves the previous rows in place.
                    if (pageNum == HQFCore.pageBegin){
                        sentenceInfoModels.clear();
                    }
                    sentenceInfoModels.addAll(models);
                    recyclerView.reloadData();
                } else if (pageNum > HQFCore.pageBegin){
                    pageNum--;
                }
            }
        });
    }

    // <editor-fold desc="表格代理">

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        // The row count always follows the accumulated list.
        return sentenceInfoModels.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup viewGroup, XYIndexPath indexPath) {
        return SentenceInfoCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        SentenceInfoCell sentenceInfoCell = (SentenceInfoCell) viewHolder;
        // There is one section, so row indexes the accumulated list directly.
        sentenceInfoCell.setSentenceInfoModel(sentenceInfoModels.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        Map<String,Object> params = new HashMap<>();
        // The detail screen receives the row's JSON value under the key "SentenceInfoModel".
        params.put("SentenceInfoModel", DataVOUtils.jsonValue(sentenceInfoModels.get(indexPath.row)));
        pushActivity(SentenceInfoActivity.class, params);
    }

    // </editor-fold>
}
