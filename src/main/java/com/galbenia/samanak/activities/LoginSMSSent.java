/*
 * Shown after a login SMS has been sent: each time it resumes it registers a new
 * ServerReplySmsListener with SmsReceiver, and its back button closes it and returns to Login.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.services.SmsReceiver;

public class LoginSMSSent extends ThemeActivity {

    public void onBackClick(View view) {
        finish();
        startActivity(new Intent(this, Login.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_sms_result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume, so the listener is registered again every time the screen comes back
        // to the front.
        SmsReceiver.configure(new ServerReplySmsListener(), false);
    }
}
