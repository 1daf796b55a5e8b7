/*
 * Shows the user's bookshelf as a single-section list and refreshes it from the server. setup runs
 * once the activity is created and picks the content type from HQFCore. Type 1 uses NovelAction
 * and NovelCell rows, and any other value uses IndexAction and a three-column grid of
 * BookShelfCell. loadData is called from setup, reload and pull-to-refresh; it replaces
 * cartoonLists with the response and reloads the list, which the data source methods then read
 * together with type. Tapping a row opens a detail screen with that row's JSON.
 */
package com.seldefen.reader.fragment.bookshelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.seldefen.reader.activity.home.BookInfoActivity;
import com.seldefen.reader.activity.home.NovelInfoActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.seldefen.reader.fragment.bookshelf.cell.BookShelfCell;
import com.seldefen.reader.fragment.recommend.cell.NovelCell;
import com.seldefen.reader.http.IndexAction;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 书架
 */
public class BookShelfFragment extends HQFTabbarFragment
        implements XYRecyclerViewDelegate, XYRecyclerViewDataSource {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;

    /**
     * Cleared and refilled in place, never reassigned, so the row count and the bind calls always
     * read the same list.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>(); // 内容列表
    /**
     * 0 means grid rows of BookShelfCell, 1 means NovelCell rows. Cell creation, binding and row
     * taps all branch on it.
     */
    private int type = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_bookshelf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setup();
    }

    @Override
    public void reload() {
        super.reload();

        loadData();
    }

    private void setup() {
        /** 初始化组件 */
        recyclerView.init(this, this);
        type = 0;
        // Only a content type of exactly 1 gives type 1; every other value falls back to the grid.
        if(HQFCore.sharedCore().getContentType() == 1) {
            type = 1;
        } else {
            // The grid layout manager and its spacing are set only here, in setup.
            recyclerView.addItemDecoration(new XYRecyclerItemDecoration(10, 3));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // An initial reload with the still empty list draws zero rows until the first response
        // arrives.
        recyclerView.reloadData();

        loadData();     // 获取数据
        // Each pull calls loadData; the response callback dismisses the refresh indicator.
        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout xyRefreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Recomputed on every load, so new cells match the current content type. The casts in the
        // bind method assume every cell was created under the same type: when it changes, setting
        // the adapter again drops the cells made for the old one.
        int oldType = type;
        type = 0;
        if(HQFCore.sharedCore().getContentType() == 1) {
            type = 1;
        }
        if (type != oldType) {
            recyclerView.setAdapter(recyclerView.getAdapter());
        }

        if(type == 1) {
            NovelAction.bookshelf(2, 20, new HttpResponseListHandler<CartoonList>() {
                @Override
                public void onResponse(List<CartoonList> list, int count, String msg) {
                    // Dismissed on every response, so the indicator stops even when list is null;
                    // a null list leaves the previous rows on screen.
                    refreshLayout.dismiss();

                    if (list != null) {
                        // Clearing before addAll replaces the shelf, so a refresh does not
                        // duplicate rows.
                        cartoonLists.clear();
                        cartoonLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        } else {
            IndexAction.bookshelf(2, 20, new HttpResponseListHandler<CartoonList>() {
                @Override
                public void onResponse(List<CartoonList> list, int count, String msg) {
                    refreshLayout.dismiss();

                    if (list != null) {
                        cartoonLists.clear();
                        cartoonLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        }
    }

    /****************** XYRecyclerViewDataSource XYRecyclerViewDelegate *******************/
    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        // A single section, whose rows are the entries of cartoonLists.
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int section) {
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup parent, XYIndexPath xyIndexPath) {
        // The cell class follows the current type, which the cast in the bind method relies on.
        if(type == 1) {
            return NovelCell.init(parent);
        } else {
            return BookShelfCell.init(parent);
        }
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell cell, XYIndexPath xyIndexPath) {
        if(type == 1) {
            NovelCell novelCell = (NovelCell) cell;
            // xyIndexPath.row indexes straight into cartoonLists, which holds exactly as many
            // entries as xy_numberOfRowsInSection reported.
            novelCell.setCartoonList(cartoonLists.get(xyIndexPath.row));
        } else {
            BookShelfCell bookShelfCell = (BookShelfCell) cell;
            bookShelfCell.setCartoonList(cartoonLists.get(xyIndexPath.row));
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell cell, XYIndexPath xyIndexPath) {
        HashMap<String, Object> map = new HashMap<>();
        // The tapped book goes to the next screen as its JSON value under the key bookInfo.
        map.put("bookInfo", cartoonLists.get(xyIndexPath.row).hqf_jsonValue());
        // Type 0 opens the comic detail screen; type 1, the only other value, opens the novel one.
        if(type == 0) {
            pushActivity(BookInfoActivity.class, map);
        } else {
            pushActivity(NovelInfoActivity.class, map);
        }
    }
}
