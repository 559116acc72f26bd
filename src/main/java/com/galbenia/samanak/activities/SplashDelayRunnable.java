package com.galbenia.samanak.activities;

import android.content.Intent;

/**
 * The start's next step after the splash delay: opens SendKey (the key exchange) and closes the
 * splash.
 */
class SplashDelayRunnable implements Runnable {

    final Splash splash;

    SplashDelayRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash, SendKey.class));
        splash.finish();
    }
}
