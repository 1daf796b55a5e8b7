/*
 * Shows a chapter row with a title and a lock icon: setChapterList stores the item, and updateUI
 * sets the title and shows or hides the lock according to the read flag.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.seldefen.reader.dto.UserChapterList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;

public class UserChapterListCell extends XYRecyclerViewCell {
    public static UserChapterListCell init(ViewGroup root) {
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.cell_user_chapter_list, root, false);
        return new UserChapterListCell(view);
    }
    public UserChapterListCell(View view) {
        super(view);
    }

    @BindView(R.id.show_title_view)
    TextView showTitleView;

    @BindView(R.id.lock_image)
    ImageView lockImageView;

    private UserChapterList chapterList;
    public void setChapterList(UserChapterList list) {
        chapterList = list;
        updateUI();
    }

    private void updateUI() {
        // A null item leaves the title and lock as they were.
        if (chapterList != null) {
            showTitleView.setText(chapterList.getTitle());
            // Only a flag of exactly 1 hides the lock; 0 or any other value shows it. INVISIBLE
            // still reserves the icon's space in the layout.
            if (chapterList.getIsRead() == 1) {
                lockImageView.setVisibility(View.INVISIBLE);
            } else {
                lockImageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
