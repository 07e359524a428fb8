/*
 * Builds the poem section: a title bar, a three-tab indicator, and a ViewPager2 holding the daily
 * pick, dynasty and author pages. initView gives MagicIndicator's CommonNavigator an adapter that
 * draws one white title for each entry in mTitleDataList, with a fixed-width line under the
 * selected one. It then ties the indicator and the pager together through ViewPager2Helper. Titles
 * and pages are matched by position only, so the title list and the fragment list must keep the
 * same order and length.
 */
package com.lanrorex.chengyu.poem;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.FragmentPoemBinding;
import com.next.easynavigation.adapter.ViewPager2Adapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.cocos2dx.javascript.BaseFragment;
import org.cocos2dx.javascript.view.ViewPager2Helper;

public class PoemFragment extends BaseFragment {

    private FragmentPoemBinding binding;

    private List<String> mTitleDataList;

    private void initView() {
        // Title index i selects pager page i; tapping 作者 (index 2) shows PoetFragment.
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("每日精选");
        mTitleDataList.add("朝代");
        mTitleDataList.add("作者");
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode has the three titles share the navigator's width rather than scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set 34 dp width instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(SizeUtils.dp2px(3));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(34));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are both white, so the colour transition shows no
                // change; only the indicator line marks the selected tab.
                titleView.setNormalColor(Color.WHITE);
                titleView.setSelectedColor(Color.WHITE);
                titleView.setText(mTitleDataList.get(index));
                titleView.setTextSize(16f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured separately for each title view, so each title jumps
                        // straight to its own page.
                        binding.poemPager2.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        binding.tabIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(binding.tabIndicator, binding.poemPager2);

        //添加适配器
        List<Fragment> list = new ArrayList<>();
        list.add(new TodayFragment());
        list.add(new DynastyFragment());
        list.add(new PoetFragment());
        // Each run of initView creates the three page fragments anew and hands them to an adapter
        // built from the hosting activity.
        ViewPager2Adapter adapter = new ViewPager2Adapter(PoemFragment.this.getActivity(), list);
        binding.poemPager2.setAdapter(adapter);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPoemBinding.inflate(inflater, container, false);
        binding.titleBar.setTitleBarCaption(StringUtils.getString(R.string.tab_poem), 0);
        initView();
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return "诗词大全页";
    }
}
