/*
 * Background task that fetches and parses the feed for a MainActivity and then fills its list
 * view. doInBackground calls fetchFeed, which returns null when offline or on any failure, after
 * posting a toast. onPostExecute passes the result to showFeed, which turns null into an empty
 * list. It then installs the adapter and the click listener, both of which use activity.feedItems.
 */
package com.galbenia.samanak.activities.rssreader.app;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.rssreader.app.model.RssItem;

import java.util.ArrayList;
import java.util.List;

class RssFetchTask extends AsyncTask {

    final MainActivity activity;

    RssFetchTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Only feedUrl[0] is used. The online check and any exception both end in the connection-error
     * toast and a null return.
     */
    protected List<RssItem> fetchFeed(String... feedUrl) {
        try {
            if (activity.isOnline()) {
                RssFeedParser parser = new RssFeedParser(feedUrl[0]);
                return parser.parseFeed();
            } else {
                showConnectionError();
            }
        } catch (Exception e) {
            Log.e("RssChannelActivity", "Feed fetch failed", e);
            showConnectionError();
        }
        return null;
    }

    private void showConnectionError() {
        // Toasts must be shown from the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, activity.getResources()
                        .getString(R.string.connection_error), Toast.LENGTH_LONG)
                        .show();
            }
        });
    }

    /**
     * Stores the list in activity.feedItems before building the adapter, because
     * RssItemClickListener looks up links by position in that same field.
     */
    protected void showFeed(List<RssItem> result) {
        if (result == null) {
            activity.feedItems = new ArrayList<RssItem>();
        } else {
            activity.feedItems = result;
        }
        RssItemAdapter adapter = new RssItemAdapter(activity.context, R.layout.list_item, activity.feedItems);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new RssItemClickListener(this));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchFeed((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFeed((List<RssItem>) result);
    }

}
