package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.ghasedak.LoginActivity;
import com.galbenia.samanak.activities.ghasedak.NotificationActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.NotificationDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SettingServices extends BaseActivity {


    PersianTextView updateText;
    PersianTextView versionText, badgeText;
    ProgressBar progressBar;


    /**
     * Counts notifications whose "readed" column is false. A new DatabaseHelper is created on each
     * call.
     */
    private void updateBadge() {

        List<NotificationDTO> notification = new ArrayList<>();
        try {

            DatabaseHelper mDBHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());

            Dao<NotificationDTO, Integer> dao = mDBHelper.getNotificationDao();
            QueryBuilder<NotificationDTO, Integer> queryBuilder = dao.queryBuilder();
            Where<NotificationDTO, Integer> where = queryBuilder.where();

            where.eq("readed", false);

            // If the query throws SQLException, the list stays empty and the badge is hidden.
            notification = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Only this branch hides the badge. No shown path makes it visible again.
        if (notification.size() == 0) {
            badgeText.setVisibility(View.GONE);
        } else if (notification.size() > AppState.defaultBankIndex) {
            badgeText.setText("" + AppState.defaultBankIndex);
        } else {
            badgeText.setText(String.valueOf(notification.size()));
        }
    }

    @Override
    public void onBackPressed() {


        Intent i = new Intent(this, MainMenu.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public void onChangePassClick(final View view) {

        Intent i = new Intent(this, ChangePass.class);
        startActivity(i);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_edit_favorites);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        badgeText = (PersianTextView) findViewById(R.id.badge);
        versionText = (PersianTextView) findViewById(R.id.settings_version);
        updateText = (PersianTextView) findViewById(R.id.update);
        // If the version name cannot be read, the version text is left as it was.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText(version);
        } catch (Exception e) {
        }


        updateBadge();
        updateText.setOnClickListener(new UpdateClickListener(this));


    }


    public void onEditFavoritesClick(final View view) {

        Intent i = new Intent(this, FavoriteTypes.class);
        startActivity(i);

    }

    public void onInboxClick(View view) {
        // Until "previosely_started" is true in "payamresan_pref", the inbox sends the user to
        // LoginActivity with isMain set to true.
        if (!getSharedPreferences("payamresan_pref", Context.MODE_PRIVATE).getBoolean("previosely_started", false)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMain", true);
            startActivity(new Intent(this, LoginActivity.class).putExtras(bundle));
        } else {
            startActivity(new Intent(this, NotificationActivity.class));
        }
    }

    /**
     * Shows the spinner and disables the button before sending "66;". If the send fails, the
     * activity finishes.
     */
    public void onUpdateClick(final View view) {

        progressBar.setVisibility(View.VISIBLE);
        view.setEnabled(false);

        if (!AppUtils2.sendOrQueueRequest(this, "66;", false, false)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The exception is ignored, so a missing spinner does not stop the badge refresh below.
        try {
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        // This refreshes the badge when returning, for example from the inbox, so read
        // notifications drop out of the count.
        updateBadge();


    }
}
