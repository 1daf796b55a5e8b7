/*
 * Runs a search on every change to the edit field by sending the current text to
 * BookAction.search, and shows the returned CartoonList items in a recycler view with one section.
 * The activity is its own data source and delegate. Row count, cell creation, binding and
 * selection all read the shared cartoonLists, which only the search callback replaces. The user
 * type from HQFCore decides whether the list is a grid, which cell class is used and which detail
 * screen a tap opens. The cancel button closes the screen.
 */
package com.seldefen.reader.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.PageInfo;
import com.seldefen.reader.dto.block.HttpResponsePageInfoHandler;
import com.seldefen.reader.fragment.recommend.cell.BookCell;
import com.seldefen.reader.fragment.recommend.cell.NovelCell;
import com.seldefen.reader.http.BookAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.edit_view)
    EditText editText;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Rows of the single section. The list starts empty, so the first reloadData shows nothing
     * until a search answers.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setup reads editText and recyclerView, so those fields must be bound before it runs.
        setup();
    }

    private void setup() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        hideTopBar(true);
        recyclerView.init(this, this);
        // User type 0 gets a vertical three-column grid with spacing decoration. Any other type
        // keeps the layout manager the recycler view already has.
        if (HQFCore.sharedCore().getUserType() == 0) {
            recyclerView.addItemDecoration(new XYRecyclerItemDecoration(0, 3));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        recyclerView.reloadData();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                loadData();
            }
        });
    }

    private void loadData() {
        int userType = HQFCore.sharedCore().getUserType();
        // Captured when the request is sent, so the callback can compare it with the field's text
        // when the answer comes back.
        final String value = editText.getText().toString();
        // Requests a page of 20 starting at HQFCore.pageBegin, for the current user type.
        BookAction.search(value, HQFCore.pageBegin, 20, userType, new HttpResponsePageInfoHandler<CartoonList>() {
            @Override
            public void onResponse(PageInfo pageInfo, List<CartoonList> data, String errorMsg) {
                // Only the answer for the text still in the field replaces the list; a null or
                // empty one empties it.
                if (value.equals(editText.getText().toString())) {
                    cartoonLists.clear();
                    if (data != null) {
                        cartoonLists.addAll(data);
                    }
                    recyclerView.reloadData();
                }
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void btn_cancel_check(View view) {
        popActivity();
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, @NonNull XYIndexPath indexPath) {
        // User type 1 shows NovelCell rows and any other type shows BookCell rows. The bind method
        // below tests the same condition, and its casts depend on the two tests agreeing.
        if (HQFCore.sharedCore().getUserType() == 1) {
            return NovelCell.init(parent);
        }
        return BookCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, @NonNull XYIndexPath indexPath) {
        if (HQFCore.sharedCore().getUserType() == 1) {
            ((NovelCell) cell).setCartoonList(cartoonLists.get(indexPath.row));
        } else {
            ((BookCell) cell).setCartoonList(cartoonLists.get(indexPath.row));
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, @NonNull XYIndexPath indexPath) {
        // The tapped item's hqf_jsonValue goes to the next screen under the key bookInfo. User
        // type 0 opens BookInfoActivity and any other type opens NovelInfoActivity, so type 1, for
        // example, reaches NovelInfoActivity.
        int userType = HQFCore.sharedCore().getUserType();
        Map<String, Object> objectMap = new HashMap<String, Object>();
        objectMap.put("bookInfo", cartoonLists.get(indexPath.row).hqf_jsonValue());
        if (userType == 0)
            pushActivity(BookInfoActivity.class, objectMap);
        else
            pushActivity(NovelInfoActivity.class, objectMap);
    }
}
