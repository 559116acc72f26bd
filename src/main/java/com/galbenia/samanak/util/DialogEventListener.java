/*
 * Callbacks that SystemDialogReceiver fires for the home key and recent apps reasons.
 */
package com.galbenia.samanak.util;

public interface DialogEventListener {

    public void onRecentAppsPressed();
    public void onHomePressed();
}
