/*
 * A list cell that shows a novel's cover, title, author, categories and description. init inflates
 * cell_novel into the parent without attaching it, and setCartoonList stores the item and fills
 * every view from it at once.
 */
package com.seldefen.reader.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.seldefen.reader.dto.CartoonList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.view.image.XYImageView;

public class NovelCell  extends XYRecyclerViewCell {

    @BindView(R.id.show_image_view)XYImageView showImageView;
    @BindView(R.id.novel_name_tv)TextView novelNameTV;
    @BindView(R.id.novel_author_tv)TextView novelAuthorTV;
    @BindView(R.id.novel_type_tv)TextView novelTypeTV;
    @BindView(R.id.novel_introduce_tv)TextView novelIntroduceTV;

    public static NovelCell init(ViewGroup group) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.cell_novel, group, false);
        return new NovelCell(view);
    }

    public NovelCell(View itemView) {
        super(itemView);
    }

    private CartoonList cartoonList;
    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        updateUI();
    }

    private void updateUI() {
        // A null item leaves the previous contents in place.
        if (cartoonList != null) {
            ImageUtils.load(getContext(),cartoonList.getThumb(), showImageView);
            novelNameTV.setText(cartoonList.getTitle());
            // Puts the label "作者:" in front of the pen name before it is shown.
            novelAuthorTV.setText("作者:"+cartoonList.getPenName());
            // Shows the category collection as the text its toString method produces.
            novelTypeTV.setText(cartoonList.getCategories().toString());
            novelIntroduceTV.setText(cartoonList.getDesc());
        }
    }

}
