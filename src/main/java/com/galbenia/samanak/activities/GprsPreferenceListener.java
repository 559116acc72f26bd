package com.galbenia.samanak.activities;

import android.preference.Preference;

/**
 * The "saman_gprs" check box of ConnectionType: checked sends requests over the network,
 * unchecked by SMS (SamanakApplication's notificationsEnabled flag is that choice).
 */
class GprsPreferenceListener implements Preference.OnPreferenceChangeListener {

    final ConnectionType connectionType;

    GprsPreferenceListener(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SamanakApplication.setNotificationsEnabled((Boolean) newValue);
        return true;
    }
}
