// Stand-in for MagicIndicator's IPagerIndicator (not served): an indicator that is told where the
// titles stand and how far the pager has scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
