/*
 * Dashboard shown after login. onCreate can run a first-time showcase tour, restores up to three
 * shortcuts saved as JSON in the "firstPref" preferences, binds the dashboard buttons and the
 * login details, and offers an update dialog when the login response reports a newer version than
 * the installed one and the stored one. The three service buttons either open their screen
 * directly or, when notifications are enabled and an AppState counter is zero, send a request
 * behind a progress overlay that onResume removes. Back and exit both reset AppState.retryCount,
 * which also decides whether the update dialog can appear.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.stmt.QueryBuilder;
import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.swip.CardRecyclerActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AccountRequestDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.dto.UpdateDTO;
import com.galbenia.samanak.dto.VersionDTO;
import com.galbenia.samanak.model.HighlightStyle;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MainMenu extends BaseActivity implements a.c, a.d, View.OnClickListener {

    private static final String TAG = MainMenu.class.getSimpleName();
    PersianTextView customerNumber;
    PersianTextView menuDate;
    Dialog dialog;
    /**
     * Built in onCreate to skip final, transient and static fields and to write fields that are
     * null.
     */
    com.google.gson.Gson gson;
    Context context;
    Snackbar snackbar;
    com.b.a.g rateHelper;
    TextView ownerName, lastLoginDate, dateTitleView, menuMessage;
    LinearLayout shortcutContainer, shortcutFirst, shortcutSecond, shortcutThird;
    ImageView shortcutIcon1, shortcutIcon2, shortcutIcon3;
    TextView shortcutTitle1, shortcutTitle2, shortcutTitle3;
    RelativeLayout contentLayout;
    ProgressBar progressBar;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    /**
     * The version row read from the database in onCreate; it stays null when no row exists.
     */
    VersionDTO appVersion = null;
    private a.a_2 ratingBuilder;

    @Override
    public void a(int rating) {
        Log.d(TAG, "Review " + rating);
    }

    public void showRemoveShortcutSnackbar(View v, byte i) {
        // The snackbar stays until it is dismissed or acted on; its yes action passes the slot
        // index i to ShortcutClearClickListener.
        snackbar = Snackbar
                .make(v, getResources().getText(R.string.does_remove_shortcut), Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getText(R.string.msg_yes), new ShortcutClearClickListener(MainMenu.this, i));

        snackbar.show();
    }

    public void showShortcuts(HighlightStyle shortcut1, HighlightStyle shortcut2, HighlightStyle shortcut3) {
        // Any argument may be null, which is what the parse in onCreate gives for a missing
        // preference. A slot is filled only when every earlier slot is non-null, so a null
        // shortcut1 clears all three slots even if shortcut2 or shortcut3 is set.
        if (shortcut1 != null || shortcut2 != null || shortcut3 != null) {
            shortcutContainer.setVisibility(View.VISIBLE);
            if (shortcut1 != null) {
                // The shortcut's getOffsetX value is used as the icon resource and its getOffsetY
                // value as the title text.
                shortcutIcon1.setImageResource(shortcut1.getOffsetX());
                shortcutTitle1.setText(shortcut1.getOffsetY());
                if (shortcut2 != null) {
                    shortcutIcon2.setImageResource(shortcut2.getOffsetX());
                    shortcutTitle2.setText(shortcut2.getOffsetY());
                    if (shortcut3 != null) {
                        shortcutIcon3.setImageResource(shortcut3.getOffsetX());
                        shortcutTitle3.setText(shortcut3.getOffsetY());
                    } else {
                        // Example: shortcut1 and shortcut2 set, shortcut3 null, so slot 3 gets
                        // icon resource 0 and an empty title.
                        shortcutIcon3.setImageResource(0);
                        shortcutTitle3.setText("");
                    }
                } else {
                    // Example: shortcut1 set, shortcut2 null, so only slot 2 is cleared and slot 3
                    // keeps whatever it showed before, even when shortcut3 is set.
                    shortcutIcon2.setImageResource(0);
                    shortcutTitle2.setText("");
                }
            } else {
                shortcutIcon1.setImageResource(0);
                shortcutTitle1.setText("");
                shortcutIcon2.setImageResource(0);
                shortcutTitle2.setText("");
                shortcutIcon3.setImageResource(0);
                shortcutTitle3.setText("");
            }
        } else {
            // When all three are null the container's visibility is not touched here; only the
            // icons and titles are cleared.
            shortcutIcon1.setImageResource(0);
            shortcutTitle1.setText("");
            shortcutIcon2.setImageResource(0);
            shortcutTitle2.setText("");
            shortcutIcon3.setImageResource(0);
            shortcutTitle3.setText("");
        }
    }

    public void openScreen(String screen) {
        // Maps a screen name to its activity; a name not listed here opens nothing.
        switch (screen) {
            // Deposit Services
            case "ListDeposit":
                startActivity(new Intent(MainMenu.this, ListDeposit.class));
                break;
            case "ListDepositGprs":
                startActivity(new Intent(MainMenu.this, ListDepositGprs.class));
                break;
            case "DepositCheque":
                startActivity(new Intent(MainMenu.this, DepositCheque.class));
                break;
            case "HistoryDepositServices":
                startActivity(new Intent(MainMenu.this, HistoryDepositServices.class));
                break;
            case "NFCServices":
                startActivity(new Intent(MainMenu.this, NFCServices.class));
                break;
            // Card Services
            case "ListCard":
                startActivity(new Intent(MainMenu.this, ListCard.class));
                break;
            case "ListDebitCard":
                startActivity(new Intent(MainMenu.this, ListDebitCard.class));
                break;
            case "HistoryCardServices":
                startActivity(new Intent(MainMenu.this, HistoryCardServices.class));
                break;
            case "CardRecyclerActivity":
                startActivity(new Intent(MainMenu.this, CardRecyclerActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back action is replaced: retryCount is reset and the rating dialog is built,
        // and this activity is not finished by back.
        AppState.retryCount = 0;
        showRatingDialog();
    }

    @Override
    public void onClick(View view) {
        AccountRequestDTO dto;

        switch (view.getId()) {
            case R.id.dashboard_deposit_services_button:
                // The three service buttons share one pattern. With notifications disabled the
                // screen opens at once. With them enabled, a zero value of the AppState counter
                // checked next sends a request instead, and a nonzero value opens the screen
                // directly.
                if (SamanakApplication.isNotificationsEnabled()) {
                    if (AppState.errorCount == 0) {
                        // The views are looked up here, so progressBar and contentLayout stay null
                        // until one of the service buttons is first pressed.
                        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
                        contentLayout = (RelativeLayout) findViewById(R.id.relM);
                        progressBar.setVisibility(View.VISIBLE);
                        contentLayout.setBackground(getResources().getDrawable(R.drawable.white_transparent));

                        dto = new AccountRequestDTO();
                        dto.setCommand((byte) 98);
                        // If sendOrQueueRequest returns false the overlay is removed again at
                        // once; otherwise it stays until onResume.
                        if (!AppUtils2.sendOrQueueRequest(this, dto.toString(), false, false)) {
                            contentLayout.setBackground(getResources().getDrawable(R.color.transparent));
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        startActivity(new Intent(this, DepositServices.class));
                    }
                } else {
                    startActivity(new Intent(this, DepositServices.class));
                }

                break;
            case R.id.dashboard_card_services_button:
                if (SamanakApplication.isNotificationsEnabled()) {
                    // Same pattern as the deposit button, but it checks AppState.pageIndex and
                    // falls back to CardServices.
                    if (AppState.pageIndex == 0) {
                        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
                        contentLayout = (RelativeLayout) findViewById(R.id.relM);
                        progressBar.setVisibility(View.VISIBLE);
                        contentLayout.setBackground(getResources().getDrawable(R.drawable.white_transparent));

                        dto = new AccountRequestDTO();
                        dto.setCommand((byte) 100);
                        if (!AppUtils2.sendOrQueueRequest(this, dto.toString(), false, false)) {
                            contentLayout.setBackground(getResources().getDrawable(R.color.transparent));
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        startActivity(new Intent(this, CardServices.class));
                    }
                } else {
                    startActivity(new Intent(this, CardServices.class));
                }

                break;
            case R.id.dashboard_transactions_history_button:
                if (SamanakApplication.isNotificationsEnabled()) {
                    // Same pattern again, checking AppState.timeoutCount and falling back to
                    // DepositFacilities.
                    if (AppState.timeoutCount == 0) {
                        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
                        contentLayout = (RelativeLayout) findViewById(R.id.relM);
                        progressBar.setVisibility(View.VISIBLE);
                        contentLayout.setBackground(getResources().getDrawable(R.drawable.white_transparent));

                        dto = new AccountRequestDTO();
                        dto.setCommand((byte) 90);
                        if (!AppUtils2.sendOrQueueRequest(this, dto.toString(), false, false)) {
                            contentLayout.setBackground(getResources().getDrawable(R.color.transparent));
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        startActivity(new Intent(this, DepositFacilities.class));
                    }
                } else {
                    startActivity(new Intent(this, DepositFacilities.class));
                }

                break;
            case R.id.dashboard_change_password_button:
                startActivity(new Intent(this, ChangePass.class));
                break;
            case R.id.dashboard_settings_button:
                startActivity(new Intent(this, SettingServices.class));
                break;
            case R.id.dashboard_about_button:
                startActivity(new Intent(this, About.class));
                break;
            case R.id.dashboard_help_button:
                startActivity(new Intent(this, Help.class));
                break;
            case R.id.exit_yes:
                // Both exit ids dismiss the dialog field before doing anything else.
                dialog.dismiss();
                AppState.retryCount = 0;
                Intent intent = new Intent(MainMenu.this, Login.class);
                // Login starts with CLEAR_TOP, and finishAffinity then closes this activity and
                // those below it with the same affinity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                this.finishAffinity();
                break;
            case R.id.exit_no:
                dialog.dismiss();
                break;
            default:
                // Any other view id sent to this listener closes the dashboard.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        // The help-shown flag and the three shortcuts are all read from the "firstPref" file, and
        // the tour gets its editor.
        prefs = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Defaults to true, so the tour runs until false is stored under "main_help".
        boolean firstTime = prefs.getBoolean("main_help", true);
        if (firstTime) {
            List<ShowCaseModel> showCaseModelList = new ArrayList<>();

            // The tour steps follow list order: facilities button, deposit services, card
            // services, settings.
            ShowCaseModel model1 = new ShowCaseModel();
            model1.setText(getString(R.string.facilities_menu_desc));
            model1.setView(findViewById(R.id.dashboard_transactions_history_button));
            showCaseModelList.add(model1);

            ShowCaseModel model2 = new ShowCaseModel();
            model2.setText(getString(R.string.deposit_menu_services));
            model2.setView(findViewById(R.id.dashboard_deposit_services_button));
            showCaseModelList.add(model2);

            ShowCaseModel model3 = new ShowCaseModel();
            model3.setText(getString(R.string.card_menu_services));
            model3.setView(findViewById(R.id.dashboard_card_services_button));
            showCaseModelList.add(model3);

            ShowCaseModel model4 = new ShowCaseModel();
            model4.setText(getString(R.string.settings_help));
            model4.setView(findViewById(R.id.dashboard_settings_button));
            showCaseModelList.add(model4);

            // The current step is held in a one-element array so showShowcaseTour can change it in place.
            int[] pos = {0};
            AppUtils2.showShowcaseTour(MainMenu.this, prefsEditor, "main_help", showCaseModelList, pos);
        }

        context = this;
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        LinearLayout barLayout = (LinearLayout) findViewById(R.id.bar_layout);
        // The main area and the bar each get their own touch listener bound to this activity.
        mainLayout.setOnTouchListener(new MainMenuTouchListener(MainMenu.this));
        barLayout.setOnTouchListener(new MainMenuTouchListenerTwo(MainMenu.this));
        gson = new com.google.gson.GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls()
                .create();

        shortcutContainer = (LinearLayout) findViewById(R.id.shortcut_layout);
        shortcutFirst = (LinearLayout) findViewById(R.id.shortcut_layout1);
        shortcutSecond = (LinearLayout) findViewById(R.id.shortcut_layout2);
        shortcutThird = (LinearLayout) findViewById(R.id.shortcut_layout3);

        shortcutIcon1 = (ImageView) findViewById(R.id.img1);
        shortcutIcon2 = (ImageView) findViewById(R.id.img2);
        shortcutIcon3 = (ImageView) findViewById(R.id.img3);
        shortcutTitle1 = (TextView) findViewById(R.id.title1);
        shortcutTitle2 = (TextView) findViewById(R.id.title2);
        shortcutTitle3 = (TextView) findViewById(R.id.title3);

        // A plain Gson parses the shortcuts, not the configured gson field. Gson returns null for
        // an empty string, so a slot with nothing saved becomes a null shortcut and is shown
        // empty.
        com.google.gson.Gson parser = new com.google.gson.Gson();
        String shortcut1String = prefs.getString("shortcut1", "");
        String shortcut2String = prefs.getString("shortcut2", "");
        String shortcut3String = prefs.getString("shortcut3", "");
        final HighlightStyle shortcut1 = parser.fromJson(shortcut1String, HighlightStyle.class);
        final HighlightStyle shortcut2 = parser.fromJson(shortcut2String, HighlightStyle.class);
        final HighlightStyle shortcut3 = parser.fromJson(shortcut3String, HighlightStyle.class);

        // Each slot's click listener is bound to the shortcut parsed at creation time, and each
        // slot has its own long-click listener.
        shortcutFirst.setOnClickListener(new ShortcutClickListener(MainMenu.this, shortcut1));
        shortcutFirst.setOnLongClickListener(new ShortcutOneLongClickListener(MainMenu.this));
        shortcutSecond.setOnClickListener(new ShortcutClickListenerTwo(MainMenu.this, shortcut2));
        shortcutSecond.setOnLongClickListener(new ShortcutTwoLongClickListener(MainMenu.this));
        shortcutThird.setOnClickListener(new ShortcutClickListenerThree(MainMenu.this, shortcut3));
        shortcutThird.setOnLongClickListener(new ShortcutThreeLongClickListener(MainMenu.this));

        showShortcuts(shortcut1, shortcut2, shortcut3);

        bindDashboard();

        PackageInfo pInfo = null;
        try {
            // The installed version code, compared below with the version in the login response.
            pInfo = SamanakApplication.getInstance().getPackageManager().getPackageInfo(SamanakApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = String.valueOf(pInfo.versionCode);

        try {
            appVersion = new DatabaseHelper(getApplicationContext()).getVersionDao().queryBuilder().queryForFirst();
            if (AppState.loginResponse != null) {
                // Example: installed 10 and login reports 12. With no stored row, a row with
                // version 0 is created and the dialog shows; with stored 11 the dialog shows
                // because 12 > 11; with stored 12 there is no dialog.
                if (AppState.loginResponse.getVersion() > Integer.parseInt(version)) {
                    if (appVersion == null) {
                        appVersion = new VersionDTO();
                        appVersion.setVersion(0);
                        // The new row starts at version 0, so on later starts any reported version
                        // above the installed one is also above the stored value until that row
                        // changes.
                        new DatabaseHelper(getApplicationContext()).getVersionDao().create(appVersion);
                        showUpdateDialog(false);
                    } else {
                        if (AppState.loginResponse.getVersion() > appVersion.getVersion()) {
                            showUpdateDialog(false);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // A database error is only logged, and no dialog is shown.
            e.printStackTrace();
        }
    }

    private void bindDashboard() {
        ((LinearLayout) findViewById(R.id.dashboard_card_services_button)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.dashboard_deposit_services_button)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.dashboard_settings_button)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.dashboard_transactions_history_button)).setOnClickListener(this);
        customerNumber = (PersianTextView) findViewById(R.id.account_info_header_customer_number);
        ownerName = (TextView) findViewById(R.id.owner_name);
        lastLoginDate = (TextView) findViewById(R.id.last_login_date);
        dateTitleView = (TextView) findViewById(R.id.dateTitle);

        if (SamanakApplication.isNotificationsEnabled()) {
            try {
                // Every "0" character is removed from the owner text. Any exception in this block,
                // including a null loginResponse, leaves all three fields empty.
                ownerName.setText(AppState.loginResponse.getOwner().replaceAll("0", ""));
                lastLoginDate.setText(com.mohamadamin.persianmaterialdatetimepicker.a.a_2.a(AppState.loginResponse.getLastDate()));
                customerNumber.setText(AppState.loginResponse.getMessage());
            } catch (Exception e) {
                ownerName.setText("");
                lastLoginDate.setText("");
                customerNumber.setText("");
            }
        } else {
            // With notifications disabled the header stays empty and the date title is hidden.
            ownerName.setText("");
            lastLoginDate.setText("");
            customerNumber.setText("");
            dateTitleView.setVisibility(View.GONE);
        }
        QueryBuilder<UpdateDTO, Integer> builder = null;
        try {
            builder = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getUpdateDao().queryBuilder();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Update rows are queried in ascending id order.
        builder.orderBy("id", true);
        try {
            new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getUpdateDao().query(builder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        menuDate = (PersianTextView) findViewById(R.id.menu_date);
        menuMessage = (PersianTextView) findViewById(R.id.menu_message);
        // Today's label comes from AppUtils2, and the greeting comes from the application class.
        String date = AppUtils2.getTodayPersianLabel();
        menuDate.setText(date);
        menuMessage.setText(SamanakApplication.greeting);
    }

    public void onFacilitiesClick(View v) {
        // Opens DepositFacilities directly, with no request and no overlay, unlike the dashboard
        // history button.
        Intent intent = new Intent(this, DepositFacilities.class);
        startActivity(intent);
    }

    final void showUpdateDialog(boolean arg) {
        // Shown only while retryCount is 0. arg picks one of two fixed title and message texts and
        // the icon next to the title: the download icon when false, the about icon when true.
        if (AppState.retryCount == 0) {
            Dialog update = new Dialog(this);
            update.requestWindowFeature(Window.FEATURE_NO_TITLE);
            update.setContentView(R.layout.notification_message);
            LinearLayout divider = (LinearLayout) update.findViewById(R.id.divider);
            divider.setVisibility(View.VISIBLE);
            PersianTextView title = (PersianTextView) update.findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            if (!arg)
                title.setText("\u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u0646\u0633\u062e\u0647 \u0633\u0627\u0645\u0627\u0646\u06a9");
            else
                title.setText("\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc");
            if (!arg)
                title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_downlaod, 0, 0, 0);
            else
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.about, 0, 0, 0);

            PersianButton ok = (PersianButton) update.findViewById(R.id.acceptBtn);
            PersianButton cencel = (PersianButton) update.findViewById(R.id.cencalBtn);
            ok.setVisibility(View.VISIBLE);
            cencel.setVisibility(View.VISIBLE);

            // The cancel listener gets this dialog and arg; the ok listener gets the same pair
            // below, after the dialog is shown.
            cencel.setOnClickListener(new VersionUpdateClickListener(MainMenu.this, update, arg));

            PersianTextView message = (PersianTextView) update.findViewById(R.id.message);
            message.setVisibility(View.VISIBLE);
            if (!arg)
                message.setText("\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0633\u0627\u0645\u0627\u0646\u06a9 \u0622\u0645\u0627\u062f\u0647 \u0628\u0647\u0631\u0647 \u0628\u0631\u062f\u0627\u0631\u06cc \u0627\u0633\u062a.\u0622\u06cc\u0627 \u062a\u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc \u062f\u0627\u0631\u06cc\u062f\u061f");
            else
                message.setText("\u0622\u06cc\u0627 \u062a\u0645\u0627\u06cc\u0644 \u0628\u0647 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0633\u0627\u0645\u0627\u0646\u06a9 \u062f\u0627\u0631\u06cc\u062f\u061f");
            message.setGravity(Gravity.CENTER);
            // The dismiss listener gets the activity and this dialog.
            update.setOnDismissListener(new MainMenuDialogDismissListener(MainMenu.this, update));

            update.show();

            // The dialog fills the screen width, and its height wraps its content.
            update.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ok.setOnClickListener(new VersionCreateClickListener(MainMenu.this, arg, update));
        }
    }

    private void showRatingDialog() {
        // The exit dialog is closed first if it is open, so it is not left behind the rating flow.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (rateHelper != null && rateHelper.a()) {
            rateHelper.b(true);
        }
        // A new builder is made on each back press, with this activity registered for both
        // callback interfaces.
        ratingBuilder = new a.a_2(MainMenu.this, "feedback@mail.example");
        ratingBuilder.b(getResources().getString(R.string.rating_dialog_experience))
                .a("")
                .a(false)
                .b(2)
                .a((a.c) MainMenu.this)
                .a((a.d) MainMenu.this)
                .a(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes the overlay left by a service button. Before any such button is pressed both
        // fields are null, and the resulting exception is ignored.
        try {
            contentLayout.setBackground(getResources().getDrawable(R.color.transparent));
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }
}
