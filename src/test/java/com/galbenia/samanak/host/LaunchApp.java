package com.galbenia.samanak.host;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galbenia.samanak.Screenshots;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the bank server replacement on a free local port and the app from its launcher, then
 * walks the steps given in app.steps, saving a screenshot of each screen under app.out and
 * printing each screen's class. Not a *Test class, so `mvn test` skips it.
 * <p>
 * app.steps is a comma-separated list; $PORT stands for the server's port, $HTTP for its HTTP
 * side's (the next port):
 * <ul>
 * <li>{@code id=text} types the text into the view with that id (a list or spinner: selects
 * the position; a number picker: steps to that value);</li>
 * <li>{@code id} clicks the view with that id, or the view showing that text, or the item with
 * that title of the popup menu on the screen;</li>
 * <li>{@code id#n} clicks item n of the list with that id ("list" for android:id/list);</li>
 * <li>{@code hold:id} long-presses the view with that id (or showing that text);</li>
 * <li>{@code back} presses back; {@code wait} lets the app run a while longer; {@code nfc}
 * gives the device an NFC controller (for the NFC services);</li>
 * <li>{@code sms}: the phone network carries the app's last SMS to the server and its answer
 * back by SMS (AppDriver.smsReply);</li>
 * <li>{@code fingerprint} gives the device an enrolled finger and a keystore, {@code finger}
 * touches the sensor with it.</li>
 * </ul>
 * app.idleMs: how long the app must be quiet before the next step (default 3000).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppDriver driver = new AppDriver();
        int port = driver.server.port();
        System.out.println("[host] bank server on 127.0.0.1:" + port);
        long idleMs = Long.getLong("app.idleMs", 3000L);
        File outDir = new File(System.getProperty("app.out", "target/app"));
        driver.launch();
        driver.settle(idleMs);
        shot(driver, new File(outDir, String.format("%02d-%s.png", 0, name(driver))));

        String steps = System.getProperty("app.steps", "").trim();
        int n = 0;
        for (String raw : steps.isEmpty() ? new String[0] : steps.split(",")) {
            String step = raw.trim().replace("$PORT", String.valueOf(port)).replace("$HTTP", String.valueOf(port + 1));
            n++;
            System.out.println("[host] step " + step);
            int eq = step.indexOf('=');
            int hash = step.lastIndexOf('#');
            if (step.equals("back"))
                driver.back();
            else if (step.equals("wait"))
                driver.settle(idleMs);
            else if (step.equals("nfc"))
                driver.nfc();
            else if (step.equals("sms"))
                System.out.println("[host] sms answer " + driver.smsReply());
            else if (step.equals("fingerprint"))
                driver.fingerprintDevice();
            else if (step.equals("finger"))
                driver.touchSensor(true);
            else if (step.startsWith("hold:"))
                driver.longPress(step.substring(5));
            else if (eq > 0)
                driver.type(step.substring(0, eq), step.substring(eq + 1));
            else if (hash > 0)
                driver.item(step.substring(0, hash), Integer.parseInt(step.substring(hash + 1)));
            else {
                try {
                    driver.click(step);
                } catch (AssertionError noView) {
                    // Not a view: an item of the popup menu on the screen.
                    driver.menuItem(step);
                }
            }
            driver.settle(idleMs);
            shot(driver, new File(outDir, String.format("%02d-%s.png", n, name(driver))));
        }
    }

    private static String name(AppDriver driver) {
        Activity activity = driver.current();
        return activity == null ? "none" : activity.getClass().getSimpleName();
    }

    private static void shot(AppDriver driver, File png) throws Exception {
        Activity activity = driver.current();
        System.out.println("[host] screen " + (activity == null ? "none" : activity.getClass().getName())
                + (driver.dialogText().isEmpty() ? "" : " with dialog \"" + driver.dialogText() + "\""));
        if (activity == null)
            return;
        Bitmap bitmap = Screenshots.capture(activity);
        Dialog dialog = driver.shownDialog();
        if (dialog != null) {
            // The dialog's own window, drawn over the screen as the device shows it.
            View decor = dialog.getWindow().getDecorView();
            int width = bitmap.getWidth() * 9 / 10;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, width, decor.getMeasuredHeight());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0x80000000);
            canvas.translate((bitmap.getWidth() - width) / 2f, (bitmap.getHeight() - decor.getMeasuredHeight()) / 2f);
            decor.draw(canvas);
        }
        Screenshots.writePng(bitmap, png);
        System.out.println("[host] screenshot " + png);
    }
}
