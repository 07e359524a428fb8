package com.lanrorex.basebiz.view;

/**
 * A screen that can show and hide a loading dialog.
 */
public interface ILoadingDialog {
    void showLoadingDialog();

    void dismissLoadingDialog();
}
