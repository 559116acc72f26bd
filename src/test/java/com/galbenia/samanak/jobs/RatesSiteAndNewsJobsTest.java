/*
 * Covers the screens that need no account: exchange rates from the server, the website and branch
 * pages, the call, about and invite actions, clearing stored card data, the shake shortcut to bill
 * payment, and the RSS news reader. Most tests start at Login through atLogin(). They read results
 * from views, from shared preferences, and from app.outside, which holds the intents the app hands
 * to other apps in the order it sent them. The news tests point the feed at the port one past the
 * test server's own.
 */
package com.galbenia.samanak.jobs;

import static com.galbenia.samanak.host.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.webkit.WebView;
import android.widget.ListView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.About;
import com.galbenia.samanak.activities.ConnectionType;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.nologin.ExchangeRateNoLogin;
import com.galbenia.samanak.activities.nologin.bill.BillNoLoginServices;
import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLogin;
import com.galbenia.samanak.activities.nologin.site.OpenWebSite;
import com.galbenia.samanak.activities.rssreader.app.MainActivity;
import com.galbenia.samanak.activities.rssreader.app.WebViewActivity;
import com.galbenia.samanak.host.AppDriver;
import com.galbenia.samanak.model.ContactInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Exchange rates, the login screen's site, call, invite, about, help, card data and shake, and news. */
@RunWith(RobolectricTestRunner.class)
public class RatesSiteAndNewsJobsTest {
    /**
     * The Robolectric application; the app's preferences and strings are read through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each test gets a new driver, pointed at the test server before Login starts, so the screens
     * reach that server.
     */
    private AppDriver atLogin() throws Exception {
        AppDriver app = new AppDriver().useServer();
        app.start(new Intent(context, Login.class));
        return app;
    }

    @Test
    public void exchangeRatesFromTheServerConvertBothWaysAndSearch() throws Exception {
        AppDriver app = atLogin();
        app.click("خدمات بدون ورود").waitFor(BillNoLoginServices.class);
        app.click("نرخ ارز");
        ExchangeRateNoLogin rates = app.waitFor(ExchangeRateNoLogin.class);
        // The buy tab shows first, with 1,020,000 for the first currency. The sell tab gives
        // 1,025,000.
        assertEquals("1,020,000", text(rates, R.id.result));
        app.click("tabSell");
        assertEquals("1,025,000", text(rates, R.id.result));
        // Picking the second row and typing 2 gives twice its rate: 2,392,000 means a rate of
        // 1,196,000.
        app.item("exchangeList", 1).type("edit_exchange", "2");
        assertEquals("یورو", text(rates, R.id.txtFtom));
        assertEquals("2,392,000", text(rates, R.id.result));
        // change swaps the from and to sides, so the rial becomes the source.
        app.click("change");
        assertEquals("ریال", text(rates, R.id.txtFtom));
        assertEquals("2", text(rates, R.id.result));

        // By currency code or by country (the country is written by the screen itself).
        ListView list = (ListView) rates.findViewById(R.id.exchangeList);
        // The search matches currency codes without regard to case, so "gbp" finds GBP.
        app.type("search", "gbp");
        assertEquals("GBP", ((ContactInfo) list.getAdapter().getItem(0)).getName());
        // A country name leaves a single row.
        app.type("search", "امارات");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("AED", ((ContactInfo) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void exchangeRatesAreNotAskedForBySms() throws Exception {
        AppDriver app = atLogin();
        // With this setting off, the rates request would go by SMS. The test expects a refusal
        // dialog while the menu stays on screen.
        SamanakApplication.setNotificationsEnabled(false);
        app.click("خدمات بدون ورود").waitFor(BillNoLoginServices.class);
        // settle lets the refusal show. There is no waitFor because the screen does not change.
        app.click("نرخ ارز").settle(500);
        assertTrue(app.dialogText().startsWith("این خدمت در بستر پیامک فعال نمی باشد."));
        assertTrue(app.current() instanceof BillNoLoginServices);
    }

    @Test
    public void loginScreenOpensSiteBranchesCallAboutInviteAndClearsCardData() throws Exception {
        // Two entries keyed by a card number with a suffix stand for stored expiry and CVV2, which
        // clearing must remove.
        context.getSharedPreferences("passPref", Context.MODE_PRIVATE).edit()
                .putString("6219861234567890exp_date", "x").putString("6219861234567890cvv2", "y").commit();
        AppDriver app = atLogin();
        app.click("وب‌سایت");
        OpenWebSite site = app.waitFor(OpenWebSite.class);
        assertEquals("http://www.bank.example", shadowOf((WebView) site.findViewById(R.id.webview)).getLastLoadedUrl());
        // The site loads inside the app's own WebView, so nothing goes out to another app.
        assertTrue(app.outside.isEmpty());
        app.back().waitFor(Login.class);
        app.click("شعب");
        site = app.waitFor(OpenWebSite.class);
        assertEquals("https://www.bank.example/Fa/footer/Branches.html",
                shadowOf((WebView) site.findViewById(R.id.webview)).getLastLoadedUrl());
        app.back().waitFor(Login.class);

        app.click("تماس");
        // With the call permission granted, the number is called directly.
        assertEquals(Intent.ACTION_CALL, app.outside.get(0).getAction());
        assertEquals("tel:0210000000", app.outside.get(0).getDataString());
        app.click("درباره ما");
        assertTrue(text(app.waitFor(About.class), R.id.about_version).endsWith(" 1.0"));
        app.back().waitFor(Login.class);

        app.click("title_bar_right_menu").click("معرفی به دوستان");
        // Index 1, since the call was the first intent sent out. The invite is a chooser whose
        // EXTRA_INTENT holds the ACTION_SEND share.
        Intent share = app.outside.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.bank.example/download.htm"));

        // Clearing asks for confirmation. After accept the preferences file is empty.
        app.click("title_bar_right_menu").click("حذف اطلاعات کارت").click("accept");
        assertTrue(context.getSharedPreferences("passPref", Context.MODE_PRIVATE).getAll().isEmpty());
        // A second clear finds no data and says so in a toast.
        app.click("title_bar_right_menu").click("حذف اطلاعات کارت");
        assertEquals(context.getString(R.string.card_info_not_found), ShadowToast.getTextOfLatestToast());

        // without the permission to call, the number goes to the dialer
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        app.click("تماس");
        // Index 2, since the call and the share came before it.
        assertEquals(Intent.ACTION_DIAL, app.outside.get(2).getAction());
    }

    @Test
    public void theFourthShakeOpensBillPaymentAndWeakOrQuickMovesAreNoShakes() throws Exception {
        // Registers an accelerometer so the Login screen has a sensor to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        AppDriver app = atLogin();
        // sqrt(30² + 9.8²) ≈ 31.6 m/s², about 3.2 g, well above the shake limit.
        float[] shake = {30f, 0f, 9.8f};
        float[] move = {20f, 0f, 9.8f}; // 2.3 g, under the 2.5 g of a shake
        // In each round the second shake follows the first too quickly to count, and the weak move
        // is ignored. Each round therefore adds one shake, three after the loop.
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, move).build());
            // 600 ms between rounds is long enough for the next round's first shake to count.
            app.settle(600);
        }
        assertTrue(app.current() instanceof Login);
        // The fourth counted shake opens bill payment.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
        app.waitFor(BillPaymentNoLogin.class);
    }

    @Test
    public void newsReaderReadsTheFeedTheSettingNamesAndOpensAnEntry() throws Exception {
        AppDriver app = new AppDriver();
        // The feed is served on the port one past the test server's own.
        String site = "http://127.0.0.1:" + (app.server.port() + 1) + "/";
        app.start(new Intent(context, ConnectionType.class));
        // On ConnectionType the second row opens an edit dialog for the feed address. button1 is
        // that dialog's positive button.
        app.item("list", 1).type("edit", site + "feed.xml").click("button1");
        // Login is then started as in the other tests, with the test server in use.
        app.useServer().start(new Intent(context, Login.class));
        app.click("title_bar_right_menu").click("خبرخوان");
        MainActivity news = app.waitFor(MainActivity.class);
        // Gives the feed time to load before its list is read.
        app.settle(1000);
        ListView list = (ListView) news.findViewById(R.id.rssChannelListView);
        assertEquals(2, list.getAdapter().getCount());
        // The entry with this title must be on screen.
        app.find("ساعت کار شعب");
        // Tapping the second entry opens its link, news/2.html, in WebViewActivity.
        app.item("rssChannelListView", 1);
        WebViewActivity page = app.waitFor(WebViewActivity.class);
        assertEquals(site + "news/2.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aFeedThatCannotBeReadLeavesTheListEmpty() throws Exception {
        AppDriver app = new AppDriver();
        // Starts the reader directly with a url extra that has no feed behind it.
        app.start(new Intent(context, MainActivity.class)
                .putExtra("url", "http://127.0.0.1:" + (app.server.port() + 1) + "/missing.xml"));
        app.settle(1000);
        // A feed that cannot be read leaves the adapter with no rows.
        assertEquals(0, ((ListView) app.current().findViewById(R.id.rssChannelListView)).getAdapter().getCount());
    }
}
