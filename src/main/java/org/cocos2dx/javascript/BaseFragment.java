/*
 * Base for the app's fragments: each names its page, and closing the loading dialog is forwarded
 * to the host activity.
 */
package org.cocos2dx.javascript;

import androidx.fragment.app.Fragment;

import com.lanrorex.basebiz.view.ILoadingDialog;

public abstract class BaseFragment extends Fragment {

    public abstract String getPageName();

    /**
     * The loading dialog belongs to the host activity.
     */
    public void dismissLoadingDialog() {
        // A detached fragment has a null activity, which fails instanceof, so the call then does
        // nothing.
        if (getActivity() instanceof ILoadingDialog) {
            ((ILoadingDialog) getActivity()).dismissLoadingDialog();
        }
    }
}
