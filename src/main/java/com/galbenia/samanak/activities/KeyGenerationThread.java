package com.galbenia.samanak.activities;

import android.content.Intent;

import com.galbenia.samanak.util.AppState;

/**
 * First step of the key exchange, off the UI thread: builds the RSA key pair (SendKey.exitApp),
 * marks the key as made and opens SendKey again, which then shows the server form.
 */
class KeyGenerationThread extends Thread {

    final SendKey sendKey;

    KeyGenerationThread(SendKey sendKey) {
        this.sendKey = sendKey;
    }

    @Override
    public void run() {
        sendKey.exitApp();
        AppState.cardsLoaded = true;
        sendKey.startActivity(new Intent(sendKey, SendKey.class));
        sendKey.finish();
    }
}
