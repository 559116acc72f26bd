/*
 * Fluent setters returned by withFinger that write into the target's TargetConfig. They take
 * effect only if they are called before the finger image's pre-draw listener reads them.
 */
package com.galbenia.samanak.showcase;

public class TargetOptions extends TargetChain {
    public TargetOptions(ShowcaseTarget target) {
        super(target);
    }

    public TargetOptions setStartDelay(int startDelay) {
        this.showcase.options.startDelay = Integer.valueOf(startDelay);
        return this;
    }

    public TargetOptions setAnimate(boolean animate) {
        this.showcase.options.animate = animate;
        return this;
    }
}
