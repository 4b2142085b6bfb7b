package com.video.lizhi.constants;

/**
 * Play and tab state shared by the home feed screens.
 */
public class PlayState {
    /** Video type of the home tab on screen. */
    public static int currentVideoType;
    /** Column whose list is playing inline. */
    public static int currentColumnIndex = -1;
    /** Item playing inline in the current list, -1 for none. */
    public static int currentPlayPosition = -1;
    /** Position of the item playing in the current tab page, -1 for none. */
    public static int position = -1;

    /** Tab title colours of the column pager ("刷一刷" uses the special colour). */
    public static final String TAB_NORMAL_COLOR = "#333333";
    public static final String TAB_SELECTED_COLOR = "#FF515D";
    public static final String SPECIAL_TAB_COLOR = "#FFFFFF";

    /** Colours of the home page's top tabs. */
    public static String normalTabColor = "#333333";
    public static String selectedTabColor = "#FF515D";
    public static String refreshTabColor = "#FF515D";

    /** Top-bar text colours a skin from the start config may set. */
    public static String mainTopTextColorNor = "#333333";
    public static String mainTopTextColorSelect = "#FF515D";
    public static String mainTopTextColorShuayishua = "#FF515D";
}
