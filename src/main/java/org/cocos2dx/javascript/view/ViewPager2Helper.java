/*
 * Forwards every ViewPager2 page callback (scroll state, scroll offset, selected page) to a
 * MagicIndicator so the indicator follows swipes and page changes.
 */
package org.cocos2dx.javascript.view;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPager2Helper {

  public static void bind(final MagicIndicator magicIndicator, final ViewPager2 pager) {
    // Nothing here unregisters the callback, and each call to bind adds another one, so binding
    // the same pair twice forwards each event twice.
    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
      }
    });
  }

}
