/*
 * Holds a table of attribute resource ids for the page indicator view, together with named index
 * constants into that table. Each constant is the position of its attribute in the array, from 0
 * to 15. Adding, removing or reordering an entry means renumbering the constants to match.
 */
package com.rd.attrs;

/**
 * Wrapper class describing attributes and their indices, present in this library.
 */

public final class Styleable {

    /**
     * Sixteen entries. Their order is the contract that the index constants below rely on.
     */
    public static final int[] PageIndicatorView = new int[]{
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969324,
            2130969325,
            2130969326,
            2130969327,
            2130969328,
            2130969329,
            2130969330,
            2130969331,
            2130969332,
            2130969333
    };

    /**
     * Each value is an index into PageIndicatorView, not an id. It stays valid only while the
     * array keeps this order.
     */
    public static final int PageIndicatorView_piv_animationDuration = 0;
    public static final int PageIndicatorView_piv_animationType = 1;
    public static final int PageIndicatorView_piv_autoVisibility = 2;
    public static final int PageIndicatorView_piv_count = 3;
    public static final int PageIndicatorView_piv_dynamicCount = 4;
    public static final int PageIndicatorView_piv_interactiveAnimation = 5;
    public static final int PageIndicatorView_piv_orientation = 6;
    public static final int PageIndicatorView_piv_padding = 7;
    public static final int PageIndicatorView_piv_radius = 8;
    public static final int PageIndicatorView_piv_rtl_mode = 9;
    public static final int PageIndicatorView_piv_scaleFactor = 10;
    public static final int PageIndicatorView_piv_select = 11;
    public static final int PageIndicatorView_piv_selectedColor = 12;
    public static final int PageIndicatorView_piv_strokeWidth = 13;
    public static final int PageIndicatorView_piv_unselectedColor = 14;
    public static final int PageIndicatorView_piv_viewPager = 15;

}
