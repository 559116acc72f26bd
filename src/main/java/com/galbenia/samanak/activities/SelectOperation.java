/*
 * Entry menu reachable without login; its three View handlers each start one activity:
 * ShebaNoLogin, BillNoLoginServices or Login.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.activities.nologin.sheba.ShebaNoLogin;

public class SelectOperation extends ThemeActivity {
    /**
     * Back ends the whole process rather than just closing this screen: finish first, then the
     * process kills itself.
     */
    @Override
    public void onBackPressed() {
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void onSheba(View view) {
        Intent i = new Intent(this, ShebaNoLogin.class);
        startActivity(i);
    }

    public void onBillPayment(View view) {
        Intent i = new Intent(this, BillNoLoginServices.class);
        startActivity(i);
    }

    public void onLogin(View view) {
        Intent i = new Intent(this, Login.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_operation);
        // markBackground runs on every creation of this menu, after the layout is set.
        SamanakApplication.markBackground();
    }
}
