/*
 * Shows one bookshelf grid item: cover, title and category tags. The constructor sizes the cover
 * once for a three-column grid and fills in placeholder tags. setCartoonList then loads the book's
 * thumb, title and categories.
 */
package com.seldefen.reader.fragment.bookshelf.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.fengyue.reader.R;
import com.hqf.app.common.app.HQFApplication;
import com.seldefen.reader.dto.CartoonList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;

public class BookShelfCell extends XYRecyclerViewCell {

    @BindView(R.id.center_image_view) ImageView centerImageView;     // 大图
    @BindView(R.id.tag_view) TagContainerLayout tagContainerLayout;  // 标签
    @BindView(R.id.center_tv) TextView centerTextView;               // 书名
    private CartoonList cartoonList;

    public static BookShelfCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_bookshelf, parent, false);
        return new BookShelfCell(view);
    }

    public BookShelfCell(View itemView) {
        super(itemView);
        setup();
    }

    private void setup() {
        /** 设置尺寸 */
        LinearLayout.LayoutParams params   = (LinearLayout.LayoutParams) centerImageView.getLayoutParams();
        // Screen width minus 40dp of spacing, shared by three columns, times 1.2 for a taller
        // cover. For example, a 1080px screen at density 3 gives (1080 − 120) / 3 = 320, then 320
        // × 1.2 = 384px.
        params.height = (int) ((HQFApplication.screenWidth - ViewUtils.dp2px(getContext(), 40.0F)) / 3 *1.2);
        centerImageView.setLayoutParams(params);

        // These placeholder tags stay on screen until a book is set.
        tagContainerLayout.setTags("都市", "萌系");
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void updateUI() {
        // A null book returns early and leaves the cell showing its previous content.
        if (cartoonList == null) {
            return;
        }
        ImageUtils.load(getContext(), cartoonList.getThumb(), centerImageView);
        centerTextView.setText(cartoonList.getTitle());
        tagContainerLayout.setTags(cartoonList.getCategories());
    }

}
