/*
 * Shows an idiom-learning page: one idiom picked at random from the bundled idioms.json asset,
 * spelled out character by character with its explanation, and below it a four-column grid of
 * eight idioms drawn from a shuffled copy of the same list. onCreateView parses the asset into
 * idiomList and picks todayIdiom. It then runs initView to set up the grid layout and initData to
 * fill the views and the adapter, so both fields must be set before initData runs. Tapping the
 * featured idiom or any grid cell opens that idiom's detail page through Navigator.
 */
package com.lanrorex.chengyu.cy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.chengyu.model.IdiomBean;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.FragmentChengYuLearnBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.cocos2dx.javascript.BaseFragment;
import org.cocos2dx.javascript.route.Navigator;

public class ChengYuFragment extends BaseFragment {
    private FragmentChengYuLearnBinding binding;

    private List<IdiomBean> idiomList;

    /**
     * A fresh Random picks this again on every onCreateView, so a new idiom is chosen each time
     * the view is recreated.
     */
    private IdiomBean todayIdiom;

    private void initData() {
        binding.titleBar.setTitleBarCaption(StringUtils.getString(R.string.tab_idiom), 0);
        // Each word needs at least four characters, or charAt(3) throws; characters past the
        // fourth are not shown.
        binding.idiomTv1.setText(String.valueOf(todayIdiom.word.charAt(0)));
        binding.idiomTv2.setText(String.valueOf(todayIdiom.word.charAt(1)));
        binding.idiomTv3.setText(String.valueOf(todayIdiom.word.charAt(2)));
        binding.idiomTv4.setText(String.valueOf(todayIdiom.word.charAt(3)));
        binding.idiomDetailContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so it opens whichever idiom is current when
                // tapped.
                Navigator.gotoIdiomDetailPage(todayIdiom);
            }
        });
        binding.idiomMeaningTv.setText(todayIdiom.explanation);
        // Shuffling a copy leaves idiomList in its parsed order. subList(0, 8) then needs at least
        // eight idioms and returns a view backed by tempList.
        List<IdiomBean> tempList = new ArrayList<>(idiomList);
        Collections.shuffle(tempList);
        List<IdiomBean> packData = tempList.subList(0, 8);
        IdiomPackAdapter idiomAdapter = new IdiomPackAdapter(packData);
        binding.idiomPackRv.setAdapter(idiomAdapter);
        idiomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                IdiomBean idiomBean = idiomAdapter.getItem(position);
                Navigator.gotoIdiomDetailPage(idiomBean);
            }
        });
    }

    private void initView() {
        // Four columns, so the eight pack items fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.idiomPackRv.setLayoutManager(gridLayoutManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChengYuLearnBinding.inflate(inflater, container, false);
        String jsonStr = ResourceUtils.readAssets2String("idioms.json");
        idiomList = GsonUtils.fromJson(jsonStr, GsonUtils.getListType(IdiomBean.class));
        // nextInt throws on an empty list, so the asset must hold at least one idiom; with 100
        // idioms, index falls in 0 to 99.
        int index = new Random().nextInt(idiomList.size());
        todayIdiom = idiomList.get(index);
        initView();
        initData();
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return "成语学习页";
    }

    class IdiomPackAdapter extends BaseQuickAdapter<IdiomBean, BaseViewHolder> {
        public IdiomPackAdapter(List<IdiomBean> data) {
            super(R.layout.idiom_pack_item_view, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, IdiomBean item) {
            // Uses the same four-character split as the header, one TextView per character in each
            // cell.
            helper.setText(R.id.idiom_tv_1, String.valueOf(item.word.charAt(0)));
            helper.setText(R.id.idiom_tv_2, String.valueOf(item.word.charAt(1)));
            helper.setText(R.id.idiom_tv_3, String.valueOf(item.word.charAt(2)));
            helper.setText(R.id.idiom_tv_4, String.valueOf(item.word.charAt(3)));
        }
    }

}
