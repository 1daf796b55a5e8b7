// Stand-in for the XY library's OnXYLoadMoreListener (not served by any registry): pull-up load-more callback.
package com.xllyll.library.view.refresh;

public interface OnXYLoadMoreListener {
    void onLoadMore(XYRefreshLayout layout);
}
