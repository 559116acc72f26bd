/*
 * Lets a caller hear when the system closes its dialogs for Home or Recent Apps, by registering a
 * SystemDialogReceiver on the given Context. setListener must run before startWatching, since only
 * setListener creates the receiver. startWatching and stopWatching are then called in pairs.
 */
package com.galbenia.samanak.util;

import android.content.Context;
import android.content.IntentFilter;

public class CloseDialogWatcher {

    private Context context;
    private SystemDialogReceiver dialogReceiver;
    private IntentFilter filter;
    DialogEventListener listener;

    public CloseDialogWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public void startWatching() {
        if (dialogReceiver != null)
            context.registerReceiver(dialogReceiver, filter);
    }

    /**
     * Each call builds a new receiver, and stopWatching unregisters only the current one, so
     * change the listener only while not watching.
     */
    public void setListener(DialogEventListener listener) {
        this.listener = listener;
        dialogReceiver = new SystemDialogReceiver(this);
    }

    public void stopWatching() {
        if (dialogReceiver != null)
            context.unregisterReceiver(dialogReceiver);
    }

}
