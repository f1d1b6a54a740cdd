package com.rd.animation;

import android.animation.Animator;

/**
 * Base of the indicator animations: the subclass builds the animator, and each step of it is
 * reported to the update listener.
 */
public abstract class BaseAnimation<T extends Animator> {
    protected long duration = 350;
    protected ValueAnimation.UpdateListener updateListener;
    /**
     * Null until the subclass first builds it.
     */
    protected T animator;

    public BaseAnimation(ValueAnimation.UpdateListener listener) {
        this.updateListener = listener;
    }

    public abstract T createAnimator();

    public BaseAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
