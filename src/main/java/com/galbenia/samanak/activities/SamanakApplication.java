/*
 * Initialises ACRA crash reporting and then the app: it forces an English locale, zeroes
 * SessionData's shared buffers, opens two private preference files, and publishes itself through
 * getInstance. It then runs a SecureStorage save and load keyed from SessionData and the device
 * id, and starts NotificationService. It also holds static process-wide flags for foreground
 * state, login and notifications, and picks a theme and greeting by hour.
 */
package com.galbenia.samanak.activities;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.galbenia.samanak.R;
import com.galbenia.samanak.services.NotificationService;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.SecureStorage;
import com.galbenia.samanak.util.SessionData;

import java.util.Calendar;
import java.util.Locale;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * Crashes are reported through ACRA in TOAST mode using crash_toast_text; the dialog resources are
 * configured as well.
 */
@ReportsCrashes(formKey = "",
        formUri = "",
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.crash_toast_text,
        resDialogText = R.string.crash_dialog_text,
        resDialogIcon = android.R.drawable.ic_dialog_info,
        resDialogTitle = R.string.crash_dialog_title,
        resDialogCommentPrompt = R.string.crash_dialog_comment_prompt,
        resDialogEmailPrompt = R.string.crash_user_email_label,
        resDialogOkToast = R.string.crash_dialog_ok_toast)
public class SamanakApplication extends Application {

    /**
     * These statics live for the whole process and start as false, false and true. The mark
     * methods and setters are the only writers shown.
     */
    private static boolean inForeground = false;
    private static boolean loggedIn = false;
    public static void setLoggedIn(final boolean loggedIn) {
        SamanakApplication.loggedIn = loggedIn;
    }

    private static boolean notificationsEnabled = true;
    public static void setNotificationsEnabled(final boolean notificationsEnabled) {
        SamanakApplication.notificationsEnabled = notificationsEnabled;
    }

    public SharedPreferences samanakPrefs = null;
    public SharedPreferences payamresanPrefs = null;
    public static String greeting;
    /**
     * Assigned in initApp, so getInstance returns null until onCreate has run.
     */
    private static SamanakApplication instance;

    public static SamanakApplication getInstance() {
        return instance;
    }

    /**
     * Is app in foreground
     *
     * @return True if app is in foreground
     */
    public static boolean isInForeground() {
        return inForeground;
    }

    public static void markForeground() {
        inForeground = true;
    }

    public static void markBackground() {
        inForeground = false;
    }

    public static boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    private void initApp() {
        configureLocale();
        initKeys();

        samanakPrefs = getSharedPreferences("samanak_pref", Context.MODE_PRIVATE);
        // The same private mode as samanakPrefs.
        this.payamresanPrefs = getSharedPreferences("payamresan_pref", Context.MODE_PRIVATE);
        // Must be assigned before the SecureStorage line below, which takes its context from
        // getInstance.
        instance = this;

        SecureStorage secureStorage = new SecureStorage(SamanakApplication.getInstance());
        try {
            // Save and load run only when SecureStorage already holds data, and both use the same
            // key string built from scratchBufferSmall and the device id. Any exception is printed
            // and startup continues to the service start.
            if (secureStorage.hasSavedData()) {
                secureStorage
                        .saveSecureData(new String(SessionData.scratchBufferSmall)
                                + AppUtils2.getDeviceId());
                secureStorage
                        .loadSecureData(new String(SessionData.scratchBufferSmall)
                                + AppUtils2.getDeviceId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in a field so getServiceIntent returns the same intent that started
        // NotificationService.
        serviceIntent = new Intent(this, NotificationService.class);
        startService(serviceIntent);
        Log.i("samanak", "service called");

    }

    private void configureLocale() {
        // Locale.setDefault changes default formatting for the whole process, and the resource
        // configuration is updated to match.
        final Locale locale = new Locale("en");
        Locale.setDefault(locale);

        final Configuration config = new Configuration();
        config.locale = locale;

        getBaseContext().getResources().updateConfiguration(
                config,
                getBaseContext().getResources().getDisplayMetrics()
        );
    }

    private void initKeys() {
        // Fifteen entries of scratchBuffer and five of scratchBufferSmall are set to zero. initApp
        // calls this before the SecureStorage step that reads scratchBufferSmall.
        SessionData.scratchBuffer[0] = 0;
        SessionData.scratchBuffer[1] = 0;
        SessionData.scratchBuffer[2] = 0;
        SessionData.scratchBuffer[3] = 0;
        SessionData.scratchBuffer[4] = 0;
        SessionData.scratchBuffer[5] = 0;
        SessionData.scratchBuffer[6] = 0;
        SessionData.scratchBuffer[7] = 0;
        SessionData.scratchBuffer[8] = 0;
        SessionData.scratchBuffer[9] = 0;
        SessionData.scratchBuffer[10] = 0;
        SessionData.scratchBuffer[11] = 0;
        SessionData.scratchBuffer[12] = 0;
        SessionData.scratchBuffer[13] = 0;
        SessionData.scratchBuffer[14] = 0;

        SessionData.scratchBufferSmall[0] = 0;
        SessionData.scratchBufferSmall[1] = 0;
        SessionData.scratchBufferSmall[2] = 0;
        SessionData.scratchBufferSmall[3] = 0;
        SessionData.scratchBufferSmall[4] = 0;
    }

    public int getThemeForTime() {
        // Hours 6–10 give morning, 11–14 day, 15–18 evening, and 19–23 or 0–5 night. For example,
        // hour 14 gives the day theme and hour 15 gives evening. HOUR_OF_DAY runs 0 to 23, so
        // every hour matches a branch and the initial 0 is not returned.
        final Calendar cal = Calendar.getInstance();
        final int hour = cal.get(Calendar.HOUR_OF_DAY);
        int retval = 0;
        if ((hour >= 6) && (hour <= 10)) {

            // greeting is a static written as a side effect, so it holds the value from the latest
            // call.
            greeting = getString(R.string.good_morning);
            retval = R.style.SamanTheme_morning;

        } else if (hour > 10 && hour <= 14) {

            greeting = getString(R.string.good_day);
            retval = R.style.SamanTheme_day;

        } else if (hour > 14 && hour < 19) {

            greeting = getString(R.string.good_evening);
            retval = R.style.SamanTheme_evening;

        } else if (hour >= 19) {

            greeting = getString(R.string.good_night);
            retval = R.style.SamanTheme_night;

        } else if (hour >= 0 && hour < 6) {

            greeting = getString(R.string.good_night);
            retval = R.style.SamanTheme_night;

        }
        return retval;
    }

    private Intent serviceIntent;

    public Intent getServiceIntent() {
        return serviceIntent;
    }

    @Override
    public void onCreate() {
        // The following line triggers the initialization of ACRA
        ACRA.init(this);
        // ACRA.init runs before initApp, so its handler is in place for the rest of startup.
        initApp();

    }

}
