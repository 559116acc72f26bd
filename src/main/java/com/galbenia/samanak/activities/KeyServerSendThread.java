package com.galbenia.samanak.activities;

/**
 * Second step of the key exchange, off the UI thread: sends a fresh key to the server chosen in
 * the form (SendKey.sendClickTest). The hidden form stands for the button that stays locked while
 * the key is out; the server's answer opens Login (io.ServerConnector).
 */
class KeyServerSendThread extends Thread {

    final SendKey sendKey;

    KeyServerSendThread(SendKey sendKey) {
        this.sendKey = sendKey;
    }

    @Override
    public void run() {
        sendKey.sendClickTest(sendKey.ipLayout);
    }
}
