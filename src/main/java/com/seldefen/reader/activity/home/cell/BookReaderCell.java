/*
 * Shows one image row whose height follows the image's aspect ratio: setData stores a JSON object,
 * and updateUI reads width, height and url from it, resizes the image view and then loads the
 * picture into it.
 */
package com.seldefen.reader.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.fengyue.reader.R;
import com.hqf.app.common.app.HQFApplication;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;

public class BookReaderCell extends XYRecyclerViewCell {
    public static BookReaderCell init(ViewGroup root) {
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.cell_book_reader, root, false);
        return new BookReaderCell(view);
    }

    public BookReaderCell(View view) {
        super(view);
    }

    @BindView(R.id.show_image_view)
    ImageView showImageView;

    private JSONObject data;

    public void setData(JSONObject dict) {
        data = dict;
        updateUI();
    }

    private void updateUI() {
        if (data != null) {
            float width;
            float height;
            String pic = null;
            String w = null;
            String h = null;
            try {
                w = (String)data.get("width");
                h = (String)data.get("height");
                pic = (String)data.get("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // width and height must be numeric text, and width must be nonzero for the ratio below
            // to be finite.
            width = Float.valueOf(w);
            height = Float.valueOf(h);
            // Scale the image height to the screen width, keeping its aspect ratio
            int scaleHeight = (int)(HQFApplication.screenWidth * (height / width));
            // The cast requires the image view's parent to be a LinearLayout, otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)showImageView.getLayoutParams();
            layoutParams.height = scaleHeight;
            // Setting the params back makes the view lay out again at the new height.
            showImageView.setLayoutParams(layoutParams);

            ImageUtils.load(getContext(), pic, showImageView);
        }
    }
}
