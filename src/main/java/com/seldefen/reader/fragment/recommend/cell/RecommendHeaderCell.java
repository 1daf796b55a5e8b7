/*
 * A header cell holding a banner carousel for the recommend list. The constructor creates one
 * XYBannerView and adds it inside bannerViewLayout. setBannerList turns each banner into a rounded
 * image view, gives them to the carousel and registers this cell as its delegate. A tap opens a
 * book or a novel detail page for the banner's bookId, chosen by the type given in
 * setRecommendFragment. setRecommendFragment must be called before a banner is tapped, because
 * onCheck calls pushActivity on the stored fragment.
 */
package com.seldefen.reader.fragment.recommend.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fengyue.reader.R;
import com.seldefen.reader.activity.home.BookInfoActivity;
import com.seldefen.reader.activity.home.NovelInfoActivity;
import com.seldefen.reader.core.HQFCore;
import com.seldefen.reader.dto.BannerDto;
import com.seldefen.reader.fragment.recommend.RecommendFragment;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;
import com.xllyll.library.view.banner.XYBannerView;
import com.xllyll.library.view.image.XYImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendHeaderCell extends XYRecyclerViewCell  implements XYBannerView.Delegate{
    private RecommendFragment recommendFragment;
    @BindView(R.id.banner_view_layout) LinearLayout bannerViewLayout;
    private XYBannerView bannerView;

    /**
     * 0 opens BookInfoActivity on a tap; any other value opens NovelInfoActivity.
     */
    private int type = 0;
    public void setRecommendFragment(int type,RecommendFragment recommendFragment) {
        this.type = type;
        this.recommendFragment = recommendFragment;
    }

    public static RecommendHeaderCell init(ViewGroup group) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.cell_recommend_header, group, false);
        return new RecommendHeaderCell(view);
    }

    public RecommendHeaderCell(View itemView) {
        super(itemView);

        // Runs once per cell, so each header holds exactly one banner, stretched to fill its
        // layout.
        if (bannerView == null) {
            bannerView = XYBannerView.init(getContext(), false);
            bannerView.setItemViewBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.hqf_recommend_header_bg));
            bannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bannerViewLayout.addView(bannerView);
        }

    }


    private List<BannerDto> bannerList = new ArrayList<BannerDto>();
    public void setBannerList(List<BannerDto> bannerList) {
        this.bannerList = bannerList;
        updateUI();
    }

    private void updateUI() {
        // A null or empty list leaves the carousel's views and delegate unchanged.
        if (bannerList!=null && bannerList.size()>0) {
            List<View> views = new ArrayList<View>();
            for(BannerDto bannerDto : bannerList) {
                String imgUrl;
                // A content type of 1 uses the banner's image URL; any other type uses its
                // thumbnail.
                if (HQFCore.sharedCore().getContentType() == 1) {
                    imgUrl = bannerDto.getImgUrl();
                }else{
                    imgUrl = bannerDto.getThumb();
                }
                BannerItemImageView imageView = new BannerItemImageView(getContext(), imgUrl);
                views.add(imageView);
            }
            bannerView.setViews(views);
            bannerView.setDelegate(this);
        }
    }

    @Override
    public void onCheck(View item, Object sender, int index) {
        // The tap index maps to bannerList because the views were built from this same list, one
        // per entry and in the same order.
        BannerDto dto = bannerList.get(index);
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("bookId", dto.getBookId());
        if(type == 0)
        {
            recommendFragment.pushActivity(BookInfoActivity.class,map);
        }else
        {
            recommendFragment.pushActivity(NovelInfoActivity.class,map);
        }
    }

    /**
     * A banner image that loads its URL as soon as it is built with one, filling its bounds and
     * rounding some of its corners.
     */
    public class BannerItemImageView extends XYImageView {
        private String imageUrl;

        public BannerItemImageView(Context context, String imageUrl) {
            super(context);
            this.imageUrl = imageUrl;
            setup();
        }

        /**
         * This and the remaining constructors skip setup, so they set no URL, corners or scale
         * type.
         */
        public BannerItemImageView(Context context) {
            super(context);
        }

        public BannerItemImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BannerItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        private void setup() {
            int value = ViewUtils.dp2px(getContext(), 25);
            // FIT_XY stretches the image to the view's full size without keeping its aspect ratio.
            setScaleType(ImageView.ScaleType.FIT_XY);
            // Passes 25dp for the first and third corner arguments and 0 for the other two.
            setCornerRadius(value, 0, value, 0);
            ImageUtils.load(getContext(), imageUrl, this);
        }
    }



}
