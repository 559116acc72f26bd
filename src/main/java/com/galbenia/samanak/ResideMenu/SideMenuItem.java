/*
 * Builds one horizontal, vertically centred row: the icon at a fixed size, the title filling the
 * width between, and the badge at the end, hidden until setBadge shows it.
 */
package com.galbenia.samanak.ResideMenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbenia.samanak.ui.widgets.PersianTextView;

/**
 * One row of the SideMenu: an icon, a title and an optional badge (such as an unread count).
 */
public class SideMenuItem extends LinearLayout {
    private final TextView badge;

    public SideMenuItem(Context context, int icon, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // These paddings and the 64 by 64 icon size are raw pixels, so they do not scale with
        // screen density.
        setPadding(24, 24, 24, 24);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(icon);
        addView(iconView, new LayoutParams(64, 64));
        TextView titleView = new PersianTextView(context);
        titleView.setText(title);
        titleView.setPadding(24, 0, 24, 0);
        // Zero width with weight 1 gives the title all space left after the icon and badge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        badge = new PersianTextView(context);
        badge.setTextColor(Color.RED);
        badge.setVisibility(GONE);
        addView(badge);
    }

    /**
     * Any text, even empty, makes the badge visible; it stays shown until hideBadge.
     */
    public void setBadge(String text) {
        badge.setText(text);
        badge.setVisibility(VISIBLE);
    }

    public void hideBadge() {
        badge.setVisibility(GONE);
    }
}
