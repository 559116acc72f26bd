/*
 * Reacts to any broadcast it is registered for by launching the splash activity in a new task,
 * clearing any activities above it.
 */
package com.galbenia.samanak.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbenia.samanak.activities.Splash;

public class LauncherReceiver extends BroadcastReceiver {

    public LauncherReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("CALL RECEIVER!!");
        Intent invokeActivity = new Intent(context, Splash.class);
        // The new-task flag is needed because a receiver's context is not an activity.
        invokeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(invokeActivity);
    }
}
