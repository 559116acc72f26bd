/*
 * Robolectric tests of start-up, login and session locking, run against the bank server that
 * AppDriver starts. The first test fills the SendKey form until the key exchange succeeds, then
 * routes one login through relayOnce to check what goes out. The others log in through AppDriver
 * and assert on the dashboard, on the ServerMessage screen, and on the Login screen reached when
 * the session locks. Server address, session key and the last error are read from AppState's
 * static fields.
 */
package com.galbenia.samanak.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SendKey;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.util.AppState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Start, login and session lock, against the bank server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void startExchangesTheKeyFromTheFormThenTheLoginGoesEncryptedUnderIt() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor(SendKey.class);
        // Without a port the form does not submit, and the app stays on SendKey.
        app.type("server_ip", "127.0.0.1").type("server_sms", "+980000000000").click("ثبت");
        assertTrue(app.current() instanceof SendKey);
        // With the server's port added, the key exchange completes and Login opens.
        app.type("server_port", String.valueOf(app.server.port())).click("ثبت");
        app.waitFor(Login.class);
        assertEquals("127.0.0.1", AppState.serverHost);
        assertTrue(AppState.sessionKey.length > 64);

        List<String> wire = new ArrayList<>();
        // The app is switched to the port relayOnce returns, with wire passed in. The asserts
        // below read wire's first entry as the login request.
        AppState.serverPort = AppDriver.relayOnce(app.server.port(), wire, false);
        app.type("login_username", "900").type("login_password", "12345678").click("loginClickBtn");
        app.waitFor(MainMenu.class);
        // On the wire the login is one Base64 line, not "102;900;12345678;...".
        assertFalse(wire.get(0).contains(";"));
        // The password must not appear in it either.
        assertFalse(wire.get(0).contains("12345678"));
    }

    @Test
    public void loginOpensTheDashboardAndAWrongPasswordTheServerMessage() throws Exception {
        AppDriver app = new AppDriver();
        MainMenu menu = app.login("900", "12345678");
        // The dashboard shows the customer's name and number after login.
        assertEquals("علی رضایی", ((TextView) menu.findViewById(R.id.owner_name)).getText().toString());
        assertEquals("900", ((TextView) menu.findViewById(R.id.account_info_header_customer_number)).getText().toString());

        // A fresh Login screen is started through useServer for the second attempt.
        app.useServer().start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.type("login_username", "900").type("login_password", "11111111").click("loginClickBtn");
        ServerMessage message = app.waitFor(ServerMessage.class);
        // The server's error text for the wrong password is kept in AppState.errorResponse.
        assertEquals("نام کاربري يا رمز عبور نادرست است", AppState.errorResponse.getMessage());
        // The message screen must still be showing: either it is the task's root or it is not
        // finishing.
        assertTrue(message.isTaskRoot() || !message.isFinishing());
    }

    @Test
    public void sessionLocksAfterTheTimeoutAndOnTheHomeKey() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        app.click("dashboard_change_password_button");
        app.waitFor(com.galbenia.samanak.activities.ChangePass.class);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);
        app.away(() -> {
            // The next scheduled alarm must fall 10 minutes (600,000 ms) from now, within 5,000
            // ms. Firing it sends the app back to Login.
            ShadowAlarmManager.ScheduledAlarm timeout = shadowAlarms.peekNextScheduledAlarm();
            assertEquals(10 * 60 * 1000, timeout.triggerAtTime - System.currentTimeMillis(), 5000);
            shadowAlarms.fireAlarm(timeout);
        });
        app.waitFor(Login.class);

        app.login("900", "12345678");
        // ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" is the broadcast for a Home key press,
        // and it also locks the session.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        app.waitFor(Login.class);
    }
}
