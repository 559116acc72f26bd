package com.galbenia.samanak.activities.rssreader.app;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.rssreader.app.model.RssItem;

import java.util.List;

/**
 * The news reader: RssFetchTask loads the feed's entries into the list, and a tapped entry opens
 * its link in WebViewActivity. The feed address is the "rss" setting (ConnectionType's screen, by
 * default the "rss" string); a "url" extra replaces it.
 */
public class MainActivity extends Activity {

    Context context;
    List<RssItem> feedItems;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss);
        context = this;
        listView = (ListView) findViewById(R.id.rssChannelListView);

        String feedUrl = getIntent().getStringExtra("url");
        if (feedUrl == null) {
            feedUrl = PreferenceManager.getDefaultSharedPreferences(this).getString("rss", getString(R.string.rss));
        }
        // A String[], because the task casts its parameters to String[].
        new RssFetchTask(this).execute(new String[]{feedUrl});
    }

    boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
