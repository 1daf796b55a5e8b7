/*
 * Connects the views of a NovelInfoActivity to its fields and click handlers, and later undoes
 * that. The two-argument constructor looks up each view by id in the given source and assigns
 * twelve typed fields plus the collection button. It also wires five clickable views to the
 * activity's handler methods. Each clickable view is kept in a private field so that unbind() can
 * remove its listener. unbind() may run only once: it nulls the target's fields and the listener
 * holders, and a second call throws.
 */
package com.seldefen.reader.activity.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.view.button.XYItemButton;
import com.xllyll.library.view.image.XYImageView;

public class NovelInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  private NovelInfoActivity target;

  /**
   * The clickable views are kept here only so unbind() can remove the listeners set in the
   * constructor; of these, only the collection button is also handed to the activity, as
   * collectionBT.
   */
  private View view7f0700a7;

  private View view7f0701a1;

  private View view7f0701a2;

  private View view7f07009a;

  private View view7f07007d;

  public NovelInfoActivity_ViewBinding(NovelInfoActivity target) {
    // Binds against the window's whole decor view, so every id below must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public NovelInfoActivity_ViewBinding(final NovelInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the id is absent or the
    // view has another type, so a layout mismatch fails at bind time instead of leaving a null
    // field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.novelImageView = Utils.findRequiredViewAsType(source, R.id.novel_image_view, "field 'novelImageView'", XYImageView.class);
    target.novelNameTV = Utils.findRequiredViewAsType(source, R.id.novel_name_tv, "field 'novelNameTV'", TextView.class);
    target.novelAuthorTV = Utils.findRequiredViewAsType(source, R.id.novel_author_tv, "field 'novelAuthorTV'", TextView.class);
    target.novelTypeTV = Utils.findRequiredViewAsType(source, R.id.novel_type_tv, "field 'novelTypeTV'", TextView.class);
    target.novelChapterTV = Utils.findRequiredViewAsType(source, R.id.novel_chapter_tv, "field 'novelChapterTV'", TextView.class);
    target.novelIntroduceTV = Utils.findRequiredViewAsType(source, R.id.novel_introduce_tv, "field 'novelIntroduceTV'", TextView.class);
    target.firstChapterTV = Utils.findRequiredViewAsType(source, R.id.first_chapter_tv, "field 'firstChapterTV'", TextView.class);
    target.newChapterLayout = Utils.findRequiredViewAsType(source, R.id.new_chapter_layout, "field 'newChapterLayout'", RelativeLayout.class);
    target.newChapterNameTV = Utils.findRequiredViewAsType(source, R.id.new_chapter_name_tv, "field 'newChapterNameTV'", TextView.class);
    target.newChapterContentTV = Utils.findRequiredViewAsType(source, R.id.new_chapter_content_tv, "field 'newChapterContentTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    // The collection button is both a field and a click source: it is found once, cast into
    // collectionBT, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.collection_bt, "field 'collectionBT' and method 'collection_bt_check'");
    target.collectionBT = Utils.castView(view, R.id.collection_bt, "field 'collectionBT'", XYItemButton.class);
    view7f0700a7 = view;
    // The debouncing listener drops clicks that arrive in rapid succession and passes the clicked
    // view on to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.collection_bt_check(clicked);
      }
    });
    // Two different views, read_commit_layout and read_commit_layout_check, both call the same
    // no-argument handler, so a tap on either has the same effect.
    view = Utils.findRequiredView(source, R.id.read_commit_layout, "method 'read_commit_layout_check'");
    view7f0701a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.read_commit_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.read_commit_layout_check, "method 'read_commit_layout_check'");
    view7f0701a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.read_commit_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.chapter_bt, "method 'chapter_bt_check'");
    view7f07009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chapter_bt_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_bt, "method 'buy_bt_check'");
    view7f07007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buy_bt_check(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NovelInfoActivity target = this.target;
    // Only the first call gets past this check, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call sees null in the check above.
    this.target = null;

    target.scrollView = null;
    target.novelImageView = null;
    target.novelNameTV = null;
    target.novelAuthorTV = null;
    target.novelTypeTV = null;
    target.novelChapterTV = null;
    target.novelIntroduceTV = null;
    target.firstChapterTV = null;
    target.newChapterLayout = null;
    target.newChapterNameTV = null;
    target.newChapterContentTV = null;
    target.recyclerView = null;
    target.collectionBT = null;

    // Detaching the listeners stops the views from holding the anonymous handlers, which capture
    // the activity.
    view7f0700a7.setOnClickListener(null);
    view7f0700a7 = null;
    view7f0701a1.setOnClickListener(null);
    view7f0701a1 = null;
    view7f0701a2.setOnClickListener(null);
    view7f0701a2 = null;
    view7f07009a.setOnClickListener(null);
    view7f07009a = null;
    view7f07007d.setOnClickListener(null);
    view7f07007d = null;
  }
}
