/*
 * Lists the user's reading history and opens the matching reader when a row is tapped. setup picks
 * the history source from the shared content type, registers the activity as both data source and
 * delegate of the recycler view, and starts the first load. Pull-to-refresh resets the page to 0
 * and loads again. Each response either replaces or extends bookHistoryLists, depending on the
 * page, and then redraws. The row callbacks read the same list, so its order defines both what is
 * drawn and what a tap opens.
 */
package com.seldefen.reader.activity.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.seldefen.reader.activity.home.BookReaderActivity;
import com.seldefen.reader.activity.home.NovelReaderActivity;
import com.seldefen.reader.activity.mine.cell.ReadingNotesCell;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.BookHistoryList;
import com.seldefen.reader.dto.PageInfo;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;
import com.seldefen.reader.http.NovelAction;
import com.seldefen.reader.http.UserAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadingNotesActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * 0 loads history through UserAction and 1 through NovelAction. The same value is also handed
     * to every cell when it is bound.
     */
    private int type = 0;
    /**
     * The list is cleared before adding only when this is 0. For example, a refresh sets it to 0,
     * and 20 returned entries replace the old list; with any other value, the 20 entries would be
     * appended after the existing rows.
     */
    private Integer pageNumber = HQFCore.pageBegin;

    private List<BookHistoryList> bookHistoryLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("阅读记录");
        type = 0;
        HQFCore.sharedCore().getUserResponse();

        if (HQFCore.sharedCore().getContentType() == 1)
            type = 1;

        // Data source and delegate must be set before reloadData, which draws an empty list until
        // the first response arrives.
        recyclerView.init(this, this);
        recyclerView.reloadData();
        loadData();

        // Refresh is handled by the base activity's center layout, and each load callback calls
        // dismiss on it.
        getCenter().setEnableRefresh(true);
        getCenter().setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                pageNumber = 0;
                loadData();
            }
        });
    }

    private void loadData() {
        if (type == 1) {
            NovelAction.bookHistory(pageNumber, 20, new HttpResponsePageInfoHandler<BookHistoryList>() {
                @Override
                public void onResponse(PageInfo pageInfo, List<BookHistoryList> list, String error) {
                    // dismiss runs before the null check, so the refresh indicator stops even when
                    // the request fails and the list is left unchanged.
                    getCenter().dismiss();
                    if (list != null) {
                        if (pageNumber == 0)
                            bookHistoryLists.clear();
                        bookHistoryLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        } else {
            UserAction.bookHistory(pageNumber, 20, new HttpResponsePageInfoHandler<BookHistoryList>() {
                @Override
                public void onResponse(PageInfo pageInfo, List<BookHistoryList> list, String error) {
                    getCenter().dismiss();
                    if (list != null) {
                        if (pageNumber == 0)
                            bookHistoryLists.clear();
                        bookHistoryLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        }
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return bookHistoryLists.size();
    }

    /**
     * A single section, so indexPath.row alone indexes bookHistoryLists in the bind and select
     * callbacks.
     */
    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // Only creates the cell; its contents are filled in the bind callback so recycled cells
        // get the current row's data.
        return ReadingNotesCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        ReadingNotesCell readingNotesCell = (ReadingNotesCell) cell;
        readingNotesCell.setBookHistoryList(type, bookHistoryLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        BookHistoryList book = bookHistoryLists.get(indexPath.row);
        HashMap<String, Object> params = new HashMap<>();
        params.put("workId", book.getBookId());
        params.put("chapterId", book.getChapterId());
        // The entry's own type picks the reader: 0 opens BookReaderActivity and any other value
        // opens NovelReaderActivity, each given "workId" and "chapterId".
        if (book.getType() == 0)
            pushActivity(BookReaderActivity.class, params);
        else
            pushActivity(NovelReaderActivity.class, params);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reading_notes;
    }
}
