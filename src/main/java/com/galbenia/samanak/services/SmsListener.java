/*
 * Callback that receives the text line picked from a matching incoming SMS.
 */
package com.galbenia.samanak.services;

public interface SmsListener {
    void onSmsText(String smsText);
}
