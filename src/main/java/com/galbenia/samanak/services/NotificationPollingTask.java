/*
 * Runs on a background thread as a blocking RabbitMQ consumer of a queue named after the user's
 * number in international form. Each message is cleaned, stored as a notification row,
 * acknowledged, then handed to the handler so the service can alert the user. Any failure outside
 * the per-message save ends the loop and closes the connection; the service starts a new task on a
 * later start command.
 */
package com.galbenia.samanak.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.NotificationDTO;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.QueueingConsumer;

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

        Connection connection = null;
        try {

            // consume the queue named after the user's mobile number
            connection = service.client.newConnection();
            Channel session = connection.createChannel();

            // Declares a durable, non-exclusive queue that is not auto-deleted, so it exists
            // before consuming starts.
            session.queueDeclare(service.toInternationalNumber(service.mobileNumber), true, false, false, null);
            QueueingConsumer receiver = new QueueingConsumer(session);
            // A prefetch of one with manual acknowledgement means the broker sends the next
            // message only after the current one is acked or nacked.
            session.basicQos(1);
            session.basicConsume(service.toInternationalNumber(service.mobileNumber), false, receiver);

            DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());

            while (true) {

                // Blocks until a message arrives, which is why this task runs on its own thread.
                QueueingConsumer.Delivery message = receiver.nextDelivery();

                String txt = new String(message.getBody(), "UTF-8");
                if (txt != null)
                    txt = txt.replace("?", "");
                // Puts a space on either side of each line break, e.g. "a\nb" becomes "a \n b".
                txt = txt.replace("\n", " \n ");

                NotificationDTO notificationDTO = new NotificationDTO();
                notificationDTO.setNotificationMessage(txt);

                try {

                    databaseHelper.getNotificationDao().create(notificationDTO);
                    // Acknowledging only after the row is saved keeps the message on the broker if
                    // saving fails.
                    session.basicAck(message.getEnvelope().getDeliveryTag(), false);
                } catch (SQLException e) {
                    e.printStackTrace();
                    // A failed save requeues the message and skips the alert; with a prefetch of
                    // one the same message can come straight back.
                    session.basicNack(message.getEnvelope().getDeliveryTag(), false, true);
                    continue;
                }

                Message item = handler.obtainMessage();
                Bundle data = new Bundle();
                data.putString("msg", txt);
                item.setData(data);
                handler.sendMessage(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
