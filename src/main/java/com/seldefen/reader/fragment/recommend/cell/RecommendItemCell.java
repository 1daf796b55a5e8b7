/*
 * Shows one recommendation category as a title above a three-column vertical grid of BookCell
 * rows, and this cell is also that inner grid's data source and delegate. setIndexCartoon supplies
 * the category and its list; every row count, bind and tap reads that same list by row index. A
 * tap opens the book or novel detail screen through the fragment passed to setRecommendFragment.
 * That fragment must be set before the user can tap a row.
 */
package com.seldefen.reader.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.seldefen.reader.activity.home.BookInfoActivity;
import com.seldefen.reader.activity.home.NovelInfoActivity;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.IndexCartoon;
import com.seldefen.reader.fragment.recommend.RecommendFragment;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.HashMap;
import java.util.Map;

public class RecommendItemCell extends XYRecyclerViewCell implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.title_tv)
    TextView nameTextView;

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    private IndexCartoon indexCartoon;

    //  属性
    private RecommendFragment recommendFragment;

    /**
     * The view is inflated with attachToRoot false because the RecyclerView attaches the row
     * itself.
     */
    public static RecommendItemCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_recommend_item, parent, false);
        return new RecommendItemCell(view);
    }

    /**
     * setup touches recyclerView, so the bound views must already be set when super returns.
     */
    public RecommendItemCell(View itemView) {
        super(itemView);
        setup();
    }

    /**
     * 设置
     */
    private void setup() {
        // 初始化
        recyclerView.init(this, this);
        // 设置间隔
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        // The span count of 3 fixes three books per grid line. With 7 books, that gives lines of
        // 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // At this point indexCartoon is still null, so this first reload produces zero rows.
        recyclerView.reloadData();
    }

    // <editor-fold desc="Public">

    public void setRecommendFragment(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    /**
     * A null argument clears the stored category but leaves the old title and rows on screen until
     * the next reload.
     */
    public void setIndexCartoon(IndexCartoon indexCartoon) {
        this.indexCartoon = indexCartoon;
        if(indexCartoon != null) {
            nameTextView.setText(indexCartoon.getCategory());
            recyclerView.reloadData();
        }
    }

    // </editor-fold>

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        // With no category there are no rows. The category's list itself must not be null.
        if(indexCartoon != null) {
            return indexCartoon.getList().size();
        }
        return 0;
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup viewGroup, XYIndexPath indexPath) {
        // Every row is a BookCell, which the bind callback below casts to.
        return BookCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        BookCell cell = (BookCell) viewHolder;
        // With a single section, indexPath.row indexes the category list directly.
        cell.setCartoonList(indexCartoon.getList().get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        // Type 0 opens BookInfoActivity and any other value opens NovelInfoActivity. Both receive
        // the item's JSON value under "bookInfo".
        CartoonList cartoonList = indexCartoon.getList().get(indexPath.row);
        Map<String,Object> params = new HashMap<>();
        params.put("bookInfo",cartoonList.hqf_jsonValue());
        if(cartoonList.getType() == 0) {
            recommendFragment.pushActivity(BookInfoActivity.class, params);
        } else {
            recommendFragment.pushActivity(NovelInfoActivity.class, params);
        }
    }
}
