/*
 * Chapter list tab of the book detail screen. Passing a book to setCartoonList fetches its
 * chapters through IndexAction.bookChapter into chapterLists, which backs a single-section list.
 * Each row binds the shared book plus its own chapter, and a tap opens BookReaderActivity for that
 * chapter. The fetch can finish before the view exists, so setup reloads the list once the
 * activity is created, and updateUI reloads only after creation.
 */
package com.seldefen.reader.fragment.book;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.seldefen.reader.activity.home.BookReaderActivity;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.UserChapterList;
import com.seldefen.reader.fragment.book.cell.BookInfoChapterCell;
import com.seldefen.reader.http.IndexAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookInfoChapterFragment extends BookInfoFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    private List<UserChapterList> chapterLists = new ArrayList<>();

    private CartoonList cartoonList;

    /**
     * cartoonList must be non-null, because loadData reads its id right away; each call starts a
     * new fetch.
     */
    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        loadData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_book_info_chapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup() {
        recyclerView.init(this, this);
        recyclerView.reloadData();

    }


    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    private void loadData() {
        IndexAction.bookChapter(cartoonList.getId(), new HttpResponseListHandler<UserChapterList>() {
            @Override
            public void onResponse(List<UserChapterList> data, int count, String msg) {
                // A null or empty reply leaves the previous chapters on screen.
                if (data != null && data.size() > 0) {
                    chapterLists.clear();
                    chapterLists.addAll(data);
                    updateUI();
                }
            }
        });
    }

    private void updateUI() {
        // Reloading is skipped until the view is created; setup's own reloadData then shows the
        // data already collected.
        if (isFinishCreateView)
            recyclerView.reloadData();
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int i) {
        return chapterLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup viewGroup, XYIndexPath xyIndexPath) {
        return BookInfoChapterCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        BookInfoChapterCell cell = (BookInfoChapterCell) xyRecyclerViewCell;
        cell.setCartoonList(cartoonList);
        // xyIndexPath.row indexes chapterLists directly, which works because there is one section
        // and its row count is the list size.
        cell.setChapterList(chapterLists.get(xyIndexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        UserChapterList userChapterList = chapterLists.get(xyIndexPath.row);
        // The reader receives the chapter's book id as "workId" and the chapter's own id as
        // "chapterId". getBookInfoActivity must have been set, or this throws.
        Map<String, Object> params = new HashMap<>();
        params.put("workId", userChapterList.getBookId());
        params.put("chapterId", userChapterList.getId());
        getBookInfoActivity().pushActivity(BookReaderActivity.class, params);
    }

}
