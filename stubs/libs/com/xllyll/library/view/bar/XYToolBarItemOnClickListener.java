// Stand-in for the XY library's XYToolBarItemOnClickListener (not served by any registry).
package com.xllyll.library.view.bar;

import android.view.View;

public interface XYToolBarItemOnClickListener {
    void onClick(View view, XYToolBarItem item, int position);
}
