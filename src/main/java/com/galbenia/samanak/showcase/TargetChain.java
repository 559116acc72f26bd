/*
 * Base for the fluent option objects. It keeps the target and lets a chain end with show, which
 * shows the whole showcase.
 */
package com.galbenia.samanak.showcase;

public class TargetChain {
    protected final ShowcaseTarget showcase;

    public TargetChain(ShowcaseTarget target) {
        super();
        this.showcase = target;
    }

    public ShowcaseBuilder show() {
        return this.showcase.show();
    }
}
