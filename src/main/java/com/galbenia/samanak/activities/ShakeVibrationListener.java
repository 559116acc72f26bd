/*
 * Reacts to shakes on the Login screen: each shake vibrates briefly and bumps the static
 * Login.attemptCount, and when the count reaches 4 a bill payment screen that needs no login is
 * started and the count is reset.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLogin;
import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLoginResult;
import com.galbenia.samanak.activities.nologin.bill.HistoryBillPaymentNoLogin;

class ShakeVibrationListener implements ShakeListener {

    final Login login;
    final Vibrator vibrator;
    Intent intent;

    ShakeVibrationListener(Login login, Vibrator vibrator) {
        this.login = login;
        this.vibrator = vibrator;
    }

    @Override
    public void onShake() {
        // Vibrates for 100 milliseconds on every shake, including those that do not open a screen.
        vibrator.vibrate(100);

        // The count is static on Login, so it is shared by every listener instance: shakes 1 to 3
        // only vibrate, shake 4 starts the screen and resets to 0, and shake 8 starts it again.
        Login.attemptCount++;
        if (Login.attemptCount == 4){

            SharedPreferences prefs = login.getSharedPreferences("saman_gprs", Context.MODE_PRIVATE);
            String shakeType = prefs.getString("shake_type","0");

            switch (shakeType){
                case "0" : intent = new Intent(login.getApplicationContext(), BillPaymentNoLogin.class);
                case "1" : intent = new Intent(login.getApplicationContext(), BillPaymentNoLoginResult.class);
                case "2" : intent = new Intent(login.getApplicationContext(), HistoryBillPaymentNoLogin.class);
                    break;
                default:
                    break;
            }
            intent = new Intent(login.getApplicationContext(), BillPaymentNoLogin.class);
            login.startActivity(intent);
            Login.attemptCount = 0;
        }
    }
}
