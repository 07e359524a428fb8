/*
 * Blocking dialog for necessary permissions the user refused. It shows the short name of each
 * permission and offers two ways out: the left button dismisses the dialog and then runs the
 * caller's listener, and the right button opens this app's system settings page without
 * dismissing. The dialog cannot be cancelled, so it leaves the screen only through the left button
 * or the caller's code. On returning from settings, the caller uses checkPermissionGet to test the
 * same list against the live grant state. A Builder gathers the activity, the list and the
 * listener before the dialog is built.
 */
package com.quaveza.gcenter.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.utils.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the necessary permissions still denied. The left button (退出) runs the caller's
 * listener, the right one (去设置) opens this app's settings page; the dialog stays until the
 * caller sees checkPermissionGet() on return.
 */
public class GCPermissionAlterDialog extends Dialog {
    private final Activity activity;
    private final List<String> permissions;
    private final View.OnClickListener leftClickListener;

    private GCPermissionAlterDialog(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.permissions = builder.permissions;
        this.leftClickListener = builder.leftClickListener;
        // With cancel off, the back key and taps outside do not close the dialog, so the user must
        // choose one of the two buttons.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gc_permission_alter_dialog);
        // Short names fill the message template, one per line; a name without a dot stays whole,
        // because lastIndexOf gives -1 and substring(0) returns the full string.
        List<String> names = new ArrayList<>();
        for (String p : permissions) {
            // android.permission.CAMERA -> CAMERA
            names.add(p.substring(p.lastIndexOf('.') + 1));
        }
        ((TextView) findViewById(R.id.gc_permission_message)).setText(
                activity.getString(R.string.gc_permission_message, TextUtils.join("\n", names)));
        findViewById(R.id.gc_permission_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener can finish the activity without leaving this
                // dialog attached to it.
                dismiss();
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
            }
        });
        // This button does not dismiss the dialog, so it is still showing when the user comes back
        // from settings and the caller can re-check.
        findViewById(R.id.gc_permission_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package URI points the settings screen at this app's own details page, where
                // its permissions can be granted.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
    }

    /**
     * True when every listed permission is now granted.
     */
    public boolean checkPermissionGet() {
        // Each name is checked against the live grant state at call time, so an empty list returns
        // true.
        for (String p : permissions) {
            if (!PermissionHelper.checkPermission(activity, p)) {
                return false;
            }
        }
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final List<String> permissions;
        private View.OnClickListener leftClickListener;

        /**
         * The list is kept as given rather than copied, and both the message and
         * checkPermissionGet read it.
         */
        public Builder(Activity activity, List<String> deniedPermissions) {
            this.activity = activity;
            this.permissions = deniedPermissions;
        }

        public Builder setLeftClickListener(View.OnClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public GCPermissionAlterDialog build() {
            return new GCPermissionAlterDialog(this);
        }
    }
}
