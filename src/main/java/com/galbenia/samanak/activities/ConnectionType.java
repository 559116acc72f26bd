/*
 * Settings screen built from R.xml.preferences. A GprsPreferenceListener is attached to the
 * "saman_gprs" checkbox, and the back key returns to SendKey.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;

import com.galbenia.samanak.R;

public class ConnectionType extends PreferenceActivity {

    @SuppressWarnings("deprecation")
	private void setupGprsListener() {
        final CheckBoxPreference gprsPref = (CheckBoxPreference) getPreferenceManager().findPreference("saman_gprs");
        gprsPref.setOnPreferenceChangeListener(new GprsPreferenceListener(this));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SendKey.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        setupGprsListener();
    }
}
