/*
 * Loads poems one page at a time for an author or a dynasty keyword and publishes each page
 * through the inherited mainData LiveData. lastPageData holds the last page that loaded, and it
 * sets both the next page number and the answer of hasMoreData. Every call to loadMorePoem returns
 * the same LiveData, so one observer receives every page.
 */
package com.lanrorex.chengyu.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.icetower.manage.api.HabityApi;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.chengyu.PoemListActivity;
import com.lanrorex.chengyu.model.PagedData;
import com.lanrorex.chengyu.model.PoemBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class PoemListViewModel extends BaseViewModel<List<PoemBean>> {

    private PagedData<PoemBean> lastPageData;

    public boolean hasMoreData() {
        // Returns true before any page has loaded, so the first call to loadMorePoem is always
        // allowed.
        return this.lastPageData == null || this.lastPageData.hasMoreData();
    }

    // type 1:作者  2：朝代
    public MutableLiveData<List<PoemBean>> loadMorePoem(int type, String keyword) {
        // Example: if the last page that loaded was page 3, this asks for page 4 with 20 items.
        int nextPageNum = this.lastPageData == null ? 1 : this.lastPageData.pageNum + 1;
        // Only the first page switches to the loading state; later pages keep the list visible
        // while they load.
        if (nextPageNum == 1) {
            this.setLoading();
        }
        Observable<ApiResponse<PagedData<PoemBean>>> apiResponseObservable = null;
        if (type == PoemListActivity.TYPE_AUTHOR) {
            apiResponseObservable = HabityApi.getPoemByAuthor(nextPageNum, 20, keyword);
        }
        else if (type == PoemListActivity.TYPE_DYNASTY) {
            apiResponseObservable = HabityApi.getPoemByDynasty(nextPageNum, 20, keyword);
        }
        apiResponseObservable.subscribe(new ApiResultObserver<ApiResponse<PagedData<PoemBean>>>(this) {
            @Override
            protected void onResult(@NonNull ApiResponse<PagedData<PoemBean>> apiData) {
                if (apiData.isSucceedWithData()) {
                    lastPageData = apiData.getData();
                    if (ObjectUtils.isNotEmpty(lastPageData.list)) {
                        for (PoemBean poemBean : lastPageData.list) {
                            poemBean.getPoemNoBreak();
                        }
                    }
                    // Publishes only this page's items, not the pages before it, so the observer
                    // has to append them.
                    setIdle(lastPageData.list);
                }
                else {
                    // A failure leaves lastPageData unchanged, so the next call asks for the same
                    // page again.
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
