/*
 * Runs a login screen that offers a WeChat login through GCenterSDK and a visitor login through
 * UserModel, both gated by a stored agreement flag the user toggles. onCreate binds the layout,
 * gets the view model, draws the agreement text, wires the listeners and then initializes QttSDK.
 * A WeChat login sets QttSDK.canSendLoginNotify and calls forceLogin. Its result arrives later on
 * the LiveEventBus key QttSDK.KEY_LOGIN_CALLBACK, and a non-null user is handed to UserModel
 * through qttLogin. Either path finishes the activity once UserModel yields a user.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.basebiz.view.richtext.NoUnderlineClickSpan;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ActivityLoginBinding;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;

import org.cocos2dx.javascript.biz.AppSpHelper;
import org.cocos2dx.javascript.biz.UserModel;
import org.cocos2dx.javascript.route.Navigator;
import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;

public class LoginActivity extends AppBaseActivity {
    private ActivityLoginBinding binding;
    private UserModel userModel;

    /**
     * Shows a long toast when the stored flag is false. Both button-driven login paths return
     * early on false.
     */
    private boolean checkAgreement() {
        boolean agree = AppSpHelper.isAgreementAccepted();
        if (!agree) {
            ToastUtil.toastLongMessage("请先同意用户协议");
        }
        return agree;
    }

    private void initListener() {
        this.binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Flips the stored flag and re-runs initView, which rebuilds the span text and
                // swaps the check icon to match the new value.
                AppSpHelper.setAcceptAgreement(!AppSpHelper.isAgreementAccepted());
                LoginActivity.this.initView();
            }
        });
        this.binding.btWechat.setOnClickListener(new HabbitClickListener() {
            public void onDebouncingClick(View v) {
                LoginActivity.this.wechatLogin();
            }
        });
        this.binding.btTourist.setOnClickListener(new HabbitClickListener() {
            public void onDebouncingClick(View v) {
                LoginActivity.this.visitLogin();
            }
        });
        // Observed with this activity as the lifecycle owner. A null payload only shows a toast; a
        // non-null one is cast to GCUserInfo and passed to qttLogin.
        LiveEventBus.get(QttSDK.KEY_LOGIN_CALLBACK).observe(this, new Observer<Object>() {
            public void onChanged(Object userInfo) {
                LogUtils.iTag("login", "");
                if (userInfo != null) {
                    LoginActivity.this.qttLogin((GCUserInfo) userInfo);
                } else {
                    ToastUtil.toastShortMessage("");
                }
            }
        });
    }

    /**
     * Builds the agreement line with two highlighted, clickable spans that open the policy and
     * privacy pages. It then sets the left drawable to the accepted or not-accepted icon from the
     * stored flag.
     */
    private void initView() {
        SpanUtils.with(this.binding.tvAgreement).append("").append(StringUtils.getString(R.string.user_agreement)).setForegroundColor(ColorUtils.getColor(R.color.info_text_highlight)).setClickSpan(new NoUnderlineClickSpan() {
            public void onClick(@NonNull View widget) {
                Navigator.gotoPolicyPage();
            }
        }).append("").append(StringUtils.getString(R.string.privacy_policy)).setForegroundColor(ColorUtils.getColor(R.color.info_text_highlight)).setClickSpan(new NoUnderlineClickSpan() {
            public void onClick(@NonNull View widget) {
                Navigator.gotoPrivacyPage();
            }
        }).create();
        this.binding.tvAgreement.setCompoundDrawablesWithIntrinsicBounds(AppSpHelper.isAgreementAccepted() ? R.drawable.icon_agree_yes : R.drawable.icon_agree_no, 0, 0, 0);
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        this.userModel = new ViewModelProvider(this).get(UserModel.class);
        initView();
        initListener();
        // Runs after initListener, so the login-callback observer is already registered when the
        // SDK is initialized.
        QttSDK.initQttSDK(this);
    }

    /**
     * Only the back key is consumed: it returns true without calling super, so it does not close
     * the screen. All other keys get default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * This observer stays attached. Each emission while loading shows the dialog and returns. A
     * later emission finishes the activity if a detail arrived and AccountManager reports a login,
     * otherwise it shows a toast. The dialog is dismissed in both of those cases.
     */
    public void qttLogin(GCUserInfo userInfo) {
        this.userModel.loginQtt(userInfo).observe(this, new Observer<UserInfoData>() {
            public void onChanged(UserInfoData detail) {
                if (LoginActivity.this.userModel.isLoading()) {
                    LoginActivity.this.showLoadingDialog();
                    return;
                }
                if (detail != null && AccountManager.getInstance().isUserLogin()) {
                    LoginActivity.this.finish();
                } else {
                    ToastUtil.toastLongMessage("");
                }
                LoginActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * Shows the loading dialog first, then acts on the first emission after loading ends. That
     * observer removes itself, so later emissions are ignored. A non-null detail finishes the
     * activity; a null one only dismisses the dialog, with no message.
     */
    public void visitLogin() {
        if (checkAgreement()) {
            AppActLogger.portActionLog("", "", "click", false);
            showLoadingDialog();
            final LiveData<UserInfoData> visitLogin = this.userModel.visitLogin();
            visitLogin.observe(this, new Observer<UserInfoData>() {
                public void onChanged(UserInfoData detail) {
                    if (!LoginActivity.this.userModel.isLoading()) {
                        LoginActivity.this.dismissLoadingDialog();
                        visitLogin.removeObserver(this);
                        if (detail != null) {
                            LoginActivity.this.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only starts the SDK login. The outcome comes back through the LiveEventBus observer
     * registered in initListener, not through a return value.
     */
    public void wechatLogin() {
        if (checkAgreement()) {
            AppActLogger.portActionLog("", "", "click", false);
            QttSDK.canSendLoginNotify = true;
            GCenterSDK.getInstance().forceLogin(this, "force_wechat_login");
        }
    }

    public String getPageName() {
        return "";
    }
}
