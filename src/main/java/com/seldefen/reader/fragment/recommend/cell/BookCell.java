/*
 * A list cell that shows a book's cover image, its title and its category tags. init inflates
 * cell_book into the parent without attaching it and wraps the view. The constructor sizes the
 * cover to the screen width once, and setCartoonList stores the item and fills the views from it.
 */
package com.seldefen.reader.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.xllyll.library.view.image.XYImageView;

public class BookCell extends XYRecyclerViewCell {
    @BindView(R.id.center_image_view) XYImageView centerImageView;
    @BindView(R.id.center_tv) TextView centerTextView;
    @BindView(R.id.tag_view) TagContainerLayout tagContainerLayout;

    public static BookCell init(ViewGroup group) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.cell_book, group, false);
        return new BookCell(view);
    }

    public BookCell(View itemView) {
        super(itemView);
        setup();
    }

    private void setup() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centerImageView.getLayoutParams();
        // Height is (screen width − 40dp) / 3, times 1.2. For example, a 1080px screen at 3x
        // density gives (1080 − 120) / 3 = 320, then 320 × 1.2 = 384px.
        layoutParams.height = (int) (((HQFApplication.screenWidth-ViewUtils.dp2px(getContext(), 40))/3) * 1.2);
        centerImageView.setLayoutParams(layoutParams);

        // These two fixed tags show until setCartoonList replaces them with the item's categories.
        tagContainerLayout.setTags("都市","萌系");
    }

    private CartoonList cartoonList;
    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void updateUI() {
        // A null item leaves whatever the cell showed before.
        if (cartoonList != null) {
            ImageUtils.load(getContext(),cartoonList.getThumb(), centerImageView);
            centerTextView.setText(cartoonList.getTitle());
            tagContainerLayout.setTags(cartoonList.getCategories());
        }
    }

}
