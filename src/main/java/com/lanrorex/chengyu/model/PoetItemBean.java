/*
 * One poet-list row whose type selects a dynasty header (TYPE_HEADER) or an author row (TYPE_POET,
 * using poetBean); getItemType returns that type to the adapter.
 */
package com.lanrorex.chengyu.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 作者列表详情类型
 */
public class PoetItemBean implements MultiItemEntity, Serializable {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_POET = 2;
    public String dynasty;
    public int type;

    public PoetBean poetBean;

    @Override
    public int getItemType() {
        return type;
    }
}
