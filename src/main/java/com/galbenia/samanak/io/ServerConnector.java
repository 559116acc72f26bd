package com.galbenia.samanak.io;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.Login;
import com.galbenia.samanak.activities.SendKey;
import com.galbenia.samanak.listeners.ServerResponseHandler;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.sql.SQLException;

import org.spongycastle.util.encoders.Base64;

/**
 * Sends one request to the bank server over the network and hands its answer on.
 * <p>
 * Framing: one TCP connection per request to AppState.serverHost:AppState.serverPort. The app
 * writes one line (UTF-8, ended by '\n'), the server answers with one line (UTF-8, '\n') and
 * closes. The line is the message encrypted under the server's key,
 * AppUtils2.encryptBase64(message): deflated, one raw RSA block, Base64. The reply goes, on the
 * main thread, to ServerResponseHandler.handleServerMessage, which opens the next screen. The key
 * exchange is the one exception: SendKey's line is the bare Base64 key, sent as it is, and the
 * server answers with the Base64 of its own RSA modulus (exponent 7, see
 * RsaUtil.createPublicKey); that is kept in AppState.sessionKey, the key of every later line,
 * and the start goes on to Login.
 */
public class ServerConnector implements Runnable, Handler.Callback {
    /**
     * The host SendKey sends its key to; SendKey sets it from AppState.serverHost.
     */
    public static String host;

    private static final int TIMEOUT = 30000;
    private static final int SHOW_PROGRESS = 0;
    private static final int REPLY = 1;
    private static final int FAILED = 2;

    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private String message;
    private boolean showProgress;
    private Activity activity;
    private ProgressDialog progressDialog;

    /**
     * Sends on a worker thread; returns true once the request has left for that thread.
     */
    public boolean sendRequest(String message, boolean showProgress, Activity activity) {
        this.message = message;
        this.showProgress = showProgress;
        this.activity = activity;

        if (showProgress)
            handler.sendEmptyMessage(SHOW_PROGRESS);
        new Thread(this).start();
        return true;
    }

    @Override
    public void run() {
        int error = R.string.error_can_not_connet_to_server;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(AppState.serverHost, AppState.serverPort), TIMEOUT);
            socket.setSoTimeout(TIMEOUT);

            String line = activity instanceof SendKey ? message : new String(AppUtils2.encryptBase64(message));
            OutputStream out = socket.getOutputStream();
            out.write((line + "\n").getBytes("UTF-8"));
            out.flush();

            String reply = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
            if (reply != null) {
                handler.obtainMessage(REPLY, reply).sendToTarget();
                return;
            }
        } catch (SocketTimeoutException e) {
            error = R.string.timeout_message;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
        handler.obtainMessage(FAILED, error, 0).sendToTarget();
    }

    /**
     * Runs on the main thread: shows or dismisses the progress dialog, shows a failure and hands
     * the reply on.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == SHOW_PROGRESS) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            return true;
        }

        if (progressDialog != null)
            progressDialog.dismiss();

        if (msg.what == FAILED) {
            new MessageDialog(activity, activity.getString(msg.arg1)).show();
        } else if (activity instanceof SendKey) {
            AppState.sessionKey = Base64.decode((String) msg.obj);
            activity.startActivity(new Intent(activity, Login.class));
            activity.finish();
        } else {
            try {
                ServerResponseHandler.handleServerMessage((String) msg.obj);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
