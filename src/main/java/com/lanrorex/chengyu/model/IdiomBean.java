package com.lanrorex.chengyu.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IdiomBean implements Serializable {
    //缩写
    @SerializedName("abbreviation")
    public String abbreviation;
    //出处
    @SerializedName("derivation")
    public String derivation;
    @SerializedName("example")
    private String example;
    //解释
    @SerializedName("explanation")
    public String explanation;
    //拼音
    @SerializedName("pinyin")
    public String pinyin;

    //成语
    @SerializedName("word")
    public String word;

    /**
     * Puts the word in place of every "～" in example. For example, "～的故事" with word 画蛇添足 becomes
     * "画蛇添足的故事". When example is empty, the result is "", never null.
     */
    public String getExample() {
        if (ObjectUtils.isNotEmpty(example)) {
            return example.replace("～", word);
        }
        return "";
    }
}
