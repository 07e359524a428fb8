/*
 * A login-screen view that inflates a layout containing a consent checkbox and two tappable
 * protocol texts, one opening the user agreement and the other the privacy policy. The checkbox
 * starts unchecked when the SDK reports market mode and checked otherwise. Callers read its state
 * with getCheckState and may register a change listener.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quaveza.gcenter.common.utils.GCWebTools;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.sdk.GCenterSDK;

/**
 * 获得同意隐私协议的checkbox
 */
public class ChipPrivacyCheckBox extends LinearLayout {

    /**
     * Found in the inflated layout by every constructor through init, so it is set before any
     * public method runs.
     */
    private CheckBox checkBox;


    public ChipPrivacyCheckBox(Context context) {
        super(context);
        init(context);
    }

    public ChipPrivacyCheckBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChipPrivacyCheckBox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root attaches the children here and returns this view, so
        // the id lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_checkbox, this);
        checkBox = view.findViewById(R.id.cbox_agree);
        checkBox.setFocusableInTouchMode(true);
        //渠道包默认不勾选
        checkBox.setChecked(!GCenterSDK.getInstance().isMarket());

        view.findViewById(R.id.tv_protocol).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GCWebTools.openUserProtocol(getContext());
            }
        });

        view.findViewById(R.id.tv_protocol_2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GCWebTools.openPrivacyProtocol(getContext());
            }
        });

    }


    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {

        // A null listener is ignored, so it never clears a listener set earlier.
        if (listener != null) {
            checkBox.setOnCheckedChangeListener(listener);
        }
    }

    public boolean getCheckState(){
        return checkBox.isChecked();
    }
}
