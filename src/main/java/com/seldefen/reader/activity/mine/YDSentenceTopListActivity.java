/*
 * Shows a paged list of sentence entries fetched from the server and picks the list kind from the
 * intent's "type" extra. setup titles the screen, makes this activity the recycler view's delegate
 * and data source, issues the first request, and routes pull-to-refresh and load-more to the same
 * loadData call. loadData's callback fills sentenceTopModels, which the data-source methods read
 * by row. Tapping a row opens SentenceInfoActivity with that row's model. pageNum is shared state:
 * the listeners move it before a request, and the callback reads it when the response arrives.
 */
package com.seldefen.reader.activity.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.sentence.SentenceTopModel;
import com.hqf.app.common.utils.DataVOUtils;
import com.seldefen.reader.activity.home.SentenceInfoActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.fragment.mine.cell.SentenceTopCell;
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

/**
 * 个人中心-句点中收藏或点赞的列表
 */
public class YDSentenceTopListActivity extends BaseActivity implements XYRecyclerViewDelegate,
    XYRecyclerViewDataSource {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Read from the "type" extra, with 0 as the default. It picks the title, the request filter
     * and the cell variant.
     */
    private int type = 0;

    private List<SentenceTopModel> sentenceTopModels = new ArrayList<>();

    /**
     * Pages start at HQFCore.pageBegin, and refresh resets this to it. Load-more raises it before
     * the request and lowers it again if no list comes back.
     */
    private int pageNum = HQFCore.pageBegin;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_yd_sentence_top_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        type = getIntent().getIntExtra("type", 0);
        setup();
    }

    private void setup() {
        // Type 0 gets the first title; any other value, not just 1, gets the second.
        if (type == 0) {
            setTitle("我的收藏");
        } else {
            setTitle("我的点赞");
        }
        recyclerView.init(this, this);

        loadData();

        getCenter().setEnableRefresh(true);
        getCenter().setEnableLoadMore(true);
        getCenter().setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                pageNum = HQFCore.pageBegin;
                loadData();
            }
        });
        getCenter().setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }
        });
    }

    /**
     * Requests page pageNum with a page size of 10, filtered by type. Example: from pageBegin, a
     * load-more sets pageNum to pageBegin+1. If that response has no list, pageNum returns to
     * pageBegin, and the next load-more asks for pageBegin+1 again.
     */
    private void loadData() {
        SentenceAction.topList(pageNum, 10, type, new HttpResponseListHandler<SentenceTopModel>() {
            @Override
            public void onResponse(List<SentenceTopModel> models, int count, String message) {
                // Called before the null check, so it runs whether or not a list came back.
                getCenter().dismiss();
                // A null list is the failure case. An empty list still counts as success: on the
                // first page it empties the screen, and on later pages it leaves pageNum advanced.
                if (models != null) {
                    // The first page replaces the list, whether it is the first load or a pull-to-refresh.
                    // Later pages append.
                    if (pageNum == HQFCore.pageBegin) {
                        sentenceTopModels.clear();
                    }
                    sentenceTopModels.addAll(models);
                    // The bound view can be null here if the binding's unbind ran before the
                    // response arrived.
                    if (recyclerView != null) {
                        recyclerView.reloadData();
                    }
                } else {
                    // Roll back the page that failed to load
                    if (pageNum > HQFCore.pageBegin) {
                        pageNum--;
                    }
                }
            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return sentenceTopModels.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView,
                                                       ViewGroup parent, XYIndexPath indexPath) {
        return SentenceTopCell.init(parent, type);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView,
                                                       XYRecyclerViewCell cell,
                                                       XYIndexPath indexPath) {
        // The cast holds because xy_cellForRowAtIndexPath only creates SentenceTopCell instances.
        SentenceTopCell sentenceTopCell = (SentenceTopCell) cell;
        sentenceTopCell.setTopModel(sentenceTopModels.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell,
                                           XYIndexPath indexPath) {
        HashMap<String, Object> bundle = new HashMap<>();
        // The receiving activity reads the model as a JSON string under this same key.
        bundle.put("SentenceTopModel", DataVOUtils.jsonValue(sentenceTopModels.get(indexPath.row)));
        pushActivity(SentenceInfoActivity.class, bundle);
    }
}
