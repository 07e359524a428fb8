/*
 * Picks one of five animated PNG border assets at random and applies it to ad views, either as an
 * ImageView's image or as a container's foreground (background below API 23), and can clear it
 * again. The small list feeds both view setters. The big list is only reached through
 * getRandomBorder, which returns the drawable without attaching it. Each call decodes a fresh
 * drawable from an asset file name, so the two static lists are the only shared state.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdHelper {

    /**
     * Both lists are filled once in the static block. Callers pick a random index in [0, size), so
     * an empty list would make nextInt throw.
     */
    public static List<String> sSmallBorderAssetsList = new ArrayList<>();
    public static List<String> sBigBorderAssetsList = new ArrayList<>();

    static {
        sSmallBorderAssetsList.add("banner_border_1_apng.png");
        sSmallBorderAssetsList.add("banner_border_2_apng.png");
        sSmallBorderAssetsList.add("banner_border_3_apng.png");
        sSmallBorderAssetsList.add("banner_border_4_apng.png");
        sSmallBorderAssetsList.add("banner_border_5_apng.png");

        sBigBorderAssetsList.add("banner_border_1_big_apng.png");
        sBigBorderAssetsList.add("banner_border_2_big_apng.png");
        sBigBorderAssetsList.add("banner_border_3_big_apng.png");
        sBigBorderAssetsList.add("banner_border_4_big_apng.png");
        sBigBorderAssetsList.add("banner_border_5_big_apng.png");
    }

    public static void setAdApngBorder(@NonNull ImageView iv) {
        Random random = new Random();
        // nextInt(5) yields 0 to 4, giving each small border an equal chance; for example, 2
        // selects the third entry.
        APNGDrawable apngDrawable = APNGDrawable.fromAsset(iv.getContext(), sSmallBorderAssetsList.get(random.nextInt(sSmallBorderAssetsList.size())));
        iv.setImageDrawable(apngDrawable);
    }


    public static void setAdApngBorderBackground(@NonNull ViewGroup container) {
        Random random = new Random();
        APNGDrawable apngBorder = APNGDrawable.fromAsset(container.getContext(), sSmallBorderAssetsList.get(random.nextInt(sSmallBorderAssetsList.size())));
        // The bounds come from the container's last measure pass, so the border covers the whole
        // container as last measured.
        apngBorder.setBounds(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight());

        // Foreground is only available from API 23; older versions fall back to the background
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            container.setForeground(apngBorder);
        } else {
            container.setBackground(apngBorder);
        }
        // Only the first child is centred inside the border. Its layout params must be
        // FrameLayout.LayoutParams, or the cast throws ClassCastException.
        int childCount = container.getChildCount();
        if (childCount > 0) {
            View child = container.getChildAt(0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            child.setLayoutParams(layoutParams);
        }
    }

    public static void clearAdBorder(@NonNull ViewGroup container) {
        // Both slots are cleared because setAdApngBorderBackground uses either one, depending on
        // the API level.
        container.setBackground(null);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            container.setForeground(null);
        }
    }

    public static Drawable getRandomBorder(Context context, boolean big){
        Random random = new Random();
        List<String> source = big?sBigBorderAssetsList:sSmallBorderAssetsList;
        return APNGDrawable.fromAsset(context, source.get(random.nextInt(source.size())));
    }

}
