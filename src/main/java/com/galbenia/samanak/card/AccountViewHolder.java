/*
 * Caches the row views of R.layout.item once per holder, so binding needs no repeated findViewById
 * calls. AccountAdapter fills name and tags background.
 */
package com.galbenia.samanak.card;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbenia.samanak.R;

public class AccountViewHolder extends RecyclerView.ViewHolder {
    CardView cardView;
    RelativeLayout background;
    TextView name;
    TextView age;

    /**
     * Each id must exist in the inflated layout, or its field stays null and binding fails.
     */
    AccountViewHolder(View view) {
        super(view);
        cardView = (CardView)view.findViewById(R.id.cv);
        background = (RelativeLayout)view.findViewById(R.id.card_background);
        name = (TextView)view.findViewById(R.id.person_name);
        age = (TextView)view.findViewById(R.id.person_age);
    }
}
