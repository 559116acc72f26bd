package com.galbenia.samanak.activities.ghasedak;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.NotificationDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.util.AesCrypto;
import com.galbenia.samanak.util.SessionData;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.security.GeneralSecurityException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The inbox: lists the push messages NotificationService stored, newest first. A tap shows a
 * message and marks it read, a long tap offers to delete it, and the disable button stops the
 * service and removes the user's queue on the message server.
 */
public class NotificationActivity extends ThemeActivity implements View.OnClickListener, View.OnLongClickListener {

    NotificationAdapter adapter;
    List<NotificationDTO> notifications = new ArrayList<NotificationDTO>();
    Thread refreshThread;
    ConnectionFactory connectionFactory = new ConnectionFactory();
    Connection httpClient;
    String mobileNumber = "";
    SharedPreferences prefs;
    private ListView listView;

    /**
     * The queue on the message server is named after the number in international form: the
     * leading 0 becomes 98.
     */
    String toInternationalNumber(String number) {
        return "98" + number.substring(1);
    }

    /**
     * Reads the stored messages again and rebuilds the list, so row positions match the new
     * notifications list.
     */
    void loadNotifications() {
        try {
            notifications = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getNotificationDao().queryBuilder().orderBy("id", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        adapter = new NotificationAdapter(this, this, R.layout.notification_page_item, notifications);
        listView.setAdapter(adapter);
    }

    /**
     * The message server is reached with the same hidden host and credentials as
     * NotificationService.
     */
    private void configureClient() {
        try {
            connectionFactory.setUsername(AesCrypto.decrypt(new String(SessionData.scratchBuffer), SessionData.userName));
            connectionFactory.setPassword(AesCrypto.decrypt(new String(SessionData.scratchBuffer), SessionData.password));
            connectionFactory.setVirtualHost("/");
            connectionFactory.setHost(AesCrypto.decrypt(new String(SessionData.scratchBuffer), SessionData.userIdentifier));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        prefs = getSharedPreferences("payamresan_pref", Context.MODE_PRIVATE);
        mobileNumber = prefs.getString("mobile_number", "");
        configureClient();
        listView = (ListView) findViewById(R.id.all);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadNotifications();
    }

    public void onDisableClick(View view) {
        runOnUiThread(new DisableDialogRunnable(this));
    }

    /**
     * Shows the tapped message and stores it as read; the list is redrawn when the dialog closes.
     */
    @Override
    public void onClick(View view) {
        NotificationDTO notification = notifications.get(Integer.parseInt((String) view.getTag()));
        notification.setReaded(true);
        try {
            new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getNotificationDao().update(notification);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        MessageDialog dialog = new MessageDialog(this, notification.getNotificationMessage());
        dialog.setOnDismissListener(new DialogDismissRefreshListener(this, dialog));
        dialog.show();
    }

    /**
     * Asks before deleting the held message.
     */
    @Override
    public boolean onLongClick(View view) {
        int position = Integer.parseInt((String) view.getTag());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_diable_gh, null));
        dialog.setTitle(getString(R.string.inbox));
        ((TextView) dialog.findViewById(R.id.content)).setText(getString(R.string.message_delete_row));
        ((PersianButton) dialog.findViewById(R.id.conf_dialog)).setOnClickListener(new DeleteNotificationListener(this, position, dialog));
        ((PersianButton) dialog.findViewById(R.id.cancel)).setOnClickListener(new CancelDialogListener(this, dialog));
        dialog.setOnDismissListener(new RefreshOnDismissListener(this, dialog));
        dialog.show();
        return true;
    }
}
