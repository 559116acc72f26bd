/*
 * Shows a single page in a WebView, loading the URL passed in the intent's "url" extra.
 */
package com.galbenia.samanak.activities.nologin.site;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.galbenia.samanak.R;

public class OpenWebSite extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);

        String url = getIntent().getStringExtra("url");

        WebView wb = (WebView) findViewById(R.id.webview);

        wb.loadUrl(url);

    }

}
