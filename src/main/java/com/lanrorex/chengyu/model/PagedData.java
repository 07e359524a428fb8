/*
 * Holds one page of a paged list; hasMoreData is true while total exceeds pageSize × pageNum, e.g.
 * 45 > 20 × 2.
 */
package com.lanrorex.chengyu.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PagedData<T> implements Serializable {

    public int total;

    @SerializedName("page_num")
    public int pageNum;

    @SerializedName("page_size")
    public int pageSize;

    public List<T> list;


    public boolean hasMoreData(){
        return total > pageSize * pageNum;
    }

}
