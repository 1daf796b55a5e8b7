/*
 * Base class for the book detail tabs, holding the BookInfoActivity they call back into.
 * getBookInfoActivity returns null until setBookInfoActivity is called.
 */
package com.seldefen.reader.fragment.book;

import com.hqf.app.common.fragment.BaseFragment;
import com.seldefen.reader.activity.home.BookInfoActivity;

public class BookInfoFragment extends BaseFragment {

    private BookInfoActivity bookInfoActivity;

    @Override
    protected int setLayoutId() {
        return 0;
    }

    public BookInfoActivity getBookInfoActivity() {
        return bookInfoActivity;
    }

    public void setBookInfoActivity(BookInfoActivity bookInfoActivity) {
        this.bookInfoActivity = bookInfoActivity;
    }
}
