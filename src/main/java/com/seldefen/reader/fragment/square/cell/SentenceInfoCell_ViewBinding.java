/*
 * Connects SentenceInfoCell's seven view fields to their views in the row and routes taps on the
 * collection and like areas to collectionLayoutCheck and likeLayoutCheck. Both click listeners are
 * debouncing wrappers that forward the tapped view. unbind reverses all of it: it nulls the
 * fields, detaches the two listeners and drops the layout references kept for that purpose.
 */
package com.seldefen.reader.fragment.square.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoCell_ViewBinding implements Unbinder {
  private SentenceInfoCell target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View collectionLayoutView;

  private View likeLayoutView;

  public SentenceInfoCell_ViewBinding(SentenceInfoCell target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", XYImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'contentTextView'", TextView.class);
    target.authorTV = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTV'", TextView.class);
    target.collection_num_tv = Utils.findRequiredViewAsType(source, R.id.collection_num_tv, "field 'collection_num_tv'", TextView.class);
    target.like_num_tv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'like_num_tv'", TextView.class);
    target.collectionImageView = Utils.findRequiredViewAsType(source, R.id.collection_image_view, "field 'collectionImageView'", ImageView.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.like_image_view, "field 'likeImageView'", ImageView.class);
    // findRequiredView throws if the collection area is missing. The message names the method that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'collectionLayoutCheck'");
    collectionLayoutView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionLayoutCheck(p0);
      }
    });
    // The like area is wired the same way, forwarding to likeLayoutCheck.
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'likeLayoutCheck'");
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeLayoutCheck(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SentenceInfoCell target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.contentTextView = null;
    target.authorTV = null;
    target.collection_num_tv = null;
    target.like_num_tv = null;
    target.collectionImageView = null;
    target.likeImageView = null;

    // Removing the listeners releases the anonymous classes that hold the cell, so the views no
    // longer reach it.
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
  }
}
