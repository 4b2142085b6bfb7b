package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of the tab strip; implementations are views.
 */
public interface IPagerTitleView {

    /** This title's page became the current one. */
    void onSelected(int index, int totalCount);

    /** This title's page stopped being the current one. */
    void onDeselected(int index, int totalCount);

    /** While swiping away from this title's page; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While swiping towards this title's page; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
