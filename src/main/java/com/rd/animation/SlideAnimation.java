/*
 * Builds a two-phase slide of an indicator between a start position and a target coordinate, and
 * reports each frame as a left and right edge pair to the update listener. updateAnimation
 * rebuilds the AnimatorSet only when its inputs change. The set plays the leading-edge animator
 * and then the trailing-edge animator, each for half the total duration. setProgress can seek both
 * children by hand instead of playing them. The edge fields are shared state: the
 * constructor-built calculation reads them, and the animators' update callbacks overwrite them.
 */
package com.rd.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SlideAnimation extends BaseAnimation<AnimatorSet> {

    /**
     * Inputs of the last rebuild. hasChanged compares against them, and calculateBounds reads
     * them, so they must be assigned before bounds are computed.
     */
    int position;
    int coordinate;
    int radius;

    boolean isRightDirection;

    /**
     * Current edges sent to the listener. Each update callback overwrites one of them and passes
     * the other through unchanged.
     */
    int leftCoordinate;
    int rightCoordinate;

    public SlideAnimation(ValueAnimation.UpdateListener listener) {
        super(listener);
    }

    /**
     * Returns this, so it can be chained. When all four inputs match the stored ones, the existing
     * animator is kept. The fields start at zero and false, so a first call with exactly those
     * values creates nothing.
     */
    public SlideAnimation updateAnimation(int position, int coordinate, int radius, boolean isRightDirection) {
        if (hasChanged(position, coordinate, radius, isRightDirection)) {

            animator = createAnimator();

            // These assignments come before calculateBounds because that method reads the fields,
            // not the arguments.
            this.position = position;
            this.coordinate = coordinate;
            this.radius = radius;
            this.isRightDirection = isRightDirection;

            // Both edges are reset to the start position before playback. For example, position
            // 100 and radius 10 give 90 and 110.
            leftCoordinate = position - radius;
            rightCoordinate = position + radius;
            Bounds bounds = calculateBounds(isRightDirection);

            // Each phase gets half of the inherited duration. A total of 400 ms gives 200 ms per
            // animator, and playSequentially runs them back to back.
            long duration = this.duration / 2;
            ValueAnimator before = createValueAnimator(bounds.fromStart, bounds.fromEnd, duration, false);
            ValueAnimator after = createValueAnimator(bounds.toStart, bounds.toEnd, duration, true);

            animator.playSequentially(before, after);
        }

        return this;
    }

    @Override
    public BaseAnimation setDuration(long duration) {
        return withDuration(duration);
    }

    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        return animatorSet;
    }

    public SlideAnimation withDuration(long duration) {
        // Calls the superclass version explicitly, so it never re-enters the override above.
        super.setDuration(duration);
        return this;
    }

    /**
     * Seeks the children in order by splitting one play time across them. With a total of 400 and
     * progress 0.75, playTime is 300. The first 200 ms child is set to 200, which leaves 100 for
     * the second child. Negative progress clamps to 0, and progress above 1 leaves each child at
     * its end.
     */
    public SlideAnimation setProgress(float progress) {
        if (animator != null) {
            long playTime = (long) (progress * duration);

            for (Animator anim : animator.getChildAnimations()) {
                // The cast relies on every child being one of the ValueAnimators that
                // updateAnimation added.
                ValueAnimator valueAnimator = (ValueAnimator) anim;

                long duration = valueAnimator.getDuration();
                if (playTime < 0) {
                    playTime = 0;
                }
                if (playTime < duration) {
                    duration = playTime;
                }

                PropertyValuesHolder[] values = valueAnimator.getValues();
                if (values != null && values.length > 0) {
                    valueAnimator.setCurrentPlayTime(duration);
                }
                // Whatever is left of playTime carries over to the next child in sequence.
                playTime -= duration;
            }
        }

        return this;
    }

    /**
     * With reverse false, the animator drives the leading edge: the right edge when moving right,
     * the left edge otherwise. With reverse true, it drives the trailing edge.
     */
    ValueAnimator createValueAnimator(int start, int end, long duration, final boolean reverse) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                if (!reverse) {
                    if (isRightDirection) {
                        rightCoordinate = value;
                    } else {
                        leftCoordinate = value;
                    }

                } else {
                    if (isRightDirection) {
                        leftCoordinate = value;
                    } else {
                        rightCoordinate = value;
                    }
                }

                updateListener.update(leftCoordinate, rightCoordinate);
            }
        });

        return animator;
    }

    boolean hasChanged(int position, int coordinate, int radius, boolean isRightDirection) {
        if (this.position != position) {
            return true;

        } else if (this.coordinate != coordinate) {
            return true;

        } else if (this.radius != radius) {
            return true;

        } else if (this.isRightDirection != isRightDirection) {
            return true;
        }

        return false;
    }

    /**
     * Works from the stored fields. Moving right with position 100, coordinate 200 and radius 10
     * gives a from range of 110 to 210 for the right edge, then a to range of 90 to 190 for the
     * left edge. Moving left, the two sides swap.
     */
    Bounds calculateBounds(boolean isRightDirection) {
        int fromStart;
        int fromEnd;
        int toStart;
        int toEnd;

        if (isRightDirection) {
            fromStart = position + radius;
            fromEnd = coordinate + radius;
            toStart = position - radius;
            toEnd = coordinate - radius;

        } else {
            fromStart = position - radius;
            fromEnd = coordinate - radius;
            toStart = position + radius;
            toEnd = coordinate + radius;
        }

        return new Bounds(fromStart, fromEnd, toStart, toEnd);
    }

    /**
     * Holds start and end values for the two phases: from* for the first animator and to* for the
     * second.
     */
    class Bounds {
        final int fromStart;
        final int fromEnd;
        final int toStart;
        final int toEnd;

        Bounds(int fromStart, int fromEnd, int toStart, int toEnd) {
            this.fromStart = fromStart;
            this.fromEnd = fromEnd;
            this.toStart = toStart;
            this.toEnd = toEnd;
        }
    }
}
