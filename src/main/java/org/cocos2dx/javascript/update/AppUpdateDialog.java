/*
 * Update prompt filled in the constructor from the version and its notes. The buttons only forward
 * to listeners set later together with their labels, and neither button dismisses the dialog
 * itself. Each listener therefore decides whether the dialog closes, which is the only way out
 * when the update is forced.
 */
package org.cocos2dx.javascript.update;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrorex.game.R;

/**
 * Shows a new version and its notes with a yes (upgrade) and a no button. A forced update cannot
 * be dismissed by back or by touching outside.
 */
public class AppUpdateDialog extends Dialog {

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private final TextView yesBtn;
    private final TextView noBtn;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    /**
     * The version gets a "v" prefix, so "1.2.0" is shown as "v1.2.0"; isForce false leaves back
     * and outside taps able to close the dialog.
     */
    public AppUpdateDialog(Context context, int theme, String desc, String version, boolean isForce) {
        super(context, theme);
        setContentView(R.layout.dialog_app_update);
        ((TextView) findViewById(R.id.update_version_tv)).setText("v" + version);
        ((TextView) findViewById(R.id.update_desc_tv)).setText(desc);
        yesBtn = findViewById(R.id.update_yes_btn);
        noBtn = findViewById(R.id.update_no_btn);
        setCancelable(!isForce);
        setCanceledOnTouchOutside(!isForce);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before a listener is set does nothing, and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    /**
     * The label is set together with the listener; until then the button keeps the layout's text.
     */
    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesBtn.setText(text);
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noBtn.setText(text);
        this.noOnclickListener = listener;
    }
}
