/*
 * Loads the URL given in the intent's "url" extra into a WebView with JavaScript turned on, and
 * logs it first. getExtras() is used directly, so the launching intent must carry extras.
 */
package com.galbenia.samanak.activities.rssreader.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.galbenia.samanak.R;

public class WebViewActivity extends Activity{
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        String url = (String) getIntent().getExtras().get("url");
        Log.d("Url: ", url);

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

    }
}
