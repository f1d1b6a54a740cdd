package com.rd.animation;

/**
 * Callbacks of the indicator animations.
 */
public class ValueAnimation {

    public interface UpdateListener {
        /**
         * Left and right edges, in px, of the selected indicator.
         */
        void update(int leftCoordinate, int rightCoordinate);
    }
}
