/*
 * Tests the push inbox and the broadcast receivers that start the push service or the app.
 * messageServer builds a RabbitMQ ConnectionFactory from dynamic proxies that delivers one body
 * per consume and logs the channel calls. Tests put it into NotificationService's private client
 * field, and into the inbox's connectionFactory, with ReflectionHelpers. They then nudge the
 * service with a connectivity broadcast or startService and let the looper settle. Results are
 * read from the database through DatabaseHelper and the content provider, from recorded
 * notifications and badge broadcasts, and from the inbox screens.
 */
package com.galbenia.samanak.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.Splash;
import com.galbenia.samanak.activities.ghasedak.LoginActivity;
import com.galbenia.samanak.activities.ghasedak.NotificationActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.NotificationDTO;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.services.LauncherReceiver;
import com.galbenia.samanak.services.NotificationService;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.Consumer;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.ShutdownSignalException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The push inbox (NotificationService, the inbox screens, the launcher badge, the database
 * provider) and the receivers that start the service or the app.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxAndReceiversJobsTest {
    /**
     * The queue the app declares for the mobile number signed up with: 09351234567 becomes
     * 989351234567, with the leading 0 replaced by 98.
     */
    private static final String QUEUE = "989351234567";
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Stands in for the message server, whose host and credentials the app keeps hidden: every
     * connection hands the consumer of a queue the body once, then closes; calls is the log of
     * what the app asked ("method first-argument").
     */
    private static ConnectionFactory messageServer(String body, List<String> calls) {
        // Each call is logged as its method name, a space and its first argument (nothing after
        // the space when there are no arguments), and answered with null.
        Channel channel = (Channel) Proxy.newProxyInstance(Channel.class.getClassLoader(), new Class<?>[] {Channel.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + " " + (args == null ? "" : args[0]));
                    if (method.getName().equals("basicConsume")) {
                        // The consumer is basicConsume's last argument. It gets the body once with
                        // delivery tag 7, the tag the basicAck entry in the log repeats, and then
                        // a shutdown signal.
                        Consumer consumer = (Consumer) args[args.length - 1];
                        consumer.handleDelivery("c", new Envelope(7, false, "", QUEUE), null, body.getBytes("UTF-8"));
                        consumer.handleShutdownSignal("c", new ShutdownSignalException(false, true, null, null));
                    }
                    return null;
                });
        return new ConnectionFactory() {
            @Override
            public Connection newConnection() {
                // Every method of the connection answers with the one logging channel, so a
                // channel asked of any connection is that proxy.
                return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                        new Class<?>[] {Connection.class}, (proxy, method, args) -> channel);
            }
        };
    }

    /**
     * Reads every stored notification through the ORM DAO on each call, so asserts see the
     * database as it is at that moment.
     */
    private List<NotificationDTO> stored() throws Exception {
        return new DatabaseHelper(context).getNotificationDao().queryForAll();
    }

    /** Signs up for the inbox from the Login screen's side menu; the inbox opens. */
    private NotificationActivity signUp(AppDriver app) {
        app.useServer().start(new Intent(context, Login.class));
        app.click("title_bar_right_menu").click("صندوق پیام").waitFor(LoginActivity.class);
        app.type("login_mobile_number", "09351234567").click("loginClickBtn");
        return app.waitFor(NotificationActivity.class);
    }

    /**
     * With a launcher that handles the badge broadcast, one delivered message is acknowledged,
     * stored, posted as a notification and counted on the badge as 1. The content provider returns
     * it unread. The notification's intent opens the inbox: a tap shows the message and marks it
     * read, and a confirmed long tap deletes it from both database and list.
     */
    @Test
    public void aDeliveredMessageIsNotifiedBadgedListedReadAndDeleted() throws Exception {
        // A launcher that shows badges (the default badge broadcast).
        ComponentName launcher = new ComponentName("launcher", "launcher.Badges");
        shadowOf(context.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(context.getPackageManager()).addIntentFilterForReceiver(launcher,
                new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
        AppDriver app = new AppDriver();
        // The application starts the push service.
        assertEquals(NotificationService.class.getName(), shadowOf(context).peekNextStartedService().getComponent().getClassName());
        signUp(app);
        NotificationService service = app.service(NotificationService.class);
        // Where the job stops: the hidden host and credentials are not decoded (BadPaddingException
        // in configureClient), so the client keeps the library's defaults and its connection to
        // localhost:5672 is refused.
        ConnectionFactory client = ReflectionHelpers.getField(service, "client");
        assertEquals("localhost", client.getHost());
        assertEquals("guest", client.getUsername());

        // With the message server's stand-in, a network change starts polling again.
        List<String> calls = new ArrayList<>();
        // Before storing, the body's question mark becomes a space and its newline gains a space
        // on each side, so message differs from the delivered body.
        ReflectionHelpers.setField(service, "client", messageServer("واریز 1,000,000 ریال?\nمانده 5,000,000", calls));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle(1500);
        // The service declares the queue, limits prefetch to one message, consumes, and then
        // acknowledges tag 7, in that order.
        assertEquals(List.of("queueDeclare " + QUEUE, "basicQos 1", "basicConsume " + QUEUE, "basicAck 7"), calls);
        String message = "واریز 1,000,000 ریال \n مانده 5,000,000";
        assertEquals(message, stored().get(0).getNotificationMessage());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.bank_saman_transaction_message), shadowOf(notification).getContentText());
        // Only the latest badge broadcast reflects the current count, so reduce keeps the last
        // match.
        Intent badge = shadowOf(context).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(1, badge.getIntExtra("badge_count", -1));

        // The provider answers with the stored messages.
        Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.galbenia.samanak.prvd.provider.DatabaseProvider/notifications"), null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals(message, cursor.getString(cursor.getColumnIndex("notificationMessage")));
        assertEquals(0, cursor.getInt(cursor.getColumnIndex("readed")));

        // The notification opens the inbox: a tap shows the message and marks it read, a long
        // tap deletes it.
        NotificationActivity inbox = (NotificationActivity) app.start(shadowOf(notification.contentIntent).getSavedIntent());
        app.tap(message);
        assertEquals(message + " تایید", app.dialogText());
        assertTrue(stored().get(0).isReaded());
        app.click("تایید");
        ((View) app.find(message).getParent()).performLongClick();
        assertEquals(context.getString(R.string.message_delete_row) + " تایید انصراف", app.dialogText());
        app.click("conf_dialog");
        assertTrue(stored().isEmpty());
        assertEquals(0, ((ListView) inbox.findViewById(R.id.all)).getAdapter().getCount());
    }

    /**
     * Two factories share one call log: the service's delivers one message, and the inbox's own
     * connectionFactory delivers an empty body. A confirmed disable returns to LoginActivity and
     * leaves a queueDelete of QUEUE in the log. It also leaves no stored messages, no
     * notifications, and previosely_started set to false.
     */
    @Test
    public void disablingTheInboxDeletesTheQueueTheMessagesAndTheSignUp() throws Exception {
        AppDriver app = new AppDriver();
        NotificationActivity inbox = signUp(app);
        List<String> calls = new ArrayList<>();
        ReflectionHelpers.setField(app.service(NotificationService.class), "client", messageServer("پیام", calls));
        ReflectionHelpers.setField(inbox, "connectionFactory", messageServer("", calls));
        context.startService(new Intent(context, NotificationService.class));
        app.settle(1000);
        assertEquals(1, stored().size());

        app.click("disable");
        assertEquals(context.getString(R.string.disable_gh) + " تایید انصراف", app.dialogText());
        app.click("conf_dialog");
        app.waitFor(LoginActivity.class);
        assertTrue(calls.contains("queueDelete " + QUEUE));
        assertTrue(stored().isEmpty());
        // The default is true, so this only passes when the key is present and false.
        assertFalse(context.getSharedPreferences("payamresan_pref", 0).getBoolean("previosely_started", true));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /**
     * An empty number, ten digits without the 0, a number starting 08, and eleven characters with
     * a dash are each refused with the format message, and none is saved as mobile_number. A valid
     * number opens the inbox, and the side menu then goes straight to the inbox instead of the
     * sign-up screen.
     */
    @Test
    public void signUpTakesOnlyAMobileNumberOf11DigitsFrom09AndIsAskedOnce() throws Exception {
        AppDriver app = new AppDriver();
        app.useServer().start(new Intent(context, Login.class));
        app.click("title_bar_right_menu").click("صندوق پیام").waitFor(LoginActivity.class);
        for (String mobile : new String[] {"", "9351234567", "08351234567", "0935-123456"}) {
            app.type("login_mobile_number", mobile).click("loginClickBtn");
            // The mobile number is the assertion message, so a failure names the input that
            // slipped through.
            assertEquals(mobile, context.getString(R.string.mobile_format) + " تایید", app.dialogText());
            app.click("تایید");
        }
        assertTrue(app.current() instanceof LoginActivity);
        assertFalse(context.getSharedPreferences("payamresan_pref", 0).contains("mobile_number"));

        app.type("login_mobile_number", "09351234567").click("loginClickBtn").waitFor(NotificationActivity.class);
        app.back().waitFor(Login.class);
        app.click("title_bar_right_menu").click("صندوق پیام").waitFor(NotificationActivity.class);
    }

    /**
     * Boot and connectivity broadcasts each start NotificationService. LauncherReceiver starts
     * Splash with exactly the new-task and clear-top flags.
     */
    @Test
    public void receiversStartThePushServiceAndTheApp() {
        while (shadowOf(context).getNextStartedService() != null) ;
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, which is idled before the started service
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());

        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());

        // Nothing sends to LauncherReceiver (no action in the manifest); sent to by name, it opens
        // the app's start screen in a new task.
        context.sendBroadcast(new Intent(context, LauncherReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Splash.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void withoutANetworkTheReceiversStartNothing() {
        // No active network and both Wi-Fi and mobile disconnected; under these conditions neither
        // broadcast starts the service.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE})
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        while (shadowOf(context).getNextStartedService() != null) ;
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedService());
    }
}
