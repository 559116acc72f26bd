/*
 * Code reaches the inbox only through this sign-up: the number is checked, saved with a started
 * flag in "payamresan_pref", the service is started and NotificationActivity takes over. onCreate
 * must run first, because onLoginClick reads the field it binds.
 */
package com.galbenia.samanak.activities.ghasedak;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.InputValidator;

/**
 * Sign-up for the inbox: stores the mobile number whose queue NotificationService reads, marks
 * the inbox as started in "payamresan_pref", starts the service and opens the inbox.
 */
public class LoginActivity extends ThemeActivity {

    PersianEditText mobileEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileEdit = (PersianEditText) findViewById(R.id.login_mobile_number);
    }

    /**
     * An invalid number shows the format message and returns before anything is stored, so no
     * service starts and no flag is set.
     */
    public void onLoginClick(View view) {
        String mobileNumber = mobileEdit.getText().toString();
        if (!InputValidator.isValidMobileNumber(mobileNumber)) {
            new MessageDialog(this, getString(R.string.mobile_format)).show();
            return;
        }
        // apply() updates the in-memory preferences at once, so NotificationActivity.onCreate can
        // read the number right after, even though the disk write happens later.
        getSharedPreferences("payamresan_pref", Context.MODE_PRIVATE).edit()
                .putString("mobile_number", mobileNumber)
                .putBoolean("previosely_started", true).apply();
        startService(SamanakApplication.getInstance().getServiceIntent());
        startActivity(new Intent(this, NotificationActivity.class));
        // finish() drops the sign-up screen, so going back from the inbox does not return here.
        finish();
    }
}
