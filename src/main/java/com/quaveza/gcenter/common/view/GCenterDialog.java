/*
 * General prompt dialog with a message, an optional cancel button and a confirm button. The
 * Builder holds every setting, and the dialog keeps the Builder itself. The constructor applies
 * cancelable and the dismiss listener when build runs, while onCreate reads the message, button
 * text and listeners at first show. Builder changes made between build and first show therefore
 * reach only the second group. Both buttons dismiss the dialog, so the dismiss listener sees
 * either choice.
 */
package com.quaveza.gcenter.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quaveza.gcenter.common.R;

/**
 * SDK通用提示框：一段文字，取消与确定两个按钮。
 */
public class GCenterDialog extends Dialog {
    private final Builder builder;

    private GCenterDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // Back closes the dialog only when it offers a cancel button.
        setCancelable(builder.cancelBtnVisible);
        setOnDismissListener(builder.dismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must provide the message view and the cancel and confirm buttons, or the
        // findViewById lookups below return null.
        setContentView(R.layout.gc_center_dialog);
        ((TextView) findViewById(R.id.gc_dialog_message)).setText(builder.message);
        Button cancel = findViewById(R.id.gc_dialog_cancel);
        // GONE removes the button from layout instead of leaving a blank gap; it matches
        // setCancelable, so a dialog without cancel has no way out but confirm.
        cancel.setVisibility(builder.cancelBtnVisible ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; it runs no listener of its own.
                dismiss();
            }
        });
        Button confirm = findViewById(R.id.gc_dialog_confirm);
        // A null or empty text keeps the confirm label from the layout.
        if (!TextUtils.isEmpty(builder.confirmBtnText)) {
            confirm.setText(builder.confirmBtnText);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.confirmClickListener != null) {
                    builder.confirmClickListener.onClick(v);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Defaults to true, so a dialog built without setCancelBtnVisible shows cancel and closes
         * on back.
         */
        private boolean cancelBtnVisible = true;
        private String confirmBtnText;
        private View.OnClickListener confirmClickListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelBtnVisible(boolean visible) {
            this.cancelBtnVisible = visible;
            return this;
        }

        public Builder setConfirmBtnText(String text) {
            this.confirmBtnText = text;
            return this;
        }

        /**
         * Runs after the dialog is dismissed.
         */
        public Builder setConfirmClickListener(View.OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Called builder rather than build; each call makes a new dialog from the same settings.
         */
        public GCenterDialog builder() {
            return new GCenterDialog(this);
        }
    }
}
