/*
 * Declares one callback, onDismiss, with no arguments and no result.
 */
package com.galbenia.samanak.showcase;

public interface ShowcaseListener {
    void onDismiss();
}
