/*
 * Shows one poem picked at random from the daily poem list fetched through HabityApi. onCreateView
 * inflates the binding and starts the request. The response is observed on the main thread, and
 * PoemShowUtil fills the binding with the chosen poem.
 */
package com.lanrorex.chengyu.poem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.icetower.manage.api.HabityApi;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.chengyu.model.PagedData;
import com.lanrorex.chengyu.model.PoemBean;
import com.lanrorex.chengyu.utils.PoemShowUtil;
import com.lanrorex.game.databinding.ViewPoemBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Random;

import org.cocos2dx.javascript.BaseFragment;

public class TodayFragment extends BaseFragment {

    private ViewPoemBinding binding;

    private List<PoemBean> todayList;

    private void loadData() {
        // Results switch to the main thread before onResult runs, since onResult writes to views.
        HabityApi.getDailyPoem()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<PagedData<PoemBean>>>(null) {
                    @Override
                    protected void onResult(@NonNull ApiResponse<PagedData<PoemBean>> response) {
                        // Only a successful response with data is used; the whole list is kept in
                        // todayList and one entry is picked from it.
                        if (response.isSucceedWithData()) {
                            todayList = response.getData().list;
                            // A null or empty list leaves the view as it was inflated.
                            if (ObjectUtils.isNotEmpty(todayList)) {
                                Random random = new Random();
                                // nextInt(size) gives 0 to size-1; with 5 poems, any index from 0
                                // to 4.
                                PoemBean poem = todayList.get(random.nextInt(todayList.size()));
                                PoemShowUtil.showPoem(poem, binding);
                            }
                        }
                    }

                    @Override
                    protected void onError(@NonNull ApiException e) {

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before loadData, because the response callback writes into it.
        binding = ViewPoemBinding.inflate(inflater, container, false);
        loadData();
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return "每日精选";
    }
}
