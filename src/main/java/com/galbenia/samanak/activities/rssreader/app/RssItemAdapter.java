package com.galbenia.samanak.activities.rssreader.app;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.activities.rssreader.app.model.RssItem;

import java.util.List;

/**
 * Adapter that shows each RssItem's title in R.id.textViewItem of the given row layout.
 */
public class RssItemAdapter extends ArrayAdapter<RssItem> {

    Context context;
    int layoutResourceId;
    List<RssItem> items;

    public RssItemAdapter(Context context, int layoutResourceId, List<RssItem> items) {
        super(context, layoutResourceId, items);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.items = items;
    }

    /**
     * Reuses convertView when given one and inflates a new row only otherwise. The context must be
     * an Activity, because it is cast to one to get the inflater.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
        }

        PersianTextView textViewItem = (PersianTextView) row.findViewById(R.id.textViewItem);

        RssItem feedItem = items.get(position);

        textViewItem.setText(feedItem.getTitle());


        return row;
    }
}
