/*
 * Shows a full-screen, non-cancelable network-error dialog whose close and confirm buttons forward
 * to an optional NetWorkDialogListener. The binding is inflated in onCreate, so initEvent can only
 * run there, after setContentView. Each click reads the listener field when it happens, so the
 * listener can be set or replaced at any time.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lanrorex.game.R;
import com.lanrorex.game.databinding.DialogNetworkErrorBinding;

public class NetWorkDialog extends BaseDialog {
    private DialogNetworkErrorBinding binding;
    private NetWorkDialogListener netWorkDialogListener;

    /**
     * onCloseBtn is called for the close icon and onRefresh for the confirm button.
     */
    public interface NetWorkDialogListener {
        void onCloseBtn();

        void onRefresh();
    }

    public NetWorkDialog(Context context) {
        super(context, R.style.dialog);
        init();
    }

    private void init() {
    }

    private void initEvent() {
        this.binding.ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no listener set, clicks are ignored; neither button dismisses the dialog by
                // itself.
                if (NetWorkDialog.this.netWorkDialogListener != null) {
                    NetWorkDialog.this.netWorkDialogListener.onCloseBtn();
                }
            }
        });
        this.binding.confirmBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (NetWorkDialog.this.netWorkDialogListener != null) {
                    NetWorkDialog.this.netWorkDialogListener.onRefresh();
                }
            }
        });
    }

    public NetWorkDialogListener getNetWorkDialogListener() {
        return this.netWorkDialogListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DialogNetworkErrorBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setDialogFullScreen();
        // Neither the back key nor a touch outside can dismiss the dialog.
        setCancelable(false);
        initEvent();
    }

    public void setNetWorkDialogListener(NetWorkDialogListener netWorkDialogListener) {
        this.netWorkDialogListener = netWorkDialogListener;
    }
}
