package com.rd.c;

/**
 * How the selected dot of PageIndicatorView moves to the next one: NONE jumps, WORM stretches to
 * it and then pulls its tail after, THIN_WORM does the same as a thin line.
 */
public enum b_2 {
    NONE,
    WORM,
    THIN_WORM
}
