package com.seldefen.reader.fragment.base;

import com.hqf.app.common.fragment.BaseFragment;

/**
 * Base of the fragments shown as main tabs and as their pages. MainActivity calls reload on every
 * tab (BaseFragment's, unless the tab overrides it).
 */
public abstract class HQFTabbarFragment extends BaseFragment {
}
