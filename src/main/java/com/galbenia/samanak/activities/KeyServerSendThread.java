package com.galbenia.samanak.activities;

/**
 * Second step of the key exchange: sends a fresh key to the server chosen in the form
 * (SendKey.sendClickTest, the test button's click, which touches the form's views and so runs on
 * the UI thread). The hidden form stands for the button that stays locked while the key is out;
 * the server's answer opens Login (io.ServerConnector).
 */
class KeyServerSendThread extends Thread {

    final SendKey sendKey;

    KeyServerSendThread(SendKey sendKey) {
        this.sendKey = sendKey;
    }

    @Override
    public void run() {
        sendKey.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendKey.sendClickTest(sendKey.ipLayout);
            }
        });
    }
}
