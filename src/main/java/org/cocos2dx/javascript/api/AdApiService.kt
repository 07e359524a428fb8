/*
 * Retrofit endpoint that POSTs an ad-event request body and emits the parsed response through an
 * RxJava Observable.
 */
package org.cocos2dx.javascript.api

import com.lanrorex.basebiz.api.ApiRequest
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.api.bean.EmptyData

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Callers may omit url, which then defaults to HabityApiUrl.sAdReport.
 */
interface AdApiService {

    /**
     * 用户上传广告事件
     */
    @POST
    fun reportAd(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sAdReport
    ): Observable<ApiResponse<EmptyData>>

}
