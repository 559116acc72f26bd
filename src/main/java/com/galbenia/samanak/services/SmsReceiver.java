/*
 * Handles incoming SMS broadcasts: unless reception is switched off, it joins the message parts
 * and passes one line from a fixed sender to the listener set through configure.
 */
package com.galbenia.samanak.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver {

    private static SmsListener listener;
    private static boolean ignoreSms;

    /**
     * Static, so it applies to every receiver instance; call it before a matching SMS arrives so a
     * listener is set, and pass true to make onReceive return early.
     */
    static public void configure(SmsListener listener, boolean ignoreSms) {
        SmsReceiver.listener = listener;
        SmsReceiver.ignoreSms = ignoreSms;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Object[] pdus = (Object[]) bundle.get("pdus");
        if (ignoreSms)
            return;
        try {
            SmsMessage smsMessage;
            smsMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
            StringBuilder fullBody = new StringBuilder();
            // A long SMS arrives as several PDUs; their bodies are joined in order, skipping null
            // parts.
            for (Object pdu : pdus) {
                String part = SmsMessage.createFromPdu((byte[]) pdu).getMessageBody();
                if (part != null)
                    fullBody.append(part);
            }
            if (smsMessage.getDisplayOriginatingAddress().equals("+980000000000")) {
                if (smsMessage.getMessageBody() != null) {
                    String smsBody = fullBody.toString();
                    String smsArray[] = smsBody.split("\\n");
                    // With one or two lines the first is sent, e.g. "code\nfooter" gives "code";
                    // with three or more the second is, e.g. "header\ncode\nfooter" gives "code".
                    // An empty chosen line is not sent.
                    if (smsArray.length <= 2) {
                        if (smsArray.length > 0)
                            if (smsArray[0].length() > 0)
                                listener.onSmsText(smsArray[0]);
                    } else if (smsArray.length > 2) {
                        if (smsArray.length > 0)
                            if (smsArray[1].length() > 0)
                                listener.onSmsText(smsArray[1]);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
