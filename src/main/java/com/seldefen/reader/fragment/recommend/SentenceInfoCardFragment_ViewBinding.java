/*
 * Connects SentenceInfoCardFragment's seven view fields to the card layout and sends taps on the
 * collection, like and center areas to collectionLayoutCheck, likeLayoutCheck and
 * center_layout_check. Each view is looked up as required, so a layout missing any id fails at
 * construction. unbind nulls the fields, detaches the three listeners and may run only once.
 */
package com.seldefen.reader.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoCardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private SentenceInfoCardFragment target;

  private View view7f0700a9;

  private View view7f070140;

  private View view7f070095;

  /**
   * target is final so the click listeners below can call it.
   */
  public SentenceInfoCardFragment_ViewBinding(final SentenceInfoCardFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", XYImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'contentTextView'", TextView.class);
    target.authorTV = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTV'", TextView.class);
    target.collection_num_tv = Utils.findRequiredViewAsType(source, R.id.collection_num_tv, "field 'collection_num_tv'", TextView.class);
    target.like_num_tv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'like_num_tv'", TextView.class);
    target.collectionImageView = Utils.findRequiredViewAsType(source, R.id.collection_image_view, "field 'collectionImageView'", ImageView.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.like_image_view, "field 'likeImageView'", ImageView.class);
    // Each listener ignores taps that follow another too closely, which keeps a fast double tap
    // from calling the handler twice.
    view7f0700a9 = Utils.findRequiredView(source, R.id.collection_layout, "method 'collectionLayoutCheck'");
    view7f0700a9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionLayoutCheck(p0);
      }
    });
    // Like-area taps go to likeLayoutCheck, which picks like or unlike from the fragment's
    // isLikes.
    view7f070140 = Utils.findRequiredView(source, R.id.like_layout, "method 'likeLayoutCheck'");
    view7f070140.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeLayoutCheck(p0);
      }
    });
    // Center taps go to center_layout_check, which forwards the model to the listener if one is
    // set.
    view7f070095 = Utils.findRequiredView(source, R.id.center_layout, "method 'center_layout_check'");
    view7f070095.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.center_layout_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SentenceInfoCardFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.contentTextView = null;
    target.authorTV = null;
    target.collection_num_tv = null;
    target.like_num_tv = null;
    target.collectionImageView = null;
    target.likeImageView = null;

    // The listeners are cleared and the view references dropped, so the card's views no longer
    // reach the fragment.
    view7f0700a9.setOnClickListener(null);
    view7f0700a9 = null;
    view7f070140.setOnClickListener(null);
    view7f070140 = null;
    view7f070095.setOnClickListener(null);
    view7f070095 = null;
  }
}
