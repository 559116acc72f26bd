/*
 * Runs the key exchange and server settings screen. exitApp builds an RSA key pair, keeps both
 * halves in AppState and returns the public modulus compressed and Base64 encoded. sendClick and
 * sendClickTest pass that string to AppUtils2.sendOrQueueRequest. onCreate picks a layout from
 * AppState.cardsLoaded and AppState.offlineMode, and starts a KeyGenerationThread or a
 * KeyServerSendThread where needed. sendClickChange stores the typed host, port and SMS number in
 * AppState and restarts the flow at Splash.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galbenia.samanak.R;
import com.galbenia.samanak.io.ServerConnector;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.spongycastle.crypto.AsymmetricCipherKeyPair;
import org.spongycastle.crypto.generators.RSAKeyPairGenerator;
import org.spongycastle.crypto.params.RSAKeyGenerationParameters;
import org.spongycastle.crypto.params.RSAKeyParameters;
import org.spongycastle.util.encoders.Base64;

public class SendKey extends ThemeActivity implements View.OnClickListener {
    RelativeLayout splashLayout;
    LinearLayout ipLayout;
    ProgressBar progressBar;
    PersianEditText serverIpEdit, serverPortEdit, serverSmsEdit;

    /**
     * Generates a 2048-bit key pair on the calling thread; if any step throws, it returns the
     * empty string it started with.
     */
    public String exitApp() {
        String keybase64 = "";


        try {
            RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
            generator.init(new RSAKeyGenerationParameters(new BigInteger("7"),
                    new SecureRandom(), 2048, 112));
            final AsymmetricCipherKeyPair pair = generator.generateKeyPair();


            // BigInteger.toByteArray keeps a sign byte, so a 2048-bit modulus with its top bit set
            // gives 257 bytes; only the modulus is encoded, not the exponent.
            AppState.sessionKey = ((RSAKeyParameters) pair.getPublic()).getModulus().toByteArray();
            AppState.encryptionParams = pair.getPublic();
            AppState.decryptionParams = pair.getPrivate();

            keybase64 = new String(Base64.encode(AppUtils2.deflateBytes(AppState.sessionKey)));
            // sessionKey is cleared once encoded, so afterwards AppState holds only the two key
            // parameter objects.
            AppState.sessionKey = null;
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return keybase64;
    }

    /**
     * While logged in, back is ignored; otherwise the screen simply closes.
     */
    @Override
    public void onBackPressed() {
        if (!AppState.loggedIn) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();


        // Only the settings button is handled; it opens ConnectionType without closing this
        // screen.
        if (id == R.id.login_settings_button) {

            Intent i = new Intent(this, ConnectionType.class);
            startActivity(i);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.key_exchange);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        splashLayout = (RelativeLayout) findViewById(R.id.splash);
        ipLayout = (LinearLayout) findViewById(R.id.ip);

        // First-run path: hide the address form, show the splash spinner and generate keys on a
        // separate thread.
        if (!AppState.cardsLoaded) {
            ipLayout.setVisibility(View.GONE);
            splashLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            KeyGenerationThread keyGen = new KeyGenerationThread(this);

            keyGen.start();
        } else {
            // With cards loaded, online mode shows the address form, while offline mode keeps the
            // splash and looks up the three edits.
            if (!AppState.offlineMode) {
                ipLayout.setVisibility(View.VISIBLE);
                splashLayout.setVisibility(View.GONE);
            } else {
                serverIpEdit = (PersianEditText) findViewById(R.id.server_ip);
                serverPortEdit = (PersianEditText) findViewById(R.id.server_port);
                serverSmsEdit = (PersianEditText) findViewById(R.id.server_sms);


                ipLayout.setVisibility(View.GONE);
                splashLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Offline mode also starts a thread that sends the key, on top of the layout chosen
            // above.
            if (AppState.offlineMode) {
                progressBar.setVisibility(View.VISIBLE);
                KeyServerSendThread keyServerSend = new KeyServerSendThread(this);
                keyServerSend.start();
            }
        }


        System.out.println("hhhhhh");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        finish();
    }

    public void sendClick() {

        // A fresh timestamp session id is stored before each send, and exitApp below makes a new
        // key pair on every call, replacing the one in AppState.
        AppState.cachedSessionId = AppUtils2.timestampWithMillis();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        try {
            // If sendOrQueueRequest returns false, the spinner is hidden. On an exception it stays
            // visible.
            if (!AppUtils2.sendOrQueueRequest(this, exitApp(), false, true)) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    public void sendClickChange(View view) {

        final int port;
        try {
            // An empty or non-numeric port such as 80a throws NumberFormatException and leaves the
            // screen as it was.
            port = Integer.parseInt(((PersianEditText) findViewById(R.id.server_port)).getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // These flags are set only after the port has been parsed.
        AppState.cardsLoaded = true;
        AppState.offlineMode = true;

        ipLayout.setVisibility(View.GONE);
        splashLayout.setVisibility(View.VISIBLE);

        serverIpEdit = (PersianEditText) findViewById(R.id.server_ip);
        serverPortEdit = (PersianEditText) findViewById(R.id.server_port);
        serverSmsEdit = (PersianEditText) findViewById(R.id.server_sms);


        // Host and SMS number are stored exactly as typed, with no checks.
        AppState.serverHost = serverIpEdit.getText().toString();

        AppState.supportPhoneNumber = serverSmsEdit.getText().toString();

        // The port was parsed above, before anything was stored.
        AppState.serverPort = port;

        // Splash is started and this screen is closed, so the flow restarts from Splash with the
        // new AppState values.
        Intent i = new Intent(this, Splash.class);
        startActivity(i);
        finish();
    }

    public void sendClickTest(final View button) {


        // The connector must get the host before sendOrQueueRequest runs.
        ServerConnector.host = AppState.serverHost;

        AppState.cachedSessionId = AppUtils2.timestampWithMillis();

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The button stays disabled after a successful send. It is re-enabled only when
        // sendOrQueueRequest returns false.
        button.setEnabled(false);

        try {

            // As in sendClick, a new key pair is generated for this send.
            if (!AppUtils2.sendOrQueueRequest(this, exitApp(), false, true)) {
                button.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);

            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
