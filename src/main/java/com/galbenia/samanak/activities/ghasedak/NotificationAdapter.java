package com.galbenia.samanak.activities.ghasedak;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.NotificationDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;

import java.util.List;

class NotificationAdapter
        extends ArrayAdapter<NotificationDTO> {
    final NotificationActivity activity;
    List<NotificationDTO> notifications;

    public NotificationAdapter(NotificationActivity activity, Context ctx, int resource, List objects) {
        super(ctx, resource, objects);
        this.activity = activity;
        this.notifications = objects;
    }

    /**
     * A new row is inflated on every call and convertView is never reused; the lint suppression
     * covers that.
     */
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = activity.getLayoutInflater().inflate(R.layout.notification_page_item, parent, false);
        PersianTextView localPersianTextView = (PersianTextView) convertView.findViewById(R.id.notificationText);
        // indexOf must be greater than zero, so a keyword at the very start of the message does
        // not count. The two settle keywords take priority over removal, which takes priority over
        // the net-bank keyword. If nothing matches, no right-hand icon is set.
        if ((this.notifications.get(position)).getNotificationMessage().indexOf(this.activity.getString(R.string.settle_with_rials)) <= 0 && (this.notifications.get(position)).getNotificationMessage().indexOf(this.activity.getString(R.string.settle_with_rials2)) <= 0) {
            if ((this.notifications.get(position)).getNotificationMessage().indexOf(this.activity.getString(R.string.removal_with_rials)) > 0)
                localPersianTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bardasht, 0);
            else if ((this.notifications.get(position)).getNotificationMessage().indexOf(this.activity.getString(R.string.net_bank_saman)) > 0)
                localPersianTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.about, 0);
        } else {
            localPersianTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.variz, 0);
        }
        localPersianTextView.setText((this.notifications.get(position)).getNotificationMessage());
        if(this.notifications.get(position)
                .isReaded()) {
            // Index 2 is the right-hand drawable chosen above. It is kept while the left icon
            // switches between read and unread.
            Drawable[] d= localPersianTextView
                    .getCompoundDrawables();
            localPersianTextView
                    .setCompoundDrawablesWithIntrinsicBounds(
                            activity.getResources().getDrawable(R.drawable.sms_open),
                            null, d[2], null);
            localPersianTextView
                    .setBackground(activity.getResources().getDrawable(
                            R.drawable.white_transparent));
        }else{
            Drawable[] d= localPersianTextView
                    .getCompoundDrawables();
            localPersianTextView
                    .setCompoundDrawablesWithIntrinsicBounds(
                            activity.getResources().getDrawable(R.drawable.sms),
                            null, d[2], null);
            localPersianTextView
                    .setBackground(activity.getResources().getDrawable(
                            R.drawable.blue_n_transparent));
        }
        // The row index is stored as a String tag. The activity handles both click and long click
        // for every row.
        convertView.setTag(String.valueOf(position));

        convertView.setOnClickListener(this.activity);
        convertView.setOnLongClickListener(this.activity);
        return convertView;
    }
}
