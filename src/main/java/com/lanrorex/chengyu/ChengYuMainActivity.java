/*
 * Hosts the main screen of this section, where three tab pages (idiom, poem, my) sit in a
 * ViewPager2 driven by a bottom EasyNavigationBar. onCreate sets bar flags, calls super, inflates
 * the layout through data binding and then calls initView. initView builds the fragment list,
 * attaches it to the pager and configures the navigation bar, which setupWithViewPager ties to the
 * same pager. The binding field must be assigned before initView reads it.
 */
package com.lanrorex.chengyu;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.chengyu.cy.ChengYuFragment;
import com.lanrorex.chengyu.my.MyFragment;
import com.lanrorex.chengyu.poem.PoemFragment;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ChengYuEduMainActivityBinding;
import com.next.easynavigation.adapter.ViewPager2Adapter;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppBaseActivity;

public class ChengYuMainActivity extends AppBaseActivity {

    private ChengYuEduMainActivityBinding binding;

    /**
     * Tab texts, normal icons, selected icons and fragments are parallel lists indexed by tab
     * position: 0 is idiom, 1 is poem and 2 is my. Keep all four in the same order and at the same
     * length when adding or moving a tab.
     */
    private void initView() {
        //底部导航的文字
        String[] tabText = {StringUtils.getString(R.string.tab_idiom), StringUtils.getString(R.string.tab_poem), StringUtils.getString(R.string.tab_my)};
        //末执行的icon
        int[] normalIcon = {R.drawable.tab_cyxx, R.drawable.tab_scdq, R.drawable.tab_wd};
        //被执行后的icon
        int[] selectIcon = {R.drawable.tab_cyxx_active, R.drawable.tab_scdq_active, R.drawable.tab_wd_active};
        // fragment集合
        List<Fragment> fragments = new ArrayList<>();
        // The order of adds fixes which page each tab shows; position 0 maps to ChengYuFragment.
        fragments.add(new ChengYuFragment());
        fragments.add(new PoemFragment());
        fragments.add(new MyFragment());
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
        // 禁止滑动
        binding.homeVp.setAdapter(viewPager2Adapter);
        // Swiping on the pager is turned off, so pages change only through the tabs;
        // canScroll(false) and smoothScroll(false) on the bar below use the same setting.
        binding.homeVp.setUserInputEnabled(false);

        // 初始化导航条
        binding.navigationBar.defaultSetting()
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(48f)
                .tabTextSize(10)
                .tabTextTop(-2)
                .normalTextColor(Color.parseColor("#B0AAA7"))
                .selectTextColor(Color.parseColor("#CDAE53"))
                .scaleType(ImageView.ScaleType.FIT_START)
                .navigationBackground(Color.parseColor("#ffffff"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    // Neither tab callback acts on the tap; both just return false.
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .smoothScroll(false)
                .canScroll(false)
                .mode(0)
                .navigationHeight(60)
                .hasPadding(false)
                .hintPointLeft(-3)
                .hintPointTop(-3)
                .hintPointSize(6f)
                .msgPointLeft(-10)
                .msgPointTop(-10)
                .msgPointTextSize(9)
                .msgPointSize(18f)
                .centerAlignBottom(true)
                .centerTextTopMargin(50)
                .centerTextSize(15)
                .centerNormalTextColor(Color.parseColor("#ff0000"))
                .centerSelectTextColor(Color.parseColor("#00ff00"))
                .setMsgPointColor(Color.BLUE)
                .setMsgPointMoreRadius(5)
                .setMsgPointMoreWidth(50f)
                .setMsgPointMoreHeight(40f)
                .textSizeType(TypedValue.COMPLEX_UNIT_DIP)
                .setOnTabLoadListener(new EasyNavigationBar.OnTabLoadListener() {
                    // The load-complete callback is left empty, so nothing runs after the tabs are
                    // built.
                    @Override
                    public void onTabLoadCompleteEvent() {

                    }
                })
                .setupWithViewPager(binding.homeVp)
                .build();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both bar flags are set before super.onCreate; keep them ahead of it when reordering.
        setHideNavigationBar(false);
        setStatusBarLightMode(false);
        super.onCreate(savedInstanceState);
        // The binding must be assigned here, before initView, because initView reads homeVp and
        // navigationBar from it.
        binding = DataBindingUtil.setContentView(this, R.layout.cheng_yu_edu_main_activity);
        // 初始化页面
        initView();
        // Runs after the layout and tabs are in place and turns on light mode for the system
        // navigation bar.
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    public String getPageName() {
        // Returns a fixed page name string.
        return "成语教育主界面";
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        // Always answers true, so this screen asks the base class for a translucent status bar.
        return true;
    }
}
