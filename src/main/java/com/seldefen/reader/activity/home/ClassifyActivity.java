/*
 * Lists comics or novels by category, choosing which from the core's content type once in setup. A
 * grid of categories starts hidden and is toggled by a top-bar button; picking a category retitles
 * the screen and restarts the list from the first page. Pull-to-refresh restarts the list, and
 * load-more asks for the next page; both share pageNumber, and each response is placed by the page
 * it asked for. Both recycler views use this activity as data source and delegate, and every
 * callback tells them apart by comparing its argument with menuRecyclerView.
 */
package com.seldefen.reader.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.activity.BaseActivity;
import com.hqf.app.common.model.http.HttpResponseListHandler;
import com.hqf.app.common.utils.AnimationUtil;
import com.seldefen.reader.activity.home.cell.CategoryCell;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.core.HQFDataCore;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.Category;
import com.seldefen.reader.fragment.recommend.cell.BookCell;
import com.seldefen.reader.fragment.recommend.cell.NovelCell;
import com.seldefen.reader.http.BookAction;
import com.seldefen.reader.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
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

public class ClassifyActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.menu_recycler_view)
    XYRecyclerView menuRecyclerView;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;
    /**
     * Set only in setup, before any loader or cell callback reads it; every one of them branches
     * on it, so the factory and the bind callback always agree on the cell class.
     */
    private int type = 0;
    /**
     * Rows of the category menu, replaced only when a non-empty category response arrives.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Rows of the main list for either content type; a first-page response clears it and later
     * pages extend it.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();
    /**
     * Null until a menu row is tapped; while null, both loaders send category id 0.
     */
    private Category selectCategory;
    XYToolBarItem classify_item = null;
    /**
     * True while the menu is hidden. setup hides the menu and sets this to true together, so the
     * first tap on the top-bar button shows the menu.
     */
    private boolean isHideMenu = false;
    /**
     * The page to request next. It is reset to HQFCore.pageBegin whenever the list must restart,
     * and a response for that page replaces the list instead of appending to it, even when empty.
     */
    private Integer pageNumber = HQFCore.pageBegin;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();
    }

    private void setup(){
        setTitle("全部");

        // type 0 shows books in a grid, type 1 shows novels
        if (HQFCore.sharedCore().getContentType() == 1) {
            type = 1;
        }

        menuRecyclerView.setVisibility(View.GONE);
        isHideMenu = true;
        menuRecyclerView.init(this, this);
        menuRecyclerView.addItemDecoration(new XYRecyclerItemDecoration(
                0, 5
        ));
        // The menu uses five columns. The reloadData below draws an empty grid, which fills in
        // when the category request answers.
        GridLayoutManager layoutManager = new GridLayoutManager(
                this, 5
        );
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        menuRecyclerView.setLayoutManager(layoutManager);
        menuRecyclerView.reloadData();

        setupRecyclerView();


        // A null or empty answer keeps whatever categories are already shown, so the menu never
        // goes blank after it has been filled.
        HQFDataCore.sharedCore().getBookCategory(type, new HttpResponseListHandler<Category>() {
            @Override
            public void onResponse(List<Category> resultList, int total, String message) {
                if (resultList != null && resultList.size() > 0) {
                    categories.clear();
                    categories.addAll(resultList);
                    menuRecyclerView.reloadData();
                }
            }
        });

        Drawable classify_img = getResources().getDrawable(R.mipmap.ic_classify);

        List<XYToolBarItem> rightItem = new ArrayList<>();
        classify_item = new XYToolBarItem(classify_img, classify_img);
        rightItem.add(classify_item);
        getTopBar().setRightButtonItems(rightItem);
        // Each tap flips the menu. If it is shown, it is hidden with the moveToViewTop animation;
        // if it is hidden, it is shown with moveToViewTopLocation. The flag is flipped right
        // after, so it stays in step with the visibility.
        getTopBar().setRightItemOnClickListener(new XYToolBarItemOnClickListener() {
            @Override
            public void onClick(View view, XYToolBarItem toolBarItem, int position) {
                TranslateAnimation translateAnimation;
                if (isHideMenu == false) {

                    translateAnimation = AnimationUtil.moveToViewTop();
                    menuRecyclerView.setVisibility(View.GONE);
                }else {
                    translateAnimation = AnimationUtil.moveToViewTopLocation();
                    menuRecyclerView.setVisibility(View.VISIBLE);
                }
                isHideMenu = !isHideMenu;

                menuRecyclerView.setAnimation(translateAnimation);
            }
        });
        // The first load starts at the first page with no category selected, so it sends category
        // id 0.
        pageNumber = HQFCore.pageBegin;
        loadData();

        // A refresh always restarts at the first page, and that page's response replaces the list.
        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout layout) {
                pageNumber = HQFCore.pageBegin;
                loadData();
            }
        });

        refreshLayout.setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout layout) {
                // The page is advanced before the request. An empty response leaves the list as it
                // is and steps the counter back, so the next load asks for that page again.
                pageNumber+=1;
                loadData();

            }
        });
    }

    private void setupRecyclerView(){
        recyclerView.init(this, this);

        // Only comics get a three-column grid here; for novels this method sets no layout manager.
        if (type == 0) {
            recyclerView.addItemDecoration(new XYRecyclerItemDecoration(
                    0, 3
            ));
            GridLayoutManager layoutManager = new GridLayoutManager(
                    this, 3
            );
            layoutManager.setOrientation(RecyclerView.VERTICAL);

            recyclerView.setLayoutManager(layoutManager);
        }

        recyclerView.reloadData();
    }

    /**
     * Both loaders read pageNumber and selectCategory when called, so callers must set those
     * before calling.
     */
    private void loadData(){

        if (type == 0) {
            loadBookData();
        }else {
            loadNovelData();
        }
    }

    private void loadBookData() {
        // Comics, like novels, send 0 as the category id when no category is selected.
        int cateId = 0;
        if (selectCategory != null) {
            cateId = selectCategory.getId();
        }
        // Each answer is placed by the page it asked for, not by the counter when it arrives.
        final int page = pageNumber;
        BookAction.screen(cateId,
                1,
                0,0,
                page,
                new HttpResponseListHandler<CartoonList>() {
                    @Override
                    public void onResponse(List<CartoonList> resultList, int total, String message) {
                        // This runs on every response, with or without rows, so the refresh or
                        // load-more indicator ends either way.
                        refreshLayout.dismiss();
                        if (resultList != null && resultList.size() > 0) {
                            // The first page replaces the list and later pages append to it. An
                            // empty first page empties the list; an empty later page changes nothing.
                            if (page == HQFCore.pageBegin) {
                                cartoonLists.clear();
                            }
                            cartoonLists.addAll(resultList);
                            recyclerView.reloadData();
                        }else {
                            Toast(message);
                            if (page == HQFCore.pageBegin) {
                                cartoonLists.clear();
                                recyclerView.reloadData();
                            } else if (pageNumber > HQFCore.pageBegin) {
                                // This is reached only when a later page comes back empty. For
                                // example, load-more raises the counter to pageBegin + 1; if that
                                // page is empty, the counter goes back to pageBegin. The check
                                // above keeps the counter from dropping below pageBegin when a
                                // refresh or a category change has reset it while this request was
                                // pending.
                                pageNumber -= 1;
                            }

                        }
                    }
                }
        );
    }

    /**
     * Follows the same flow as loadBookData through the novel endpoint. The rules for the first
     * page, for appending and for stepping back after an empty page are the same.
     */
    private void loadNovelData(){
        int cateId =0;
        if (selectCategory != null) {
            cateId = selectCategory.getId();
        }
        final int page = pageNumber;
        NovelAction.novelBookType(
                0,
                cateId,
                page,
                20,
                new HttpResponseListHandler<CartoonList>() {
                    @Override
                    public void onResponse(List<CartoonList> resultList, int total, String message) {
                        refreshLayout.dismiss();
                        if (resultList != null && resultList.size() > 0) {
                            if (page == HQFCore.pageBegin) {
                                cartoonLists.clear();
                            }
                            cartoonLists.addAll(resultList);
                            recyclerView.reloadData();
                        }else {
                            Toast(message);
                            if (page == HQFCore.pageBegin) {
                                cartoonLists.clear();
                                recyclerView.reloadData();
                            } else if (pageNumber > HQFCore.pageBegin) {
                                pageNumber -= 1;
                            }
                        }
                    }
                }
        );
    }


    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    /**
     * Menu rows count categories and main rows count the content list, each in a single section.
     */
    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        if (recyclerView == menuRecyclerView) {
            return categories.size();
        }

        return cartoonLists.size();
    }

    /**
     * Menu rows always use CategoryCell. Main rows use NovelCell or BookCell by type, matching the
     * cast in the bind callback below.
     */
    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        if (recyclerView == menuRecyclerView) {
            return CategoryCell.init(parent);
        }
        if (type != 0) {
            return NovelCell.init(parent);
        }
        return BookCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if (recyclerView == menuRecyclerView) {
            ((CategoryCell)cell).setCategory(categories.get(indexPath.row));
        }else {
            if (type == 0) {
                ((BookCell)cell).setCartoonList(cartoonLists.get(indexPath.row));
            }else {
                ((NovelCell)cell).setCartoonList(cartoonLists.get(indexPath.row));
            }
        }
    }

    /**
     * A menu tap stores the category, retitles the screen with its name and restarts at the first
     * page; the menu's visibility stays as it is. A content tap passes the item as JSON under
     * "bookInfo", the key NovelInfoActivity's setup reads, and opens the comic or novel detail
     * screen by type.
     */
    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if (recyclerView == menuRecyclerView) {
            selectCategory = categories.get(indexPath.row);
            setTitle(selectCategory.getName());
            pageNumber = HQFCore.pageBegin;
            loadData();
        }else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("bookInfo", cartoonLists.get(indexPath.row).hqf_jsonValue());
            if (type == 0) {
                pushActivity(BookInfoActivity.class, params);
            }else {
                pushActivity(NovelInfoActivity.class, params);
            }
        }
    }
}
