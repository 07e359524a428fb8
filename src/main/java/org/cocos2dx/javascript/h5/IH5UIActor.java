package org.cocos2dx.javascript.h5;

import android.view.ViewGroup;

import com.lanrorex.basebiz.view.ILoadingDialog;

/**
 * What the activity hosting an AppH5WebView offers to the page's ad calls.
 */
public interface IH5UIActor extends ILoadingDialog {

    /**
     * Shows the loading dialog, closing it by itself after timeoutMs.
     */
    void showLoadingDialog(int type, int timeoutMs);

    void showViewBg(int color, int radius);

    ViewGroup getQttAdContainer();
}
