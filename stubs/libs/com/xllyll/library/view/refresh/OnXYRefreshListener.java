// Stand-in for the XY library's OnXYRefreshListener (not served by any registry): pull-down refresh callback.
package com.xllyll.library.view.refresh;

public interface OnXYRefreshListener {
    void onRefresh(XYRefreshLayout layout);
}
