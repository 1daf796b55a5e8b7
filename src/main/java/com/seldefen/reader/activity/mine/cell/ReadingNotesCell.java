/*
 * Recycler view cell that shows one reading-history entry: cover image, book name and chapter
 * name. init inflates the row layout, and setBookHistoryList stores the layout type and the entry,
 * then redraws.
 */
package com.seldefen.reader.activity.mine.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.seldefen.reader.dto.BookHistoryList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;

/**
 * 个人中心-观看历史Cell
 */
public class ReadingNotesCell extends XYRecyclerViewCell {

    @BindView(R.id.show_image_view)
    ImageView showImageView;
    @BindView(R.id.show_title_view)
    TextView showTitleView;
    @BindView(R.id.chapter_tv)
    TextView chapterTV;

    private int type = 0;
    private BookHistoryList bookHistoryList;

    public ReadingNotesCell(View itemView) {
        super(itemView);
    }

    public static ReadingNotesCell init(ViewGroup parent) {
        // attachToRoot is false because the recycler view attaches the row itself; parent only
        // supplies layout parameters.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_reading_notes, parent, false);
        return new ReadingNotesCell(view);
    }

    public void setBookHistoryList(int type, BookHistoryList bookHistoryList) {
        this.type = type;
        this.bookHistoryList = bookHistoryList;
        updateUI();
    }

    private void updateUI() {
        // With no entry, the views keep whatever they showed before.
        if (bookHistoryList == null) {
            return;
        }

        // The cast requires the image view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) showImageView.getLayoutParams();
        // Type 0 uses a wide cover, other types a narrow one
        if (type == 0) {
            layoutParams.width = ViewUtils.dp2px(getContext(), 142.0F);
        } else {
            layoutParams.width = ViewUtils.dp2px(getContext(), 60.0F);
        }
        // Height is 90dp either way, so the cover is 142×90dp for type 0 and 60×90dp otherwise,
        // each converted to pixels for the current screen density.
        layoutParams.height = ViewUtils.dp2px(getContext(), 90.0F);
        showImageView.setLayoutParams(layoutParams);

        ImageUtils.load(getContext(), bookHistoryList.getImage(), showImageView);
        showTitleView.setText(bookHistoryList.getBookName());
        chapterTV.setText(bookHistoryList.getChapterName());
    }

}
