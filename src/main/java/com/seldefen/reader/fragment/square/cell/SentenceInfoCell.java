/*
 * Draws one sentence row: the content broken into lines, the author with a fallback name, a cover
 * shaped by its cover type, and the collection and like counts with their icons. Tapping the
 * collection or like area sends a set-or-clear request through SentenceAction.top for the
 * logged-in user. Only after the server reports success does the cell flip its local flag and the
 * model's flag, and move the matching count by one, never below zero. The bound model is shared,
 * so these changes survive a rebind.
 */
package com.seldefen.reader.fragment.square.cell;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fengyue.reader.R;
import com.hqf.app.common.app.HUDCore;
import com.hqf.app.common.model.http.HttpResponseHandler;
import com.hqf.app.common.model.sentence.SentenceInfoModel;
import com.hqf.app.common.model.sentence.SentenceTopRequest;
import com.hqf.app.common.model.user.UserResponse;
import com.hqf.app.common.utils.StringUtils;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.http.SentenceAction;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoCell extends XYRecyclerViewCell {

    @BindView(R.id.image_view)
    XYImageView imageView;
    @BindView(R.id.text_view)
    TextView contentTextView;
    @BindView(R.id.author_tv)
    TextView authorTV;
    @BindView(R.id.collection_num_tv)
    TextView collection_num_tv;
    @BindView(R.id.like_num_tv)
    TextView like_num_tv;

    @BindView(R.id.collection_image_view)
    ImageView collectionImageView;
    @BindView(R.id.like_image_view)
    ImageView likeImageView;

    //    属性
    private SentenceInfoModel sentenceInfoModel;
    /**
     * These mirror the model's flags. updateUI and successful requests set them, and the click
     * handlers read them to choose between set and clear.
     */
    private boolean isCollection = false;
    private boolean isLikes = false;

    public static SentenceInfoCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_sentence_info, parent, false);
        return new SentenceInfoCell(view);
    }

    public SentenceInfoCell(View itemView) {
        super(itemView);
    }

    // Public
    public void setSentenceInfoModel(SentenceInfoModel sentenceInfoModel) {
        // The model is kept by reference; the toggles below change its flags and counts, so
        // rebinding this row shows the updated state.
        this.sentenceInfoModel = sentenceInfoModel;
        updateUI();
    }

    private void updateUI() {
        // The content must not be null, because split is called on it directly.
        String str = sentenceInfoModel.getContent();
        // The regex splits on an ASCII comma, a Chinese full stop, a full-width comma or a
        // newline. Example: "a，b。c" becomes "a\nb\nc\n". Trailing empty pieces are dropped by
        // split, but leading ones are kept, so "，a" gives "\na\n".
        String[] strs = str.split(",|。|，|\n");
        StringBuilder sb = new StringBuilder();
        for (String splice : strs) {
            sb.append(splice + "\n");
        }
        contentTextView.setText(sb);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as an
        // empty or null colour.
        contentTextView.setTextColor(Color.parseColor(sentenceInfoModel.getTextColor()));

        // A null or empty author name is replaced by a fixed fallback name before it is wrapped in
        // dashes.
        String authorName = StringUtils.isNullOrEmpty(sentenceInfoModel.getAuthorName()) ? "佚名" : sentenceInfoModel.getAuthorName();
        authorTV.setText("- " + authorName + " -");

        ImageUtils.load(getContext(), sentenceInfoModel.getCover(), imageView);
        // Cover type 4 resizes the image to a 200dp square with a 100dp radius, which draws it as
        // a circle. Other types get back the layout's size and no radius, as the row is reused.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (sentenceInfoModel.getCoverType() == 4) {
            layoutParams.width = ViewUtils.dp2px(getContext(), 200);
            layoutParams.height = ViewUtils.dp2px(getContext(), 200);
            imageView.setLayoutParams(layoutParams);
            imageView.setCornerRadius(ViewUtils.dp2px(getContext(), 100));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewUtils.dp2px(getContext(), 200);
            imageView.setLayoutParams(layoutParams);
            imageView.setCornerRadius(0);
        }

        // Concatenating with "" makes a String. Passing an int would make TextView treat it as a
        // resource id.
        collection_num_tv.setText("" + sentenceInfoModel.getCollectionCount());
        like_num_tv.setText("" + sentenceInfoModel.getLikesCount());

        // The flags are copied from the model so that a reused row's clicks act on the newly bound
        // sentence.
        isCollection = sentenceInfoModel.isCollection();
        isLikes = sentenceInfoModel.isLikes();
        // 仅显示当前状态，不改动计数
        collectionImageView.setImageDrawable(getContext().getResources().getDrawable(isCollection ? R.mipmap.yd_collection_ic_do : R.mipmap.yd_collection_ic_un));
        likeImageView.setImageDrawable(getContext().getResources().getDrawable(isLikes ? R.mipmap.yd_like_ic_do : R.mipmap.yd_like_ic_un));
    }

    // 设置当前点击状态
    private void setSelectCollectionImage(boolean selected) {
        // The model's flag and count are updated so a later rebind shows them. The new count is
        // clamped at zero: 0 becomes 0 rather than -1 on clear, and 3 becomes 4 on set. If the
        // count were Integer.MAX_VALUE, the sum would wrap negative and also become 0.
        sentenceInfoModel.setCollection(selected);
        if (selected) {
            collectionImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_do));
            sentenceInfoModel.setCollectionCount(sentenceInfoModel.getCollectionCount() + 1 > 0 ? sentenceInfoModel.getCollectionCount() + 1 : 0);
            collection_num_tv.setText("" + sentenceInfoModel.getCollectionCount());
        } else {
            collectionImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_un));
            sentenceInfoModel.setCollectionCount(sentenceInfoModel.getCollectionCount() - 1 > 0 ? sentenceInfoModel.getCollectionCount() - 1 : 0);
            collection_num_tv.setText("" + sentenceInfoModel.getCollectionCount());
        }
    }

    /**
     * Same as the collection case, but for likes: the flag, the icon and a count clamped at zero.
     */
    private void setSelectLikeImage(boolean selected) {
        sentenceInfoModel.setLikes(selected);
        if (selected) {
            likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_do));
            sentenceInfoModel.setLikesCount(sentenceInfoModel.getLikesCount() + 1 > 0 ? sentenceInfoModel.getLikesCount() + 1 : 0);
            like_num_tv.setText("" + sentenceInfoModel.getLikesCount());
        } else {
            likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_un));
            sentenceInfoModel.setLikesCount(sentenceInfoModel.getLikesCount() - 1 > 0 ? sentenceInfoModel.getLikesCount() - 1 : 0);
            like_num_tv.setText("" + sentenceInfoModel.getLikesCount());
        }
    }

    /**
     * Type 0 is collection. A collected row sends status 0 to clear it, and any other row sends
     * status 1 to set it.
     */
    @OnClick(R.id.collection_layout)
    void collectionLayoutCheck(View v) {
        if (isCollection) {
            doTop(0, 0);
        } else {
            doTop(1, 0);
        }
    }

    /**
     * Type 1 is like, with the same status choice based on the current like flag.
     */
    @OnClick(R.id.like_layout)
    void likeLayoutCheck(View v) {
        if (isLikes) {
            doTop(0, 1);
        } else {
            doTop(1, 1);
        }
    }

    /**
     * status 1 sets and status 0 clears; type 0 is collection and type 1 is like. Without a
     * logged-in user, a login prompt is shown and no request is sent, so nothing changes.
     */
    public void doTop(int status, int type) {
        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
        if (userResponse == null) {
            HUDCore.Toast("您还未登录，请登录");
            return;
        }

        SentenceTopRequest sentenceTopRequest = new SentenceTopRequest();
        sentenceTopRequest.setGuid(sentenceInfoModel.getGuid());
        sentenceTopRequest.setStatus(status);
        sentenceTopRequest.setType(type);
        // The logged-in response must carry a user, because getUser() is dereferenced directly.
        sentenceTopRequest.setUserId(userResponse.getUser().getId());
        SentenceAction.top(sentenceTopRequest, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean success, String message) {
                // success is unboxed here, so a null result would throw. On failure only the
                // server message is shown and the icons, flags and counts stay as they were.
                if (!success) {
                    HUDCore.Toast(message);
                } else {
                    // status and type are the values captured when the request was sent, so the
                    // cell applies the change that was asked for.
                    if (status == 0) {
                        if (type == 0) {
                            isCollection = false;
                            setSelectCollectionImage(false);
                        } else {
                            isLikes = false;
                            setSelectLikeImage(false);
                        }
                    } else {
                        if (type == 0) {
                            isCollection = true;
                            setSelectCollectionImage(true);
                        } else {
                            isLikes = true;
                            setSelectLikeImage(true);
                        }
                    }
                }
            }
        });
    }
}
