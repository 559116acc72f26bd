/*
 * Receives the close-system-dialogs broadcast for CloseDialogWatcher and forwards Home and Recent
 * Apps presses to the watcher's listener, which is read at delivery time.
 */
package com.galbenia.samanak.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SystemDialogReceiver extends BroadcastReceiver {

    final CloseDialogWatcher watcher;

    final String reasonKey;
    final String globalActionsValue;
    final String recentAppsValue;
    final String homeKeyValue;

    SystemDialogReceiver(CloseDialogWatcher watcher) {
        this.watcher = watcher;
        this.reasonKey = "reason";
        this.globalActionsValue = "globalactions";
        this.recentAppsValue = "recentapps";
        this.homeKeyValue = "homekey";
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast with no reason extra, or with a reason other than the home key and recent
        // apps values, is ignored. Every broadcast is also ignored while the listener is null. The
        // reason is printed to standard output.
        if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            String reason = intent.getStringExtra(reasonKey);
            if (reason != null) {
                System.out.println("reason = " + reason);
                if (watcher.listener != null) {
                    if (reason.equals(homeKeyValue)) {
                        watcher.listener.onHomePressed();
                    } else if (reason.equals(recentAppsValue)) {
                        watcher.listener.onRecentAppsPressed();
                    }
                }
            }
        }
    }
}
