/*
 * Shows one poem passed through the static field sPoemBean, which must be set before launch. After
 * inflation, initView sets the title from the bean and hands the rendering to PoemShowUtil. If the
 * field is null, the page keeps its inflated state.
 */
package com.lanrorex.chengyu;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.lanrorex.chengyu.model.PoemBean;
import com.lanrorex.chengyu.utils.PoemShowUtil;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ActivityPoemDetailBinding;

import org.cocos2dx.javascript.AppBaseActivity;

public class PoemDetailActivity extends AppBaseActivity {

    /**
     * This static field is shared across instances and holds the last poem assigned.
     */
    public static PoemBean sPoemBean;
    private ActivityPoemDetailBinding binding;

    private void initView() {
        if (sPoemBean == null) {
            return;
        }
        binding.titleBar.setTitleBarBack(sPoemBean.getTitle(), true);
        // PoemShowUtil.showPoem lays out the poem's content into poemView.
        PoemShowUtil.showPoem(sPoemBean, binding.poemView);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarLightMode(false);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poem_detail);
        BarUtils.setNavBarLightMode(this, true);
        initView();
    }

    @Override
    public String getPageName() {
        return "诗词详情页";
    }
}
