/*
 * Introduction tab of the book detail screen: shows the current book's description and newest
 * chapter, and below them a three-column grid of recommended books from IndexAction.userLike.
 * setCartoonList and setup may run in either order. Both call updateUI, which writes the texts
 * only once a book is set and the view is created, so whichever runs last fills them. Tapping a
 * recommendation hands that book to the owning BookInfoActivity.
 */
package com.seldefen.reader.fragment.book;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.fragment.recommend.cell.BookCell;
import com.seldefen.reader.http.IndexAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class BookInfoIntroductionFragment extends BookInfoFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.desc_tv)
    TextView descTV;
    @BindView(R.id.new_chapter_tv)
    TextView newChapterTV;

    private CartoonList cartoonList;

    private List<CartoonList> cartoonLists = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_book_info_introduction;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup() {
        recyclerView.init(this, this);
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        // Three columns, so seven recommendations fill three rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.reloadData();
        updateUI();
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        // The recommendation request takes no book argument, so each call simply refreshes the
        // grid with a new request.
        loadData();
        updateUI();
    }

    private void loadData() {
        IndexAction.userLike(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> data, int count, String msg) {
                // A null or empty reply keeps the previous recommendations.
                if (data != null && data.size() > 0) {
                    cartoonLists.clear();
                    cartoonLists.addAll(data);
                    // The reply can arrive before view binding; the list is still stored, and
                    // setup's reloadData shows it later.
                    if (recyclerView != null)
                        recyclerView.reloadData();
                }
            }
        });
    }

    private void updateUI() {
        if (cartoonList != null) {
            // Views are written only after creation, since the bound TextViews may still be null
            // before then.
            if (isFinishCreateView) {
                descTV.setText(cartoonList.getDesc());
                newChapterTV.setText(cartoonList.getNewChapter());
            }
        }

    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int i) {
        // There is one section whose rows are cartoonLists, so xyIndexPath.row indexes it
        // directly.
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup viewGroup, XYIndexPath xyIndexPath) {
        return BookCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        BookCell cell = (BookCell) xyRecyclerViewCell;
        cell.setCartoonList(cartoonLists.get(xyIndexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        // getBookInfoActivity must have been set; otherwise this throws a NullPointerException.
        getBookInfoActivity().setCartoonList(cartoonLists.get(xyIndexPath.row));
    }
}
