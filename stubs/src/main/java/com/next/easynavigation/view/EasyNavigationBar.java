// Stand-in for EasyNavigationBar (com.next.easynavigation, not served): a bottom bar that lays out
// one tab per title with its icon and text, marks the selected tab's icon and colour, switches the
// bound ViewPager2 on a tap and follows it back. Badges (hint/message points) and the centre
// button are not drawn: their settings are accepted and ignored.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnTabLoadListener {
        void onTabLoadCompleteEvent();
    }

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private float iconSize = 24f;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int normalTextColor = 0xff666666;
    private int selectTextColor = 0xff333333;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int navigationHeight = 60;
    private int textSizeType = TypedValue.COMPLEX_UNIT_SP;
    private boolean smoothScroll;
    private boolean canScroll = true;
    private OnTabClickListener onTabClickListener;
    private OnTabLoadListener onTabLoadListener;
    private ViewPager2 viewPager;
    private final List<View> tabViews = new ArrayList<>();
    private int selected = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public EasyNavigationBar defaultSetting() {
        return this;
    }

    public EasyNavigationBar titleItems(String[] titles) {
        titleItems = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIconItems = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIconItems = icons;
        return this;
    }

    /**
     * The manager is ignored in this stub, so pages change only through the ViewPager2 bound with
     * setupWithViewPager; EasyNavigationBar itself uses the manager to show its fragments.
     */
    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        return this;
    }

    public EasyNavigationBar iconSize(float size) {
        iconSize = size;
        return this;
    }

    public EasyNavigationBar tabTextSize(int size) {
        tabTextSize = size;
        return this;
    }

    public EasyNavigationBar tabTextTop(int top) {
        tabTextTop = top;
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType type) {
        scaleType = type;
        return this;
    }

    public EasyNavigationBar navigationBackground(int color) {
        setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar setOnTabLoadListener(OnTabLoadListener listener) {
        onTabLoadListener = listener;
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smooth) {
        smoothScroll = smooth;
        return this;
    }

    public EasyNavigationBar canScroll(boolean scroll) {
        canScroll = scroll;
        return this;
    }

    public EasyNavigationBar navigationHeight(int height) {
        navigationHeight = height;
        return this;
    }

    public EasyNavigationBar textSizeType(int type) {
        textSizeType = type;
        return this;
    }

    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar hasPadding(boolean hasPadding) {
        return this;
    }

    public EasyNavigationBar hintPointLeft(int left) {
        return this;
    }

    public EasyNavigationBar hintPointTop(int top) {
        return this;
    }

    public EasyNavigationBar hintPointSize(float size) {
        return this;
    }

    public EasyNavigationBar msgPointLeft(int left) {
        return this;
    }

    public EasyNavigationBar msgPointTop(int top) {
        return this;
    }

    public EasyNavigationBar msgPointTextSize(int size) {
        return this;
    }

    public EasyNavigationBar msgPointSize(float size) {
        return this;
    }

    public EasyNavigationBar centerAlignBottom(boolean alignBottom) {
        return this;
    }

    public EasyNavigationBar centerTextTopMargin(int margin) {
        return this;
    }

    public EasyNavigationBar centerTextSize(int size) {
        return this;
    }

    public EasyNavigationBar centerNormalTextColor(int color) {
        return this;
    }

    public EasyNavigationBar centerSelectTextColor(int color) {
        return this;
    }

    public EasyNavigationBar setMsgPointColor(int color) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreRadius(int radius) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreWidth(float width) {
        return this;
    }

    public EasyNavigationBar setMsgPointMoreHeight(float height) {
        return this;
    }

    public EasyNavigationBar setupWithViewPager(ViewPager2 pager) {
        viewPager = pager;
        return this;
    }

    public EasyNavigationBar build() {
        removeAllViews();
        tabViews.clear();
        getLayoutParams().height = dp(navigationHeight);
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(textSizeType, tabTextSize);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(tabTextTop);
            tab.addView(text, textParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(v, position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        if (viewPager != null) {
            viewPager.setUserInputEnabled(canScroll);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
        if (onTabLoadListener != null) {
            onTabLoadListener.onTabLoadCompleteEvent();
        }
        return this;
    }

    private void onTabClick(View view, int position) {
        if (position == selected) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(view, position);
            }
            return;
        }
        // A listener that returns true keeps the current tab.
        if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(view, position)) {
            return;
        }
        select(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabViews.size(); i++) {
            LinearLayout tab = (LinearLayout) tabViews.get(i);
            boolean isSelected = i == position;
            int[] icons = isSelected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(isSelected ? selectTextColor : normalTextColor);
            tab.setSelected(isSelected);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
