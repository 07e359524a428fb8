/*
 * Loads poets one page at a time and flattens each page of dynasty groups into display rows: a
 * header row for each dynasty not seen before, followed by one row per poet. dynastyList lasts
 * across pages, so a dynasty that carries over onto the next page gets no second header.
 * lastPageData sets the next page number and the answer of hasMoreData, and each call publishes
 * its rows through the inherited mainData.
 */
package com.lanrorex.chengyu.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.icetower.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.chengyu.model.PagedData;
import com.lanrorex.chengyu.model.PoetBean;
import com.lanrorex.chengyu.model.PoetItemBean;
import com.lanrorex.chengyu.model.PoetListBean;

import java.util.ArrayList;
import java.util.List;

public class PoetViewModel extends BaseViewModel<List<PoetItemBean>> {

    private PagedData<PoetListBean> lastPageData;

    /**
     * Dynasties that already have a header row, kept across all loaded pages; nothing in this
     * class clears it.
     */
    private final List<String> dynastyList = new ArrayList<>();

    public boolean hasMoreData() {
        return this.lastPageData == null || this.lastPageData.hasMoreData();
    }

    /**
     * Example: page 1 holds a Tang group with poets A and B, and page 2 holds Tang with C and then
     * Song with D. Page 1 yields header Tang, A, B. Page 2 yields C, header Song, D, because Tang
     * is already in dynastyList.
     */
    private List<PoetItemBean> convertPoetsDataForUI(PagedData<PoetListBean> data) {
        List<PoetItemBean> poetItemBeans = new ArrayList<>();
        for (PoetListBean poetListBean: data.list)  {

            if (!dynastyList.contains(poetListBean.dynasty)) {
                dynastyList.add(poetListBean.dynasty);
                PoetItemBean dynastyBean = new PoetItemBean();
                dynastyBean.type = PoetItemBean.TYPE_HEADER;
                dynastyBean.dynasty = poetListBean.dynasty;
                poetItemBeans.add(dynastyBean);
            }

            // Poets keep the order they have within the group, and each one follows its group's
            // header row or the earlier rows of the same dynasty.
            for (PoetBean poetBean : poetListBean.author) {
                PoetItemBean poetItem = new PoetItemBean();
                poetItem.type = PoetItemBean.TYPE_POET;
                poetItem.poetBean = poetBean;
                poetItemBeans.add(poetItem);
            }
        }

        return poetItemBeans;
    }

    public MutableLiveData<List<PoetItemBean>> loadMorePoets() {
        // Page numbers start at 1. After a successful page n, the next request is for page n + 1,
        // with 20 items per page.
        int nextPageNum = this.lastPageData == null ? 1 : this.lastPageData.pageNum + 1;
        if (nextPageNum == 1) {
            this.setLoading();
        }
        HabityApi.getPoetList(nextPageNum, 20, null).subscribe(new ApiResultObserver<ApiResponse<PagedData<PoetListBean>>>(this, false) {
            @Override
            protected void onResult(@NonNull ApiResponse<PagedData<PoetListBean>> apiData) {
                // An answer without a page sets the error state and leaves lastPageData as it
                // was. The next call repeats the same page number.
                if (apiData.isSucceedWithData()) {
                    lastPageData = apiData.getData();
                    // Conversion runs only after lastPageData is set, and it publishes only this
                    // page's rows.
                    setIdle(convertPoetsDataForUI(lastPageData));
                } else {
                    setError(null);
                }
            }

            @Override
            protected void onError(@NonNull ApiException e) {
                setError(null);
            }
        });
        return this.mainData;
    }
}
