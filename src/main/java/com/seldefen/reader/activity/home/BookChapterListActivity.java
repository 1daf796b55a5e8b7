/*
 * Shows a book's chapters as one paged list and opens the reader at a tapped chapter. setup reads
 * the bookId extra, fetches the first page and wires the order button, pull-to-refresh and
 * load-more, which all set pageNumber or type and then call loadChapterList. Each request asks for
 * 20 rows; a non-empty answer either replaces userChapterLists (first page) or is appended to it,
 * and reloadData makes the xy_ data source methods read the list again. pageNumber, type and
 * userChapterLists are shared by all of these callbacks and the network answers.
 */
package com.seldefen.reader.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.seldefen.reader.activity.home.cell.UserChapterListCell;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.PageInfo;
import com.seldefen.reader.dto.UserChapterList;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.bar.XYToolBarItem;
import com.xllyll.library.view.bar.XYToolBarItemOnClickListener;
import com.xllyll.library.view.refresh.OnXYLoadMoreListener;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookChapterListActivity extends BaseActivity implements XYRecyclerViewDelegate, XYRecyclerViewDataSource {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Read once from the "bookId" intent extra, and 0 when the extra is absent; every request
     * sends it unchanged.
     */
    private Integer bookId;
    /**
     * Sent as the type argument of every request; the order button switches it between 0 and 1,
     * and it starts at 0.
     */
    private Integer type = 0;
    /**
     * The page the next request asks for; it starts at HQFCore.pageBegin, only load-more raises
     * it, and refresh and the order button reset it.
     */
    private Integer pageNumber = HQFCore.pageBegin;
    /**
     * Backs every row of the list; it is cleared only when a non-empty first page arrives.
     */
    private List<UserChapterList> userChapterLists = new ArrayList<>();

    private XYToolBarItem rightBarItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();
    }

    private void setup() {
        // This activity is passed as both arguments because it implements both list interfaces, so
        // rows come from the xy_ methods below.
        recyclerView.init(this, this);

        bookId = getIntent().getIntExtra("bookId", 0);
        loadChapterList();

        setTitle("章节列表");

        // The item takes two drawables, and its selected flag is flipped on every tap in the
        // handler below.
        rightBarItem = new XYToolBarItem(getResources().getDrawable(R.mipmap.icon_order), getResources().getDrawable(R.mipmap.icon_order_dao));

        getCenter().setEnableRefresh(true);
        getCenter().setEnableLoadMore(true);

        List<XYToolBarItem> items = new ArrayList<>();
        items.add(rightBarItem);
        getTopBar().setRightButtonItems(items);

        getTopBar().setRightItemOnClickListener(new XYToolBarItemOnClickListener() {
            @Override
            public void onClick(View view, XYToolBarItem item, int tag) {
                // The type comes from the state before the flip: a selected item sends 0 and
                // becomes unselected, an unselected one sends 1 and becomes selected. The page is
                // reset so the new order starts again from the first page.
                if (rightBarItem.isSelect()) {
                    type = 0;
                } else {
                    type = 1;
                }
                pageNumber = HQFCore.pageBegin;
                loadChapterList();

                rightBarItem.setSelect(!rightBarItem.isSelect());
            }
        });


        getCenter().setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout xyRefreshLayout) {
                pageNumber = HQFCore.pageBegin;
                loadChapterList();
            }
        });

        getCenter().setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout xyRefreshLayout) {
                // Raised before the request is sent; if the answer is empty, loadChapterList
                // lowers it by one, so the next load-more asks for the same page again.
                pageNumber += 1;
                loadChapterList();
            }
        });
    }

    private void loadChapterList() {
        // Each answer is placed by the page it asked for, not by the counter when it arrives.
        final int page = pageNumber;
        NovelAction.bookChapter(bookId, type, page, 20, new HttpResponsePageInfoHandler<UserChapterList>() {

            @Override
            public void onResponse(PageInfo pageInfo, List<UserChapterList> list, String message) {
                // unbind sets recyclerView to null, so an answer that arrives after the bindings
                // were cleared is dropped.
                if(recyclerView != null) {
                    getCenter().dismiss();
                    if(list != null && list.size() > 0) {
                        // Only a first-page answer replaces the list and later pages append to it;
                        // an empty answer leaves the shown rows as they were, even after a refresh
                        // or an order change.
                        if(page == HQFCore.pageBegin) {
                            userChapterLists.clear();
                        }
                        userChapterLists.addAll(list);
                        recyclerView.reloadData();
                    }
                    else {
                        // Example: a load-more that asked for pageBegin + 2 and got nothing moves
                        // pageNumber back to pageBegin + 1; the check keeps it from going below
                        // pageBegin.
                        if(pageNumber > HQFCore.pageBegin) {
                            pageNumber -= 1;
                        }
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
        // There is one section, so a row index maps straight into userChapterLists.
        return userChapterLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // Only builds the cell; its chapter is set in the bind method below from indexPath.row.
        return UserChapterListCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell holder, XYIndexPath indexPath) {
        ((UserChapterListCell)holder).setChapterList(userChapterLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell holder, XYIndexPath indexPath) {
        // Opens the reader at the tapped chapter, with the extras of the novel detail's read button.
        HashMap<String, Object> params = new HashMap<>();
        // BookInfoActivity's read button sends bookType 0 to BookReaderActivity; this list sends 1
        // to NovelReaderActivity, with the book's id as workId.
        params.put("bookType", 1);
        params.put("workId", bookId);
        params.put("chapterId", userChapterLists.get(indexPath.row).getId());
        pushActivity(NovelReaderActivity.class, params);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_chapter_list;
    }
}
