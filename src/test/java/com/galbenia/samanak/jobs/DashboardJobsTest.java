/*
 * Covers the dashboard jobs through AppDriver: a password change checked by logging in again, the
 * update offered at login and downloaded to external storage, the settings refresh that stores the
 * marquee text, and the rating dialog and crash toast setting. The downloader helper logs in and
 * accepts the offered update, and the download tests wait in real time for the app's background
 * work.
 */
package com.galbenia.samanak.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ChangePass;
import com.galbenia.samanak.activities.ChangePassResult;
import com.galbenia.samanak.activities.DownloaderActivity;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.ServerMessage;
import com.galbenia.samanak.activities.SettingServices;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.UpdateDTO;
import com.galbenia.samanak.host.AppDriver;

import java.io.File;
import java.nio.file.Files;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Change password, app update, rating and crash reporting, from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @Test
    public void changedPasswordIsTheOneTheServerTakesAtTheNextLogin() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        app.click("dashboard_change_password_button");
        app.waitFor(ChangePass.class);
        app.type("current_password_edittext", "12345678").type("new_password_edittext", "11112222")
                .type("new_password_again_edittext", "11112222").click("ادامه");
        app.waitFor(ChangePassResult.class);

        // A fresh Login with the old password must be refused with a ServerMessage; the new one
        // then logs in.
        app.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        app.type("login_username", "900").type("login_password", "12345678").click("loginClickBtn");
        app.waitFor(ServerMessage.class);
        app.login("900", "11112222");
    }

    @Test
    public void updateDownloadsTheNewVersionAndSettingsFetchTheMarquee() throws Exception {
        AppDriver app = new AppDriver();
        DownloaderActivity downloader = downloader(app);
        ListView changes = (ListView) downloader.findViewById(R.id.list);
        // The update's change list is shown numbered, from "1)".
        assertEquals("1) پرداخت قبض با بارکد", changes.getAdapter().getItem(0));
        app.click("btnDownload");
        // Waits up to 20 s, 200 ms per turn, for the install intent that the finished download
        // sends outside the app.
        for (long end = System.currentTimeMillis() + 20000; app.outside.isEmpty() && System.currentTimeMillis() < end; )
            app.settle(200);
        assertEquals("application/vnd.android.package-archive", app.outside.get(0).getType());
        // The download lands in the app's folder on external storage; exactly one file of 8192
        // bytes is expected.
        File[] downloaded = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.galbenia.samanak/download").listFiles();
        assertEquals(1, downloaded.length);
        byte[] bytes = Files.readAllBytes(downloaded[0].toPath());
        assertEquals(8192, bytes.length);
        assertTrue(new String(bytes, "UTF-8").startsWith("update package version 2\n"));

        app.login("900", "12345678");
        app.click("dashboard_settings_button");
        app.waitFor(SettingServices.class);
        app.click("settings_update_accounts_button");
        app.waitFor(MainMenu.class);
        // The settings refresh stores the server's marquee text in the first row of the update
        // table.
        UpdateDTO update = new DatabaseHelper(RuntimeEnvironment.getApplication()).getUpdateDao().queryForAll().get(0);
        assertEquals("به روز رسانی انجام شد", update.getMarqueeText());
    }

    @Test
    public void anUpdateThatCannotBeFetchedSaysSoAndClosesItsScreen() throws Exception {
        AppDriver app = new AppDriver();
        DownloaderActivity downloader = downloader(app);
        // Nothing listens on port 1.
        ReflectionHelpers.setField(downloader, "apkUrl", "http://127.0.0.1:1/SamanakAndroid.apk");
        app.click("btnDownload");
        // Waits up to 20 s for the failure to finish the screen.
        for (long end = System.currentTimeMillis() + 20000; !downloader.isFinishing() && System.currentTimeMillis() < end; )
            app.settle(200);
        assertTrue(downloader.isFinishing());
        assertEquals(AppDriver.string(R.string.connection_error), ShadowToast.getTextOfLatestToast());
    }

    /** Logs in as 900 and accepts the update that the login offers. */
    private static DownloaderActivity downloader(AppDriver app) {
        app.login("900", "12345678");
        app.click("acceptBtn");
        return app.waitFor(DownloaderActivity.class);
    }

    @Test
    public void leavingTheDashboardAsksForARatingAndCrashesAreReported() throws Exception {
        AppDriver app = new AppDriver();
        app.login("900", "12345678");
        // Two cencalBtn clicks come before back, which then has the dashboard ask for a rating.
        app.click("cencalBtn").click("cencalBtn");
        app.back();
        assertTrue(app.dialogText().startsWith(RuntimeEnvironment.getApplication().getString(R.string.rating_dialog_experience)));
        // ACRA's configured toast text is the app's crash_toast_text resource.
        assertEquals(R.string.crash_toast_text, ACRA.getConfig().resToastText());
    }
}
