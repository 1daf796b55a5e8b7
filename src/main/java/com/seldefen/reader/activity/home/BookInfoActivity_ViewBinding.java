/*
 * Binds the views of a BookInfoActivity. The constructor looks up each required view under a root
 * view, stores it in the activity's fields, and attaches debounced click listeners to the back and
 * read-commit layouts that call the activity's handlers. unbind reverses this once: it clears the
 * activity's fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.seldefen.reader.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.fengyue.reader.R;
import com.xllyll.library.view.image.XYImageView;
import com.xllyll.library.view.indicator.XYIndicator;

public class BookInfoActivity_ViewBinding implements Unbinder {
  private BookInfoActivity target;

  /**
   * Kept only so unbind can detach the back layout's click listener.
   */
  private View view7f070060;

  /**
   * Kept only so unbind can detach the read-commit layout's click listener.
   */
  private View view7f0701a1;

  /**
   * With only the activity given, lookups start from the window's decor view, so the activity's
   * content must already be set or the required lookups throw.
   */
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", XYIndicator.class);
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
    target.bookNameTV = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTV'", TextView.class);
    target.bookAuthorTV = Utils.findRequiredViewAsType(source, R.id.book_author_tv, "field 'bookAuthorTV'", TextView.class);
    target.bookImageView = Utils.findRequiredViewAsType(source, R.id.book_image_view, "field 'bookImageView'", XYImageView.class);
    target.firstChapterTV = Utils.findRequiredViewAsType(source, R.id.first_chapter_tv, "field 'firstChapterTV'", TextView.class);
    target.numberTextView1 = Utils.findRequiredViewAsType(source, R.id.number_text_view1, "field 'numberTextView1'", TextView.class);
    target.numberTextView2 = Utils.findRequiredViewAsType(source, R.id.number_text_view2, "field 'numberTextView2'", TextView.class);
    target.numberTextView3 = Utils.findRequiredViewAsType(source, R.id.number_text_view3, "field 'numberTextView3'", TextView.class);
    target.collectionBT = Utils.findRequiredViewAsType(source, R.id.collection_bt, "field 'collectionBT'", Button.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout_check'");
    view7f070060 = view;
    // A debouncing listener drops a click that follows another straight away, so a quick double
    // tap runs back_layout_check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.read_commit_layout, "method 'read_commit_layout_check'");
    view7f0701a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.read_commit_layout_check();
      }
    });
  }

  @Override
  public void unbind() {
    BookInfoActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once, instead of reaching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.tagContainerLayout = null;
    target.bookNameTV = null;
    target.bookAuthorTV = null;
    target.bookImageView = null;
    target.firstChapterTV = null;
    target.numberTextView1 = null;
    target.numberTextView2 = null;
    target.numberTextView3 = null;
    target.collectionBT = null;

    // Removing the listeners stops these views holding the anonymous listeners, which reference
    // the activity.
    view7f070060.setOnClickListener(null);
    view7f070060 = null;
    view7f0701a1.setOnClickListener(null);
    view7f0701a1 = null;
  }
}
