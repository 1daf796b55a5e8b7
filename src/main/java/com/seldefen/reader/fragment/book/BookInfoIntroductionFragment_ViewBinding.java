/*
 * ButterKnife binding for BookInfoIntroductionFragment: the constructor looks up the three views
 * in source and assigns them to the fragment's fields, and unbind clears them.
 */
package com.seldefen.reader.fragment.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fengyue.reader.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class BookInfoIntroductionFragment_ViewBinding implements Unbinder {
  private BookInfoIntroductionFragment target;

  public BookInfoIntroductionFragment_ViewBinding(BookInfoIntroductionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    target.newChapterTV = Utils.findRequiredViewAsType(source, R.id.new_chapter_tv, "field 'newChapterTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BookInfoIntroductionFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.descTV = null;
    target.newChapterTV = null;
  }
}
