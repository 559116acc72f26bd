package com.galbenia.samanak.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.d.a.ci;
import com.d.a.dc;
import com.d.a.dd;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.NotificationDTO;

import java.sql.SQLException;

class NotificationPollingTask implements Runnable {

    final NotificationService service;
    final Handler handler;

    NotificationPollingTask(NotificationService service, Handler handler) {
        this.service = service;
        this.handler = handler;
    }

    @Override
    public void run() {

        try {

            // consume the queue named after the user's mobile number
            ci session = service.client.h().a();

            session.a(service.toInternationalNumber(service.mobileNumber), true, false, false, null);
            dc receiver = new dc(session);
            session.a(service.toInternationalNumber(service.mobileNumber), false, receiver);
            session.a(1);

            while (true) {

                dd message = receiver.a();

                String txt = new String(message.b(), "UTF-8");
                if (txt != null)
                    txt = txt.replace("?", "");
                txt = txt.replace("\n", " \n ");
                session.a(message.a().a(), false);

                NotificationDTO notificationDTO = new NotificationDTO();
                notificationDTO.setNotificationMessage(txt);

                try {

                    DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
                    databaseHelper.getNotificationDao().create(notificationDTO);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                Message item = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("msg", txt);
                item.setData(data);
                handler.sendMessage(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
