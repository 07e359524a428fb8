/*
 * Reusable confirm dialog configured by chained setters that return this, e.g. new
 * CommonDialog(ctx).setContent(text).setRightButton(label).setOnClickListener(l).show(). Views are
 * looked up once, after setContentView in the constructor. Each click handler reads the listener
 * field at click time, so a listener set or replaced after construction takes effect. With no
 * listener, the buttons simply dismiss.
 */
package org.cocos2dx.javascript.biz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrorex.game.R;

import org.cocos2dx.javascript.BaseDialog;

/**
 * A message with a close icon and two buttons: left -> onCancel, right -> onConfirm,
 * close -> onClose; each then dismisses the dialog.
 */
public class CommonDialog extends BaseDialog {

    public interface DialogClickListener {
        void onClose();

        void onCancel();

        void onConfirm();
    }

    private final TextView contentTv;
    private final TextView leftBtn;
    private final TextView rightBtn;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private DialogClickListener listener;

    public CommonDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_common);
        contentTv = findViewById(R.id.common_dialog_content);
        leftBtn = findViewById(R.id.common_dialog_left);
        rightBtn = findViewById(R.id.common_dialog_right);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // Dismissal follows the callback whether or not a listener is set.
                dismiss();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        // The close icon is not kept in a field; only its click handler is needed.
        findViewById(R.id.common_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
        });
    }

    public CommonDialog setContent(String content) {
        contentTv.setText(content);
        return this;
    }

    public CommonDialog setLeftButton(String text) {
        leftBtn.setText(text);
        return this;
    }

    public CommonDialog setRightButton(String text) {
        rightBtn.setText(text);
        return this;
    }

    public CommonDialog setOnClickListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Cancelling with back calls no listener method, because only the three views route to the
     * listener.
     */
    public CommonDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Likewise, a touch outside closes the dialog without calling the listener.
     */
    public CommonDialog setCancelableOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }
}
