/*
 * Holds one poem as Gson reads it, with plain getters and setters plus a joined text of its lines
 * that is built once and kept in a field that serialization skips.
 */
package com.lanrorex.chengyu.model;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PoemBean implements Serializable {

    @SerializedName("author")
    private String author;
    private String dynasty;
    @SerializedName("paragraphs")
    private List<String> paragraphs;
    @SerializedName("title")
    private String title;

    //临时使用，无需序列化
    private transient String poemNoBreak = "";

    public String getAuthor() {
        return author;
    }

    public String getDynasty() {
        return dynasty;
    }

    /**
     * Returns the stored list itself, so edits made through it do not refresh an already filled
     * poemNoBreak.
     */
    public List<String> getParagraphs() {
        return paragraphs;
    }

    /**
     * Joins all paragraphs with no separator and caches the result. For example, ["床前明月光，",
     * "疑是地上霜。"] gives "床前明月光，疑是地上霜。". Once the cache is filled, a later setParagraphs does not
     * rebuild it.
     */
    public String getPoemNoBreak() {
        // Both checks must pass to build: a filled cache is returned as is, and null or empty
        // paragraphs leave the field at its initial value.
        if (ObjectUtils.isEmpty(poemNoBreak) && ObjectUtils.isNotEmpty(paragraphs)) {
            StringBuilder poemBuilder = new StringBuilder();
            for (String paragraph : paragraphs) {
                poemBuilder.append(paragraph);
            }
            poemNoBreak = poemBuilder.toString();
        }
        return poemNoBreak;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDynasty(String dynasty) {
        this.dynasty = dynasty;
    }

    public void setParagraphs(List<String> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
