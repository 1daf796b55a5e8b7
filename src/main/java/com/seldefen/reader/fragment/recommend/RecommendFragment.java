/*
 * Shows the recommend tab as a two-section list: one header row built from banners and one row per
 * index cartoon. setup fills both lists from HQFDataCore's cache for the current content type,
 * draws them, then asks the server. Each reply replaces the matching list, redraws and writes the
 * list back to the cache. reload and pull-to-refresh repeat the request, and reload also re-reads
 * the content type. The list callbacks below read the same two lists, so those lists must never be
 * null.
 */
package com.seldefen.reader.fragment.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.model.user.UserResponse;
import com.seldefen.reader.activity.home.ClassifyActivity;
import com.seldefen.reader.activity.home.SearchActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.dto.BannerDto;
import com.seldefen.reader.dto.IndexCartoon;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.seldefen.reader.fragment.recommend.cell.RecommendHeaderCell;
import com.seldefen.reader.fragment.recommend.cell.RecommendItemCell;
import com.seldefen.reader.http.IndexAction;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends HQFTabbarFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Replaced wholesale only in setup; replies clear and refill it in place, keeping the same
     * reference.
     */
    private List<BannerDto> bannerList = new ArrayList<>();
    private List<IndexCartoon> indexCartoons = new ArrayList<>();
    private UserResponse userResponse = HQFCore.sharedCore().getUserResponse();

    /**
     * 1 when HQFCore reports content type 1, otherwise 0; it selects both the request family and
     * the cache slot.
     */
    private int type = 0;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup(){


        userResponse = HQFCore.sharedCore().getUserResponse();


        type = 0;

        if (HQFCore.sharedCore().getContentType() == 1) {
            type = 1;
        }


        // A cache miss may come back null; the checks below swap in empty lists so the row counts
        // stay valid.
        bannerList = HQFDataCore.sharedCore().getBanners(type);

        indexCartoons = HQFDataCore.sharedCore().getIndexCartoons(type);

        if (bannerList == null){
            bannerList = new ArrayList<>();
        }

        if (indexCartoons == null){
            indexCartoons = new ArrayList<>();
        }

        // Only pull-to-refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false);

        // The fragment is both data source and delegate, so counts and cells come from the methods
        // below.
        recyclerView.init(this,this);

        // Draws the cached data at once, before any network reply.
        recyclerView.reloadData();

        loadData();

        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout layout) {
                loadData();
            }
        });

    }

    @Override
    public void reload() {
        super.reload();

        // Unlike setup, reload keeps the current lists and does not reread the cache, so the old
        // rows stay until replies arrive.
        userResponse = HQFCore.sharedCore().getUserResponse();

        type = 0;
        if (HQFCore.sharedCore().getContentType() == 1) {
            type = 1;
        }

        loadData();
    }

    private void loadData(){

        // Type 1 uses NovelAction and any other value uses IndexAction; both branches handle
        // replies the same way.
        if (type == 1) {

            NovelAction.rotation(new HttpResponseListHandler<BannerDto>() {
                @Override
                public void onResponse(List<BannerDto> list, int count, String responseInfo) {
                    // A null or empty banner reply leaves the old banners in place.
                    if (list != null && list.size() > 0) {
                        bannerList.clear();
                        bannerList.addAll(list);
                        recyclerView.reloadData();
                        // Cached under the current type so setup can show it before the next
                        // request returns.
                        HQFDataCore.sharedCore().saveBanners(type, bannerList);
                    }
                }
            });

            NovelAction.cartoon(new HttpResponseListHandler<IndexCartoon>() {
                @Override
                public void onResponse(List<IndexCartoon> list, int count, String responseInfo) {
                    // The refresh indicator is dismissed only by the cartoon reply, whatever it
                    // holds; the banner reply never dismisses it.
                    refreshLayout.dismiss();
                    // Unlike banners, an empty but non-null list does clear the rows.
                    if (list != null) {

                        indexCartoons.clear();
                        indexCartoons.addAll(list);
                        recyclerView.reloadData();
                        HQFDataCore.sharedCore().saveIndexCartoons(type, indexCartoons);

                    }
                }
            });

        } else {

            IndexAction.rotation(new HttpResponseListHandler<BannerDto>() {
                @Override
                public void onResponse(List<BannerDto> list, int count, String responseInfo) {
                    if (list != null && list.size() > 0) {
                        bannerList.clear();
                        bannerList.addAll(list);
                        recyclerView.reloadData();
                        HQFDataCore.sharedCore().saveBanners(type, bannerList);
                    }
                }
            });

            IndexAction.cartoon(new HttpResponseListHandler<IndexCartoon>() {
                @Override
                public void onResponse(List<IndexCartoon> list, int count, String responseInfo) {
                    refreshLayout.dismiss();
                    if (list != null) {

                        indexCartoons.clear();
                        indexCartoons.addAll(list);
                        recyclerView.reloadData();

                        HQFDataCore.sharedCore().saveIndexCartoons(type, indexCartoons);

                    }
                }
            });

        }

    }

    @OnClick(R.id.search_layout)
    void search_layout_check(View view){
        pushActivity(SearchActivity.class);
    }

    @OnClick(R.id.classify_layout)
    void classify_layout_check(View view){

        pushActivity(ClassifyActivity.class);
    }

    /**
     * Section 0 is the header and section 1 the cartoons.
     */
    @Override
    public int xy_numberOfSections(XYRecyclerView sender) {
        return 2;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView sender, int section) {

        // Section 0 always has one header row, even with no banners.
        if (section == 1){
            return indexCartoons.size();
        }else {
            return 1;
        }
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView sender, ViewGroup parent, XYIndexPath indexPath) {
        // The cell kind depends only on the section, matching the casts in the bind method below.
        if (indexPath.section == 0){
            return RecommendHeaderCell.init(parent);
        }else {
            return RecommendItemCell.init(parent);
        }
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView sender, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        if (indexPath.section == 0){
            RecommendHeaderCell headerCell = (RecommendHeaderCell) viewHolder;
            headerCell.setBannerList(bannerList);
            // The header also receives the current type and this fragment.
            headerCell.setRecommendFragment(type,this);


        }else {

            RecommendItemCell itemCell = (RecommendItemCell) viewHolder;
            itemCell.setRecommendFragment(this);
            // The row indexes indexCartoons directly, so the count from xy_numberOfRowsInSection
            // must still match the list at bind time.
            itemCell.setIndexCartoon(indexCartoons.get(indexPath.row));

        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView sender, XYRecyclerViewCell cell, XYIndexPath indexPath) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_recommend;
    }

}
