package com.galbenia.samanak.io;

import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;

import com.galbenia.samanak.activities.LoginSMSSent;
import com.galbenia.samanak.activities.SMSSent;
import com.galbenia.samanak.util.AppState;

import java.util.ArrayList;

/**
 * Sends a request to the bank's SMS number when the network is not used, then opens the "sent by
 * SMS" screen: LoginSMSSent for a login (the only requests sent with the device info), SMSSent
 * for the others. The answer comes back by SMS.
 */
public class SmsSender {

    public void sendSms(Activity activity, String message, boolean addDeviceInfo, boolean showProgress) {
        SmsManager sms = SmsManager.getDefault();
        // divideMessage splits text that is too long for one SMS into parts.
        ArrayList<String> parts = sms.divideMessage(message);
        sms.sendMultipartTextMessage(AppState.supportPhoneNumber, null, parts, null, null);

        activity.startActivity(new Intent(activity, addDeviceInfo ? LoginSMSSent.class : SMSSent.class));
    }
}
