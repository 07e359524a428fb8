/*
 * Builds a login dialog whose content is inflated and set in the constructor rather than in
 * onCreate. It shows an agreement line with clickable links to the policy and privacy pages, plus
 * a check icon taken from the stored agreement flag.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.view.richtext.NoUnderlineClickSpan;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.LoginDialogBinding;

import org.cocos2dx.javascript.biz.AppSpHelper;
import org.cocos2dx.javascript.route.Navigator;

public class LoginDialog extends BaseDialog {
    private LoginDialogBinding binding;
    private Observer<UserInfoData> loginObserver;

    /**
     * Stores the caller's observer before init runs. init relies on getContext, which the Dialog
     * constructor has already set up with the dialog style.
     */
    public LoginDialog(Context context, Observer<UserInfoData> observer) {
        super(context, R.style.dialog);
        this.loginObserver = observer;
        init();
    }

    private void init() {
        // Inflated from the dialog's own context and set as content right away, so the views exist
        // as soon as the constructor returns.
        this.binding = LoginDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(this.binding.getRoot());
        SpanUtils.with(this.binding.tvAgreement).append("登录代表同意")
                .append(StringUtils.getString(R.string.user_agreement)).setForegroundColor(ColorUtils.getColor(R.color.info_text_highlight)).setClickSpan(new NoUnderlineClickSpan() {
            public void onClick(@NonNull View widget) {
                Navigator.gotoPolicyPage();
            }
        }).append("").append(StringUtils.getString(R.string.privacy_policy)).setForegroundColor(ColorUtils.getColor(R.color.info_text_highlight)).setClickSpan(new NoUnderlineClickSpan() {
            public void onClick(@NonNull View widget) {
                Navigator.gotoPrivacyPage();
            }
        }).create();
        // The icon reflects the flag at construction time; this class does not redraw it later.
        this.binding.tvAgreement.setCompoundDrawablesWithIntrinsicBounds(AppSpHelper.isAgreementAccepted() ? R.drawable.icon_agree_yes : R.drawable.icon_agree_no, 0, 0, 0);
        this.binding.wxLoginBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
    }
}
