package com.seldefen.reader.fragment.base;

import com.hqf.app.common.fragment.BaseFragment;

/**
 * Base of the fragments shown as main tabs and as their pages. MainActivity calls reload on every
 * tab.
 */
public abstract class HQFTabbarFragment extends BaseFragment {

    public HQFTabbarFragment() {
        super();
    }

    @Override
    public void reload() {
        super.reload();
    }
}
