/*
 * Serializable grouping of one dynasty name with the poets under it.
 */
package com.lanrorex.chengyu.model;

import java.io.Serializable;
import java.util.List;

public class PoetListBean implements Serializable {

    public List<PoetBean> author;
    public String dynasty;
}
