/*
 * Shows one sentence as a card: the text broken into lines, the author, the cover, and collection
 * and like counts with icons for the user's current state. The model comes from the constructor
 * or, when the card is recreated, from JSON kept in the fragment arguments. updateUI draws it and
 * copies its two flags into isCollection and isLikes. A tap on collection or like sends a toggle
 * through doTop, and only a successful reply flips the flag, swaps the icon and moves the shown
 * count by one. A tap on the center area hands the model to the registered listener.
 */
package com.seldefen.reader.fragment.recommend;

import android.graphics.Color;
import android.os.Bundle;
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
import com.hqf.app.common.utils.DataVOUtils;
import com.hqf.app.common.utils.StringUtils;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.fragment.base.HQFTabbarFragment;
import com.seldefen.reader.http.SentenceAction;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoCardFragment extends HQFTabbarFragment {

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

    /**
     * Set by the model constructor or restored in onActivityCreated; every later method assumes it
     * is non-null.
     */
    private SentenceInfoModel sentenceInfoModel;

    /**
     * Receives the card's model when its center area is tapped.
     */
    public interface SentenceInfoCardFragmentListener{
        void onSentenceInfoCardFragmentCheck(SentenceInfoModel sentenceInfoModel);

    }

    /**
     * Optional; with none set, center taps do nothing.
     */
    private SentenceInfoCardFragmentListener infoCardFragmentListener;

    /** The system recreates a card with this one; the model then comes from the arguments. */
    public SentenceInfoCardFragment() {
    }

    /**
     * The model is also stored as JSON under "SentenceInfoModel" so a card rebuilt through the
     * empty constructor can restore it.
     */
    public SentenceInfoCardFragment(SentenceInfoModel sentenceInfoModel) {
        this.sentenceInfoModel = sentenceInfoModel;
        Bundle arguments = new Bundle();
        arguments.putString("SentenceInfoModel", DataVOUtils.jsonValue(sentenceInfoModel));
        setArguments(arguments);
    }

    public void setInfoCardFragmentListener(SentenceInfoCardFragmentListener infoCardFragmentListener) {
        this.infoCardFragmentListener = infoCardFragmentListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a recreated card lacks the model, and its arguments must then hold the JSON written
        // by the other constructor.
        if (sentenceInfoModel == null) {
            sentenceInfoModel = DataVOUtils.buildObject(getArguments().getString("SentenceInfoModel"), SentenceInfoModel.class);
        }
        setup();
    }

    private void setup(){
        updateUI();
    }

    private void updateUI(){

        // Splits at ASCII commas, full-width commas, ideographic full stops and newlines, drops
        // the separators and puts each piece on its own line. For "a，b。c" the pieces are "a", "b"
        // and "c", and the text becomes "a\nb\nc\n".
        String[] strings = sentenceInfoModel.getContent().split(",|。|，|\n");
        StringBuilder sb = new StringBuilder();
        for (String text : strings) sb.append(text + "\n");
        contentTextView.setText(sb);

        // parseColor throws IllegalArgumentException on a color string it cannot read.
        contentTextView.setTextColor(Color.parseColor(sentenceInfoModel.getTextColor()));

        String author = sentenceInfoModel.getAuthorName();

        if (StringUtils.isNullOrEmpty(author)){
            author = "佚名";
        }
        authorTV.setText("- " + author + " -");


        ImageUtils.load(getActivity(),sentenceInfoModel.getCover(),imageView);


        // Cover type 4 forces a 200dp square with a 100dp radius, half the side, so the image is
        // drawn as a circle; other types keep the layout size.
        if (sentenceInfoModel.getCoverType() == 4){
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = ViewUtils.dp2px(getActivity(),200);
            layoutParams.height = ViewUtils.dp2px(getActivity(),200);
            imageView.setLayoutParams(layoutParams);

            imageView.setCornerRadius(ViewUtils.dp2px(getActivity(),100));

        }

        // Counts show the model's values unchanged; only later successful toggles move them.
        collection_num_tv.setText(""+sentenceInfoModel.getCollectionCount());

        like_num_tv.setText(""+sentenceInfoModel.getLikesCount());

        // These flags decide which status the next tap sends.
        isCollection = sentenceInfoModel.isCollection();

        isLikes = sentenceInfoModel.isLikes();

        // 仅显示当前状态，不改动计数
        collectionImageView.setImageDrawable(getContext().getResources().getDrawable(isCollection ? R.mipmap.yd_collection_ic_do : R.mipmap.yd_collection_ic_un));

        likeImageView.setImageDrawable(getContext().getResources().getDrawable(isLikes ? R.mipmap.yd_like_ic_do : R.mipmap.yd_like_ic_un));

    }


    /**
     * Sets the model's flag and the icon and moves the stored count by one: +1 when selected, -1
     * otherwise, never below 0. For example 3 selected gives 4, and 0 unselected stays 0. At
     * Integer.MAX_VALUE the increment wraps negative and 0 is stored.
     */
    private void setSelectCollectionImage(boolean select){
        sentenceInfoModel.setCollection(select);

        if (select){
            collectionImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_do));
            sentenceInfoModel.setCollectionCount(sentenceInfoModel.getCollectionCount() + 1 > 0 ? sentenceInfoModel.getCollectionCount() + 1 : 0);
            collection_num_tv.setText(""+sentenceInfoModel.getCollectionCount());
        }else {
            collectionImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_collection_ic_un));
            sentenceInfoModel.setCollectionCount(sentenceInfoModel.getCollectionCount() - 1 > 0 ? sentenceInfoModel.getCollectionCount() - 1 : 0);
            collection_num_tv.setText(""+sentenceInfoModel.getCollectionCount());
        }

    }

    /**
     * Mirrors setSelectCollectionImage for likes: flag and icon follow select, and the count rises
     * or falls by one, never below 0.
     */
    private void setSelectLikeImage(boolean select){
        sentenceInfoModel.setLikes(select);

        if (select){
            likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_do));
            sentenceInfoModel.setLikesCount(sentenceInfoModel.getLikesCount() + 1 > 0 ? sentenceInfoModel.getLikesCount() + 1 : 0);
            like_num_tv.setText(""+sentenceInfoModel.getLikesCount());
        }else {
            likeImageView.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.yd_like_ic_un));
            sentenceInfoModel.setLikesCount(sentenceInfoModel.getLikesCount() - 1 > 0 ? sentenceInfoModel.getLikesCount() - 1 : 0);
            like_num_tv.setText(""+sentenceInfoModel.getLikesCount());
        }
    }

    /**
     * Kept beside the model's own flags; a successful reply in doTop sets both, so they stay
     * equal.
     */
    private boolean isCollection = false;
    private boolean isLikes = false;


    /**
     * Collection is type 0: a collected card sends status 0 to undo it, otherwise status 1.
     */
    @OnClick(R.id.collection_layout)
    void collectionLayoutCheck(View view){

        if (isCollection){
            doTop(0,0);
        }else {
            doTop(1,0);
        }
    }

    /**
     * Like is type 1, with the same status rule as collection.
     */
    @OnClick(R.id.like_layout)
    void likeLayoutCheck(View view){

        if (isLikes){
            doTop(0,1);
        }else {
            doTop(1,1);
        }
    }

    /**
     * status 1 adds and 0 removes; type 0 is collection and 1 is like. Nothing changes on the card
     * until the server answers.
     */
    public void doTop(int status,int type){

        UserResponse userResponse = HQFCore.sharedCore().getUserResponse();

        // With no signed-in user a prompt is shown and no request goes out.
        if (userResponse == null) {
            HUDCore.Toast("您还未登录，请登录");
            return;
        }

        SentenceTopRequest sentenceTopRequest = new SentenceTopRequest();

        sentenceTopRequest.setGuid(sentenceInfoModel.getGuid());
        sentenceTopRequest.setStatus(status);
        sentenceTopRequest.setType(type);
        // getUser must be non-null here, since its id is read without a check.
        sentenceTopRequest.setUserId(userResponse.getUser().getId());

        SentenceAction.top(sentenceTopRequest, new HttpResponseHandler<Boolean>() {
            @Override
            public void onResponse(Boolean response, String responseInfo) {
                // On failure the server's message is shown and the card stays as it was.
                if (!response){
                    HUDCore.Toast(responseInfo);
                }else {
                    // Both the field and the model flag are set, so the next tap sends the
                    // opposite status.
                    if (status == 0){
                        //取消
                        if (type == 0){
                            //收藏
                            isCollection = false;
                            setSelectCollectionImage(false);
                        }else {
                            //点赞

                            isLikes = false;
                            setSelectLikeImage(false);

                        }
                    }else {
                        if (type == 0){
                            //收藏
                            isCollection = true;
                            setSelectCollectionImage(true);
                        }else {
                            //点赞

                            isLikes = true;
                            setSelectLikeImage(true);

                        }
                    }
                }

            }
        });

    }

    @OnClick(R.id.center_layout)
    void center_layout_check(View view){

        // With no listener set, tapping the center area does nothing.
        if (infoCardFragmentListener != null)
            infoCardFragmentListener.onSentenceInfoCardFragmentCheck(sentenceInfoModel);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_sentence_info_card;
    }


}
