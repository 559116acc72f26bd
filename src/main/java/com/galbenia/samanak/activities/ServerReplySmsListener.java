package com.galbenia.samanak.activities;

import com.galbenia.samanak.listeners.ServerResponseHandler;
import com.galbenia.samanak.services.SmsListener;

import java.sql.SQLException;

/**
 * Hands the text of the bank's SMS reply, as SmsReceiver picks it, to ServerResponseHandler, as
 * ServerConnector does with a reply from the network.
 */
class ServerReplySmsListener implements SmsListener {

    @Override
    public void onSmsText(String smsText) {
        try {
            ServerResponseHandler.handleServerMessage(smsText);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
