/*
 * Builds the account settings page. It shows the user's avatar and the app version, and wires each
 * settings row to an action: opening the privacy or agreement page, logging out, asking about
 * account removal in a dialog, or checking for an update. onCreateView inflates the binding before
 * initView, which reads it for every view it fills. The listeners are set up on each view creation
 * and keep no state of their own.
 */
package com.lanrorex.chengyu.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.game.databinding.FragmentMyBinding;

import org.cocos2dx.javascript.BaseFragment;
import org.cocos2dx.javascript.biz.CommonDialog;
import org.cocos2dx.javascript.route.Navigator;
import org.cocos2dx.javascript.update.UpdateModel;

public class MyFragment extends BaseFragment {


    private FragmentMyBinding binding;

    private void initView() {
        // Glide is given the ImageView itself, so the load follows that view's host lifecycle; the
        // avatar URL comes from AccountManager's current account info.
        Glide.with(binding.userAvatarIv).load(AccountManager.getInstance().getAccountInfo().getAvatar()).into(binding.userAvatarIv);
        // The version name appears twice: with a label prefix in versionTv and on its own in the
        // settings row.
        binding.versionTv.setText("当前版本：" + AppManager.getAppVersionName());
        binding.settingItemVersionTv.setText(AppManager.getAppVersionName());
        binding.privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoPrivacyPage();
            }
        });

        binding.policyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.gotoAgreementPage();
            }
        });

        binding.logoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out from this row happens at once, with no confirmation step.
                AccountManager.getInstance().logOut();
            }
        });

        binding.removeAccountItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Of the three dialog callbacks only onCancel acts, calling the same logOut as the
                // logout row; onClose and onConfirm are empty.
                new CommonDialog(getContext()).setContent("注销账号将清除所有与该账号相关的数据，确定要注销吗？")
                        .setRightButton("取销").setLeftButton("确定")
                        .setOnClickListener(new CommonDialog.DialogClickListener() {
                            @Override
                            public void onClose() {

                            }

                            @Override
                            public void onCancel() {
                                AccountManager.getInstance().logOut();
                            }

                            @Override
                            public void onConfirm() {

                            }
                        })
                        .setDialogCancelable(true)
                        .setCancelableOnTouchOutside(true)
                        .show();

            }
        });

        binding.versionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new UpdateModel is built on each tap, so no update state carries over between
                // taps.
                UpdateModel updateModel = new UpdateModel();
                updateModel.checkUpdateAuto(true);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return "我的";
    }
}
