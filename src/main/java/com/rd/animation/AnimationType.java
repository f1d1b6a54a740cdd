package com.rd.animation;

/**
 * How the selected dot of PageIndicatorView moves to the next one: NONE jumps, WORM stretches to
 * it and then pulls its tail after, THIN_WORM does the same as a thin line.
 */
public enum AnimationType {
    NONE,
    WORM,
    THIN_WORM
}
