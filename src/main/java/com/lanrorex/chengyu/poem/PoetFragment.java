/*
 * Shows authors grouped by dynasty as a paged list that loads more as it scrolls. Pages come from
 * a PoetViewModel scoped to this fragment. loadData registers a LiveData observer once per view
 * and then asks for the next page; the observer fills or extends PoetsAdapter and tells the
 * load-more module whether more pages exist. onCreateView runs initView before loadData, so the
 * adapter and its load-more module exist before any data arrives, and the load-more listener calls
 * loadData again for each further page. Only poet rows respond to taps.
 */
package com.lanrorex.chengyu.poem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.chengyu.model.PoetItemBean;
import com.lanrorex.chengyu.vm.PoetViewModel;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.FragmentPoetBinding;

import java.util.List;

import org.cocos2dx.javascript.BaseFragment;
import org.cocos2dx.javascript.route.Navigator;

public class PoetFragment extends BaseFragment {

    private FragmentPoetBinding binding;

    private Observer<List<PoetItemBean>> listObserver;

    private PoetsAdapter poetsAdapter;
    private PoetViewModel poetViewModel;


    private void initView() {
        poetsAdapter = new PoetsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(poetsAdapter);

        // With setAutoLoadMore, onLoadMore fires when the list reaches its end.
        // setEnableLoadMoreIfNotFullPage lets that also happen when the first page is too short to
        // fill the screen.
        BaseLoadMoreModule loadMoreModule = poetsAdapter.getLoadMoreModule();
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setEnableLoadMoreIfNotFullPage(true);
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        poetsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PoetItemBean itemBean = poetsAdapter.getItem(position);
                if (itemBean.getItemType() == PoetItemBean.TYPE_POET) {
                    Navigator.gotoPoetListPageByAuthor(itemBean.poetBean.author);
                }
            }
        });
    }

    private void loadData() {
        // The observer is created and registered only on the first call for each view; later calls
        // just ask the view model for the next page.
        if (listObserver == null) {
            listObserver = new Observer<List<PoetItemBean>>() {
                @Override
                public void onChanged(List<PoetItemBean> poets) {
                    // Depending on ObjectUtils.isEmpty over the current adapter data, the delivered list either
                    // replaces the rows (setList) or is appended (addData). hasMoreData then
                    // chooses which load-more call is made.
                    if (poetViewModel.isIdle()) {
                        // Rows change only when the view model reports idle, and the loading
                        // dialog is dismissed first.
                        dismissLoadingDialog();
                        if (ObjectUtils.isEmpty(poetsAdapter.getData())) {
                            poetsAdapter.setList(poets);
                        } else {
                            poetsAdapter.addData(poets);
                        }
                        // loadMoreComplete re-arms load-more for the next page; loadMoreEnd marks
                        // the end of the list and stops further onLoadMore calls.
                        if (poetViewModel.hasMoreData()) {
                            poetsAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            poetsAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else if (poetViewModel.isLoading()) {
                        ObjectUtils.isEmpty(poetsAdapter.getData());
                    }
                }
            };
            // Using getViewLifecycleOwner ties delivery to this view, so updates stop once the
            // view is destroyed.
            poetViewModel.getMainData().observe(getViewLifecycleOwner(), listObserver);
        }
        poetViewModel.loadMorePoets();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPoetBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives a view
        // recreation while the adapter is rebuilt empty.
        poetViewModel = new ViewModelProvider(this).get(PoetViewModel.class);
        // A new view needs its own observer, since the last one ended with the old view.
        listObserver = null;
        initView();
        loadData();
        return binding.getRoot();
    }

    @Override
    public String getPageName() {
        return "作者页";
    }

    /**
     * Implementing LoadMoreModule makes the adapter create its load-more module through
     * addLoadMoreModule, which getLoadMoreModule then returns.
     */
    private class PoetsAdapter extends BaseMultiItemQuickAdapter<PoetItemBean, BaseViewHolder> implements LoadMoreModule {
        public PoetsAdapter() {
            // Each row type gets its own layout, and convert fills it according to the same type.
            addItemType(PoetItemBean.TYPE_HEADER, R.layout.poet_list_item_dynasty);
            addItemType(PoetItemBean.TYPE_POET, R.layout.poet_list_item_poet);
        }

        @NonNull
        @Override
        public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            return new BaseLoadMoreModule(baseQuickAdapter);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, PoetItemBean item) {
            // Types other than the two registered ones are left unbound.
            switch (item.getItemType()) {
                case PoetItemBean.TYPE_HEADER:
                    helper.setText(R.id.dynasty_tv, item.dynasty);
                    break;
                case PoetItemBean.TYPE_POET:
                    helper.setText(R.id.name_tv, item.poetBean.author);
                    break;
            }

        }
    }
}
