/*
 * Sends an invitation text message when the view is clicked, then shows a confirmation toast and
 * opens MainMenu. The text comes from the mobile_activation string, and the destination address is
 * read from AppState.pendingRequestId.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Toast;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AppState;

import java.util.ArrayList;

class InviteSmsListener implements View.OnClickListener {
    final Invite activity;

    InviteSmsListener(Invite activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String message = activity.getString(R.string.mobile_activation);
        SmsManager sms = SmsManager.getDefault();
        // divideMessage splits the text into SMS-sized parts, so a long invitation is sent as one
        // multipart message.
        ArrayList<String> parts = sms.divideMessage(message);
        // Passes no sent or delivery intents, so the outcome is never reported back; the toast
        // below appears whatever the outcome.
        sms.sendMultipartTextMessage(AppState.pendingRequestId, null, parts, null, null);

        Toast toast = Toast.makeText(activity.context, activity.getString(R.string.mobile_activation_message), Toast.LENGTH_LONG);
        toast.show();
        Intent i = new Intent(activity.context, MainMenu.class);
        activity.startActivity(i);
    }
}
