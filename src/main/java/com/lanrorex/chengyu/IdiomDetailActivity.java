/*
 * Shows one idiom whose data comes through the static field sIdiomBean, which a caller must set
 * before starting the activity. After inflation, initView fills the title, four single-character
 * views, the derivation, the meaning and the example from that bean. If the field is null, the
 * views are left as inflated.
 */
package com.lanrorex.chengyu;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.lanrorex.chengyu.model.IdiomBean;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ActivityIdiomDetailBinding;

import org.cocos2dx.javascript.AppBaseActivity;

public class IdiomDetailActivity extends AppBaseActivity {

    /**
     * The field is static, so it is shared by every instance and keeps the last bean assigned
     * until it is overwritten.
     */
    public static IdiomBean sIdiomBean;
    private ActivityIdiomDetailBinding binding;

    private void initView() {
        if (sIdiomBean == null) {
            return;
        }
        binding.titleBar.setTitleBarBack(sIdiomBean.word, true);
        // charAt(0) through charAt(3) need a word of at least four characters; a longer word shows
        // only its first four.
        binding.idiomTv1.setText(String.valueOf(sIdiomBean.word.charAt(0)));
        binding.idiomTv2.setText(String.valueOf(sIdiomBean.word.charAt(1)));
        binding.idiomTv3.setText(String.valueOf(sIdiomBean.word.charAt(2)));
        binding.idiomTv4.setText(String.valueOf(sIdiomBean.word.charAt(3)));
        binding.idiomDerivationTv.setText(sIdiomBean.derivation);
        binding.idiomMeaningTv.setText(sIdiomBean.explanation);
        binding.idiomExamTv.setText(sIdiomBean.getExample());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarLightMode(false);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_idiom_detail);
        // 初始化页面
        initView();
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    public String getPageName() {
        return "成语详情页";
    }
}
