/*
 * Displays one CartoonList item in a list row: init inflates the row layout, the caller passes
 * data through setCartoonList, and updateUI copies the thumbnail, title, pen name and description
 * into the bound views.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.seldefen.reader.dto.CartoonList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;

public class BookCollectionCell extends XYRecyclerViewCell {
    public static BookCollectionCell init(ViewGroup root) {
        // Inflating against root with attachToRoot false gives the row its parent's layout params
        // but leaves attaching the row to the list.
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.cell_book_collection, root, false);
        return new BookCollectionCell(view);
    }

    public BookCollectionCell(View view) {
        super(view);
    }

    @BindView(R.id.show_image_view)
    ImageView showImageView;

    @BindView(R.id.show_title_view)
    TextView showTextView;

    @BindView(R.id.text_view1)
    TextView textView1;

    @BindView(R.id.text_view2)
    TextView textView2;

    private CartoonList cartoonList;

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    /**
     * A null item leaves the views showing whatever they held before, so a recycled row keeps its
     * old content.
     */
    private void updateUI() {
        if (cartoonList != null) {
            ImageUtils.load(getContext(), cartoonList.getThumb(), showImageView);
            showTextView.setText(cartoonList.getTitle());
            textView1.setText(cartoonList.getPenName());
            textView2.setText(cartoonList.getDesc());
        }
    }
}
