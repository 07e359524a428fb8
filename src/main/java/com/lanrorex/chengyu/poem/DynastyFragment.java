/*
 * Shows dynasty buttons that open the poet list for the chosen dynasty. initView attaches one
 * NoDoubleClickListener to all five buttons; it reads the dynasty key from the tapped view's tag
 * and passes it to Navigator.
 */
package com.lanrorex.chengyu.poem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.baselib.util.NoDoubleClickListener;
import com.lanrorex.game.databinding.FramentDynastyBinding;

import org.cocos2dx.javascript.BaseFragment;
import org.cocos2dx.javascript.route.Navigator;

public class DynastyFragment extends BaseFragment {

    private FramentDynastyBinding binding;

    private void initView() {

        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each button's tag must be a String, or the cast throws; a button with no tag
                // passes null.
                String tag = (String) v.getTag();
                Navigator.gotoPoetListPageByDynasty(tag);
            }
        };
        binding.dynastyTang.setOnClickListener(listener);
        binding.dynastySong.setOnClickListener(listener);
        binding.dynastyYuan.setOnClickListener(listener);
        binding.dynastyMing.setOnClickListener(listener);
        binding.dynastyQing.setOnClickListener(listener);
        // Ming and Qing keep their listeners but are hidden, so only Tang, Song and Yuan can be
        // tapped.
        binding.dynastyMing.setVisibility(View.GONE);
        binding.dynastyQing.setVisibility(View.GONE);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FramentDynastyBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return "朝代页";
    }
}
