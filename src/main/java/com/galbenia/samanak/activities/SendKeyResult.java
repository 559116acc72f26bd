/*
 * Shows the key_sms_result layout and finishes itself in onStop, so it does not remain once it is
 * no longer visible.
 */
package com.galbenia.samanak.activities;

import android.os.Bundle;

import com.galbenia.samanak.R;

public class SendKeyResult extends ThemeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.key_sms_result);
    }


    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
