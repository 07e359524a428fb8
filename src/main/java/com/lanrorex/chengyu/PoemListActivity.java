/*
 * Lists poems for one author or dynasty, loading them a page at a time. onCreate reads the type
 * and keyword from the intent and builds the list in initView. It then calls loadData, which
 * registers one LiveData observer the first time and asks the view model for the next page. Each
 * emission either fills or extends the adapter and then updates the load-more state from
 * hasMoreData. Tapping a row opens that poem through Navigator.
 */
package com.lanrorex.chengyu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.chengyu.model.PoemBean;
import com.lanrorex.chengyu.vm.PoemListViewModel;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ActivityPoemListBinding;

import java.util.List;

import org.cocos2dx.javascript.AppBaseActivity;
import org.cocos2dx.javascript.route.Navigator;

/**
 * 诗词分类列表页
 */
public class PoemListActivity extends AppBaseActivity {

    /**
     * These are the intent extra keys: PARAM_TYPE carries TYPE_AUTHOR or TYPE_DYNASTY, and
     * PARAM_KEYWORD carries the author or dynasty name used as the title and the query.
     */
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_KEYWORD = "keyword";

    private PoemListViewModel poemListViewModel;
    private ActivityPoemListBinding binding;

    // 分类名称
    private String key;
    // 分类类型
    private int type;

    /**
     * Values for PARAM_TYPE. If the extra is absent, onCreate falls back to TYPE_AUTHOR.
     */
    public static final int TYPE_AUTHOR = 1;
    public static final int TYPE_DYNASTY = 2;

    /**
     * The observer is created once on the first loadData. Later calls reuse it, so the main
     * LiveData never gets a second observer that would add the same results again.
     */
    private Observer<List<PoemBean>> listObserver;
    private PoemAdapter poemAdapter;

    private void initView() {
        // If no keyword extra was passed, key is null and the title is set from that null.
        binding.titleBar.setTitleBarBack(key, true);

        poemAdapter = new PoemAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(poemAdapter);

        BaseLoadMoreModule loadMoreModule = poemAdapter.getLoadMoreModule();
        loadMoreModule.setAutoLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen, so a short first
        // page still triggers the next request.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(true);

        // 查看更多
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more request goes through the same loadData path as the first load.
                loadData();
            }
        });

        poemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, which holds every page appended
                // so far.
                PoemBean poemBean = poemAdapter.getItem(position);
                Navigator.gotoPoemPage(poemBean);
            }
        });
    }

    private void loadData() {
        if (listObserver == null) {
            listObserver = new Observer<List<PoemBean>>() {
                @Override
                public void onChanged(List<PoemBean> poemBeans) {
                    // The list is changed only when the view model reports idle; an emission in
                    // any other state leaves the adapter alone.
                    if (poemListViewModel.isIdle()) {
                        dismissLoadingDialog();
                        // The first result replaces the list and later results are appended. For
                        // example, a first emission of 20 poems leaves 20 rows, and a second of 20
                        // is added after them, giving 40.
                        if (ObjectUtils.isEmpty(poemAdapter.getData())) {
                            poemAdapter.setList(poemBeans);
                        } else {
                            poemAdapter.addData(poemBeans);
                        }
                        // If more data remains, loadMoreComplete lets the next scroll fire another
                        // load; otherwise loadMoreEnd stops further load-more calls.
                        if (poemListViewModel.hasMoreData()) {
                            poemAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            poemAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    } else if (poemListViewModel.isLoading()) {
                        ObjectUtils.isEmpty(poemAdapter.getData());
                    }
                }
            };
            // The activity is the lifecycle owner, so emissions arrive only while the activity is
            // active.
            poemListViewModel.getMainData().observe(this, listObserver);
        }
        // Every request sends the type and key read in onCreate.
        poemListViewModel.loadMorePoem(type, key);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setStatusBarLightMode(false);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poem_list);
        // The view model is scoped to this activity.
        poemListViewModel = new ViewModelProvider(this).get(PoemListViewModel.class);
        // A missing type extra falls back to TYPE_AUTHOR.
        type = getIntent().getIntExtra(PARAM_TYPE, TYPE_AUTHOR);
        key = getIntent().getStringExtra(PARAM_KEYWORD);
        // 初始化页面
        initView();
        // 第一次加载数据
        loadData();
        BarUtils.setNavBarLightMode(this, true);
    }

    @Override
    public String getPageName() {
        return "诗词列表页";
    }

    /**
     * Implementing LoadMoreModule makes the adapter build its load-more module through
     * addLoadMoreModule, which getLoadMoreModule in initView relies on.
     */
    private class PoemAdapter extends BaseQuickAdapter<PoemBean, BaseViewHolder> implements LoadMoreModule {

        public PoemAdapter() {
            super(R.layout.poem_list_item_view);
        }

        @NonNull
        @Override
        public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
            return new BaseLoadMoreModule(baseQuickAdapter);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PoemBean poemBean) {
            holder.setText(R.id.title_tv, poemBean.getTitle());
            holder.setText(R.id.content_tv, poemBean.getPoemNoBreak());
            // The author line combines both fields as "author / dynasty".
            holder.setText(R.id.poem_author_tv, poemBean.getAuthor() + " / " + poemBean.getDynasty());
        }
    }
}
