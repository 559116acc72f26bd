package com.galbenia.samanak.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.internal.telephony.GsmAlphabet;
import com.android.internal.telephony.ISms;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.ui.widgets.NumberPicker;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.SessionData;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import org.spongycastle.util.encoders.Base64;

import bank.BankServer;

/**
 * Plays the device for the app under Robolectric: starts the activities and services the app asks
 * for (also from the application context), keeps the back stack, types into and clicks views by
 * id (or by their text), and waits for the bank server's answers. The launcher and the job tests
 * both drive the app through it.
 */
public final class AppDriver {
    /** The app's static session fields as a freshly started app has them. */
    private static final Map<Field, Object> FRESH = new HashMap<>();

    static {
        for (Class<?> holder : new Class<?>[] {AppState.class, SessionData.class, SamanakApplication.class})
            for (Field field : holder.getDeclaredFields())
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && !field.getName().equals("instance")) {
                    field.setAccessible(true);
                    try {
                        Object value = field.get(null);
                        FRESH.put(field, value instanceof List ? new ArrayList<>((List<?>) value) : value);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
    }

    /** The bank server replacement of this run, on a free local port. */
    public final BankServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Class<?>, Service> services = new HashMap<>();
    private Dialog lastDialog;
    /** The intents the app sent to other apps (installer, share, dialer, browser), in order. */
    public final List<Intent> outside = new ArrayList<>();

    public AppDriver() throws Exception {
        server = BankServer.start(0, Paths.get("stubs/bank/bank.txt"));
        // The app keeps its session in static fields, which outlive one test in Robolectric's
        // class loader: each run starts from the values of a freshly started app.
        FRESH.forEach((field, value) -> {
            try {
                field.set(null, value instanceof List ? new ArrayList<>((List<?>) value) : value);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        smsNetwork();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The user accepts every permission the app asks for.
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /**
     * Points the app at the server replacement with the values SendKey's server form sets: the
     * address, and the server's key that the form's key exchange brings back (a bare Base64 line).
     */
    public AppDriver useServer() {
        AppState.serverHost = "127.0.0.1";
        AppState.serverPort = server.port();
        try {
            AppState.sessionKey = Base64.decode(ask(server.port(), "a2V5"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** Logs in from the Login screen with the app-user tab and waits for the dashboard. */
    public MainMenu login(String cif, String password) {
        useServer();
        start(new Intent(app, Login.class));
        type("login_username", cif).type("login_password", password).click("loginClickBtn");
        return waitFor(MainMenu.class);
    }

    /** Starts the manifest's launcher activity, as a home screen does. */
    public Activity launch() {
        startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle(3000);
    }

    public Activity start(Intent intent) {
        startActivity(intent);
        return settle(1500);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the app until it has been quiet for quietMs: the main looper's messages and delays,
     * the screens and services it starts, the answers from the server.
     */
    public Activity settle(long quietMs) {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < quietMs) {
            if (step())
                quietSince = System.currentTimeMillis();
        }
        return current();
    }

    /** Runs the app until the current screen is of the class, or fails after 20 s. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> cls) {
        long end = System.currentTimeMillis() + 20000;
        while (!cls.isInstance(current())) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("waited for " + cls.getSimpleName() + ", still on "
                        + (current() == null ? "nothing" : current().getClass().getSimpleName())
                        + (dialogText().isEmpty() ? "" : " with dialog \"" + dialogText() + "\""));
            step();
        }
        settle(300);
        return (T) current();
    }

    public AppDriver type(String id, String text) {
        View view = find(id);
        if (view instanceof AdapterView)
            ((AdapterView<?>) view).setSelection(Integer.parseInt(text));
        else if (view instanceof NumberPicker) {
            // Its "+" until it shows the value, as a finger would.
            NumberPicker picker = (NumberPicker) view;
            for (int i = 0; i < 100 && !picker.input.getText().toString().equals(text); i++)
                picker.getChildAt(2).performClick();
        } else {
            // As a finger: the field takes the focus (the screen's shadow answers getCurrentFocus
            // from its own field), then the text.
            view.requestFocus();
            shadowOf(current()).setCurrentFocus(view);
            ((EditText) view).setText(text);
        }
        step();
        return this;
    }

    public AppDriver click(String id) {
        View view = find(id);
        // As a finger: the tap goes to the view, or when it takes no clicks to the nearest view
        // holding it that does; a radio button or check box takes it itself (it is checked).
        while (!view.isClickable() && !(view instanceof Checkable) && view.getParent() instanceof View)
            view = (View) view.getParent();
        if (!view.performClick() && !(view instanceof Checkable))
            throw new AssertionError("nothing handles a click on " + id);
        step();
        return this;
    }

    /** Clicks the item at the position of a list (its id, "list" for android:id/list). */
    public AppDriver item(String id, int position) {
        AdapterView<?> list = (AdapterView<?>) find(id);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        step();
        return this;
    }

    public AppDriver back() {
        if (shownDialog() != null)
            shownDialog().onBackPressed();
        else
            current().onBackPressed();
        step();
        return this;
    }

    /**
     * The user leaves the app (its screen goes to the background), the device runs meanwhile,
     * then the user comes back to the same screen.
     */
    public Activity away(Runnable meanwhile) {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        settle(300);
        meanwhile.run();
        shadowOf(Looper.getMainLooper()).idle();
        top.restart().resume();
        return settle(500);
    }

    /** The text of the dialog on the screen, "" when none is shown. */
    public String dialogText() {
        Dialog dialog = shownDialog();
        if (dialog == null)
            return "";
        StringBuilder text = new StringBuilder();
        collectText(dialog.getWindow().getDecorView(), text);
        return text.toString().trim();
    }

    /** A view by id name (or by its text), in the shown dialog first, then in the screen. */
    public View find(String idOrText) {
        int appId = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        int androidId = app.getResources().getIdentifier(idOrText, "id", "android");
        Dialog dialog = shownDialog();
        List<View> roots = new ArrayList<>();
        if (dialog != null)
            roots.add(dialog.getWindow().getDecorView());
        roots.add(current().getWindow().getDecorView());
        for (View root : roots) {
            View view = appId == 0 ? null : root.findViewById(appId);
            if (view == null && androidId != 0)
                view = root.findViewById(androidId);
            if (view == null)
                view = findByText(root, idOrText);
            if (view != null)
                return view;
        }
        throw new AssertionError("no view '" + idOrText + "' on " + current().getClass().getName());
    }

    /** The latest dialog, if it is showing over the current screen. */
    public Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return null;
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity))
            owner = ((ContextWrapper) owner).getBaseContext();
        return !(owner instanceof Activity) || owner == current() ? dialog : null;
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown())
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            text.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectText(((ViewGroup) view).getChildAt(i), text);
    }

    /** One turn of the device; true when something happened. */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        boolean changed = false;
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null)
            changed |= startService(service);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null)
            changed |= startActivity(next);
        Activity top = current();
        if (top != null && top.isFinishing()) {
            deliverResult();
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume();
                System.out.println("[host] back to " + current().getClass().getName());
            }
            changed = true;
        }
        Dialog dialog = shownDialog();
        if (dialog != null && dialog != lastDialog) {
            lastDialog = dialog;
            System.out.println("[host] dialog: " + dialogText());
            changed = true;
        }
        if (!changed)
            sleep();
        return changed;
    }

    private boolean startActivity(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("[host] intent for another app: " + intent);
            outside.add(intent);
            return true;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
            for (int i = 0; i < stack.size(); i++)
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i)
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    break;
                }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (top.get().isFinishing())
                stack.remove(stack.size() - 1).pause().stop().destroy();
            else
                top.pause().stop();
        }
        System.out.println("[host] start " + cls.getName());
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        return true;
    }

    private boolean startService(Intent intent) {
        if (intent.getComponent() == null)
            return false;
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Service running = services.get(cls);
            if (running == null) {
                System.out.println("[host] service " + cls.getName());
                running = Robolectric.buildService(cls, intent).create().get();
                services.put(cls, running);
            }
            running.onStartCommand(intent, 0, 0);
            return true;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Taps the view showing the text: the nearest view up from it that handles clicks gets the
     * tap, as on a device (a list row that handles its own clicks, a row's layout).
     */
    public AppDriver tap(String idOrText) {
        View view = find(idOrText);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
            view = (View) view.getParent();
        if (!view.performClick())
            throw new AssertionError("nothing handles a tap on " + idOrText);
        step();
        return this;
    }

    /**
     * A screen that finishes with a result (a picker) hands it to the screen below, which
     * started it for that result.
     */
    private void deliverResult() {
        Activity top = current();
        if (top == null || !top.isFinishing() || stack.size() < 2 || shadowOf(top).getResultIntent() == null)
            return;
        shadowOf(stack.get(stack.size() - 2).get()).receiveResult(top.getIntent(),
                shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
    }

    /**
     * Gives the device the SMS service Robolectric's lacks (SmsManager throws "Sms is not
     * supported" without it): it answers subscription 0 to every question, and Robolectric's
     * SmsManager shadow keeps what the app sends.
     */
    public AppDriver smsNetwork() {
        ShadowServiceManager.addBinderService("isms", ISms.class, ReflectionHelpers.createDelegatingProxy(ISms.class, new Object() {
            public IBinder asBinder() {
                return new Binder();
            }
        }));
        return this;
    }

    /**
     * Taps the item with the title in the popup menu on the screen (the latest PopupMenu): its
     * listener gets the item and the menu closes, as after a finger's tap.
     */
    public AppDriver menuItem(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing())
            throw new AssertionError("no menu is shown for '" + title + "'");
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            if (title.contentEquals(item.getTitle())) {
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                step();
                return this;
            }
        }
        throw new AssertionError("no menu item '" + title + "'");
    }

    /** The running service of the class that the app started, null when none runs. */
    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        return (T) services.get(cls);
    }

    /** Gives the device an NFC controller (Robolectric's device has none), as a phone that pays by NFC has. */
    public AppDriver nfc() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        return this;
    }

    /**
     * Gives the device a fingerprint sensor with one enrolled finger, a secure lock screen, a
     * device id and an empty keystore (DeviceKeyStore), as a phone set up for fingerprint login.
     */
    public AppDriver fingerprintDevice() {
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        DeviceKeyStore.install();
        return this;
    }

    /** A finger on the sensor: the enrolled one (known) or another; the listening app is told. */
    public AppDriver touchSensor(boolean known) {
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        if (known)
            sensor.authenticationSucceeds();
        else
            sensor.authenticationFails();
        step();
        return this;
    }

    /**
     * The phone network between the app and the bank's SMS number: the last SMS the app sent goes
     * to the server replacement as one request line, as over TCP, and its answer comes back as an
     * SMS (SMS_RECEIVED with its PDUs) from the bank's number +980000000000: one PDU, or for an
     * answer longer than one SMS its parts in order, as a long SMS. Returns the answer.
     */
    public String smsReply() throws Exception {
        String answer = ask(server.port(), lastSms());
        List<String> parts = SmsManager.getDefault().divideMessage(answer);
        Object[] pdus = new Object[parts.size()];
        for (int i = 0; i < pdus.length; i++) {
            // SMS-DELIVER (with a user data header for a part of a long SMS): no SMSC, the sender
            // +980000000000 (12 digits, international, BCD), GSM 7-bit text, a time stamp, then
            // the packed text with its length in septets; a part's header names the long SMS
            // (reference 1), its count of parts and the part's number.
            ByteArrayOutputStream pdu = new ByteArrayOutputStream();
            pdu.write(new byte[] {0x00, (byte) (pdus.length == 1 ? 0x04 : 0x44), 0x0C, (byte) 0x91,
                    (byte) 0x89, 0, 0, 0, 0, 0, 0x00, 0x00, 0x62, 0x21, 0x61, 0x12, 0x00, 0x00, 0x00});
            pdu.write(pdus.length == 1 ? GsmAlphabet.stringToGsm7BitPacked(parts.get(i))
                    : GsmAlphabet.stringToGsm7BitPackedWithHeader(parts.get(i),
                            new byte[] {0x00, 0x03, 0x01, (byte) pdus.length, (byte) (i + 1)}));
            pdus[i] = pdu.toByteArray();
        }
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", pdus).putExtra("format", "3gpp"));
        step();
        return answer;
    }

    /** The text of the app's last SMS. */
    public static String lastSms() {
        return String.join("", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts());
    }

    /** A finger held on the view with the id (or showing the text): its long-click listener gets it. */
    public AppDriver longPress(String idOrText) {
        if (!find(idOrText).performLongClick())
            throw new AssertionError("nothing handles a long press on " + idOrText);
        step();
        return this;
    }

    /** The text of the TextView with the id on the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The app's string with the id. */
    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** One request line to the bank server on the port, as over TCP; returns its answer line. */
    public static String ask(int bankPort, String line) throws IOException {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), bankPort)) {
            socket.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
            return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
        }
    }

    /**
     * A network that carries one request line to the bank, adding it to wire as it went, and the
     * bank's answer back, unless it loses the answer on the way back.
     */
    public static int relayOnce(int bankPort, List<String> wire, boolean losingTheAnswer) throws IOException {
        ServerSocket relay = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try (ServerSocket listening = relay; Socket app = listening.accept()) {
                String request = new BufferedReader(new InputStreamReader(app.getInputStream(), StandardCharsets.UTF_8)).readLine();
                wire.add(request);
                String answer = ask(bankPort, request);
                if (!losingTheAnswer)
                    app.getOutputStream().write((answer + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        thread.setDaemon(true);
        thread.start();
        return relay.getLocalPort();
    }
}
