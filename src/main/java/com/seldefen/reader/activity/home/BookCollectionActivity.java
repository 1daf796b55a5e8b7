/*
 * Lists the works returned by UserAction.collection and opens the detail screen of a tapped one.
 * setup initialises the list with this activity as data source and delegate, then loadData fetches
 * the collection once; the answer replaces cartoonLists and reloadData makes the xy_ methods read
 * it again. There is no refresh or paging, so the rows only change when the activity is opened
 * again.
 */
package com.seldefen.reader.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.seldefen.reader.activity.home.cell.BookCollectionCell;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.http.UserAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookCollectionActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Starts empty, so the row count is 0 until the answer arrives.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();
    }

    private void setup() {
        setTitle("用户收藏");

        recyclerView.init(this, this);

        loadData();
    }

    private void loadData() {
        UserAction.collection(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> cartoonLists, int total, String message) {
                if(cartoonLists != null) {
                    BookCollectionActivity.this.cartoonLists = cartoonLists;
                    recyclerView.reloadData();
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
        // There is one section, so rows index cartoonLists directly.
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookCollectionCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell holder, XYIndexPath indexPath) {
        BookCollectionCell cell = (BookCollectionCell) holder;
        cell.setCartoonList(cartoonLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell holder, XYIndexPath indexPath) {
        // The work is passed as its JSON value under "bookInfo", as the other lists of works do.
        // The collection holds both kinds, so the work's own type chooses the screen.
        CartoonList cartoonList = cartoonLists.get(indexPath.row);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookInfo", cartoonList.hqf_jsonValue());
        // BookInfoActivity reads this "bookInfo" extra and rebuilds a CartoonList from it with
        // DataVOUtils.buildObject before asking for fresh data by its id.
        if (cartoonList.getType() == 0) {
            pushActivity(BookInfoActivity.class, params);
        } else {
            pushActivity(NovelInfoActivity.class, params);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_collection;
    }
}
