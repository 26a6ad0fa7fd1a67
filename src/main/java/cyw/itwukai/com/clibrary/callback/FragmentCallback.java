package cyw.itwukai.com.clibrary.callback;

import cyw.itwukai.com.clibrary.base.BaseView;

/**
 * What BaseFragment asks of its subclasses: the same hooks as an activity's BaseView.
 */
public interface FragmentCallback extends BaseView {
}
