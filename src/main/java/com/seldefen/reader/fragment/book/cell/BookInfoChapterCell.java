/*
 * Shows one chapter row: the chapter's title, its view count and a lock overlay, with the book's
 * cover image beside them. The view fields are filled by BookInfoChapterCell_ViewBinding from the
 * inflated row. Only setChapterList redraws the row, so setCartoonList has to be called first for
 * the cover to appear on that redraw.
 */
package com.seldefen.reader.fragment.book.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.seldefen.reader.dto.CartoonList;
import com.seldefen.reader.dto.UserChapterList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;

/**
 * 阅读器 - 选集Cell
 */
public class BookInfoChapterCell extends XYRecyclerViewCell {

    @BindView(R.id.show_title_view)
    TextView showTitleView;     // 标题栏
    @BindView(R.id.time_text_view)
    TextView showTimeView;      // 时间
    @BindView(R.id.number_text_view)
    TextView numberTextView;    // 编号
    @BindView(R.id.show_image_view)
    ImageView showImageView;    // 展示图片
    @BindView(R.id.lock_layout)
    RelativeLayout lockLayout;  // 锁

    private CartoonList cartoonList;                       // 书籍信息
    private UserChapterList chapterList;                  // 章节

    public static BookInfoChapterCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_book_chapter, parent, false);
        return new BookInfoChapterCell(view);
    }

    public BookInfoChapterCell(View itemView) {
        super(itemView);
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
    }

    public void setChapterList(UserChapterList chapterList) {
        this.chapterList = chapterList;
        updateUI();
    }

    private void updateUI() {
        // With no book set, the image view keeps whatever picture it last showed.
        if (cartoonList != null) {  // 图片
            ImageUtils.load(getContext(), cartoonList.getImage(), showImageView);
        }
        if (chapterList != null) {  // 标题+编号
            showTitleView.setText(chapterList.getTitle());
            // Adding the value to an empty string turns it into text, so setText shows the
            // characters; a bare int would be taken as a string resource id.
            numberTextView.setText("" + chapterList.getView());
            // The lock is hidden first so that a reused cell drops the lock of its last row; any
            // status other than 0 then shows it. INVISIBLE keeps its space in the layout.
            lockLayout.setVisibility(View.INVISIBLE);
            if (chapterList.getStatus() != 0) {
                lockLayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
