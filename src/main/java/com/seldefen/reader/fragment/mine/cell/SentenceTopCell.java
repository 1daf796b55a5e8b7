/*
 * Shows one row with a sentence's cover image, text and author, plus an icon chosen once per cell
 * from the type given at creation. Each later setTopModel call swaps in a model and redraws the
 * image, text and author line from it.
 */
package com.seldefen.reader.fragment.mine.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.hqf.app.common.model.sentence.SentenceTopModel;
import com.hqf.app.common.utils.StringUtils;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.view.image.XYImageView;

public class SentenceTopCell extends XYRecyclerViewCell {

    /**
     * Inflates without attaching to the parent (third argument false), so the list adds the row
     * itself.
     */
    public static SentenceTopCell init(ViewGroup parent,int type){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_sentence_top, parent, false);
        return new SentenceTopCell(view,type);
    }


    @BindView(R.id.image_view)
    XYImageView imageView;
    @BindView(R.id.content_text_view)
    TextView contentTextView;
    @BindView(R.id.icon_image_view)
    ImageView icon_image_view;
    @BindView(R.id.author_tv)
    TextView author_tv;

    private SentenceTopModel topModel;
    private int type;

    public SentenceTopCell(View itemView,int type) {
        super(itemView);
        this.type = type;
        // setup reads icon_image_view, so that view must already be bound when super returns.
        setup();
    }

    private void setup(){
        // Type 0 gets the collection icon; any other value, not only 1, gets the like icon.
        if (type == 0)//收藏
            icon_image_view.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_do));
        else
            icon_image_view.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_do));

    }

    public void setTopModel(SentenceTopModel topModel) {
        this.topModel = topModel;
        updateUI();
    }

    private void updateUI(){

        // A null model clears nothing, so the row keeps whatever it last showed.
        if (this.topModel != null){

            ImageUtils.load(getContext(),topModel.getCover(),imageView);

            contentTextView.setText(topModel.getContent());

            String author = topModel.getAuthorName();

            // A null or empty name becomes a fixed placeholder; either way the label reads "- name
            // -".
            if (StringUtils.isNullOrEmpty(author)){
                author = "佚名";
            }
            author_tv.setText("- " + author + " -");

        }

    }
}
