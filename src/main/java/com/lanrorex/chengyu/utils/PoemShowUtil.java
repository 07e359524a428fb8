/*
 * Fills a poem view binding with the title, an author line that adds the dynasty after a slash
 * when present, and a body built by formatPoemText from the poem's paragraphs.
 */
package com.lanrorex.chengyu.utils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.chengyu.model.PoemBean;
import com.lanrorex.game.databinding.ViewPoemBinding;

import java.util.List;

public class PoemShowUtil {

    // 格式化诗词内容
    public static String formatPoemText(@NonNull  PoemBean poem) {
        List<String> paragraphs = poem.getParagraphs();
        // A null or empty paragraph list gives an empty body instead of a blank line.
        if (!ObjectUtils.isNotEmpty(paragraphs)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String paragraph : paragraphs) {
            sb.append(paragraph);
            // Every paragraph, including the last, gets a trailing newline, so ["a","b"] becomes
            // "a\nb\n".
            sb.append("\n");
        }
        return sb.toString();
    }

    public static void showPoem(@NonNull PoemBean poem, @NonNull ViewPoemBinding viewPoemBinding) {
        viewPoemBinding.poemTitleTv.setText(poem.getTitle());
        // The dynasty is appended as "author / dynasty" only when it is not empty. Otherwise the
        // author is shown alone.
        if (ObjectUtils.isNotEmpty(poem.getDynasty())) {
            viewPoemBinding.poemAuthorTv.setText(poem.getAuthor() + " / " + poem.getDynasty());
        } else {
            viewPoemBinding.poemAuthorTv.setText(poem.getAuthor());
        }
        // 格式化内容
        viewPoemBinding.poemContentTv.setText(formatPoemText(poem));
    }
}
