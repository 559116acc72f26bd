/*
 * Opens the tapped feed entry in WebViewActivity by passing its link as the "url" extra. The link
 * is found at the same position in the task's activity.feedItems, which showFeed also gave to the
 * adapter.
 */
package com.galbenia.samanak.activities.rssreader.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RssItemClickListener implements AdapterView.OnItemClickListener {

    final RssFetchTask loader;

    RssItemClickListener(RssFetchTask task) {
        loader = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent().setClass(loader.activity.context, WebViewActivity.class);
        intent.putExtra("url", loader.activity.feedItems.get(position).getLink());
        loader.activity.startActivity(intent);
    }

}
