package com.galbenia.samanak.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galbenia.samanak.activities.Fingerprint;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.host.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FingerprintAndSmsJobsTest {

    @Test
    public void fingerprint() throws Exception {
        AppDriver app = new AppDriver().fingerprintDevice();
        app.useServer().start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.start(new Intent(RuntimeEnvironment.getApplication(), Fingerprint.class));
        app.type("login_username", "900").type("login_password", "12345678").click("ثبت اثر انگشت");
        System.out.println("DIALOG1 " + app.dialogText());
        app.touchSensor(true).settle(300);
        System.out.println("DIALOG2 " + app.dialogText());
        app.click("ادامه...");
        app.waitFor(Login.class);
        app.touchSensor(true);
        app.waitFor(MainMenu.class);
    }

    @Test
    public void sms() throws Exception {
        AppDriver app = new AppDriver().useServer();
        com.galbenia.samanak.util.AppState.supportPhoneNumber = "+980000000000";
        app.start(new Intent(RuntimeEnvironment.getApplication(), com.galbenia.samanak.activities.ConnectionType.class));
        app.item("list", 0);
        System.out.println("GPRS " + com.galbenia.samanak.activities.SamanakApplication.isNotificationsEnabled());
        app.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.type("login_username", "900").type("login_password", "12345678").click("loginClickBtn");
        app.waitFor(com.galbenia.samanak.activities.LoginSMSSent.class);
        System.out.println("REPLY " + app.smsReply());
        app.waitFor(MainMenu.class);
    }
}
