package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

/**
 * The mark drawn under (or behind) the titles; implementations are views laid over the strip.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title sits in the strip, in title order. */
    void onPositionDataProvide(List<PositionData> dataList);

    /** Bounds of one title in the strip, and of its text inside it. */
    class PositionData {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public int contentLeft;
        public int contentTop;
        public int contentRight;
        public int contentBottom;

        public int width() {
            return right - left;
        }

        public int horizontalCenter() {
            return left + width() / 2;
        }
    }
}
