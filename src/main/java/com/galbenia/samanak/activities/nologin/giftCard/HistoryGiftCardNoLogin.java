/*
 * Lists saved gift card requests, in the reverse of the order the query returns them. Rows come
 * from GiftCardHistoryAdapter, which tags each button with its position and routes clicks here. A
 * click puts the matching record into AppState.giftCardRequest and opens GiftCardNoLoginResult
 * with FROM_HISTORY set, and that screen reloads the record by its mid.
 */
package com.galbenia.samanak.activities.nologin.giftCard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeListActivity;
import com.galbenia.samanak.activities.nologin.bill.HistoryNoLoginServices;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.GiftCardRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryGiftCardNoLogin extends ThemeListActivity implements View.OnClickListener {
    List<GiftCardRequestDTO> records = new ArrayList<GiftCardRequestDTO>();

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HistoryNoLoginServices.class));
    }

    @Override
    public void onClick(View view) {
        // The adapter stores an Integer position in the tag, so its string form parses straight
        // back to an index into records.
        String tag = String.valueOf(view.getTag()).toString();
        int position = Integer.parseInt(tag);
        // The result screen reads its mid from this shared field, so it must be set before the
        // screen starts.
        AppState.giftCardRequest = records.get(position);
        Intent intent = new Intent(this, GiftCardNoLoginResult.class);
        intent.putExtra("FROM_HISTORY", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_bill_nologin_list);
        ((PersianTextView) findViewById(R.id.title)).setText(getString(R.string.gift_card));

        DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
        try {
            // Only rows whose command column equals 94, the command the gift card screens store, are listed.
            records = databaseHelper.getGiftCardRequestDao().queryBuilder().where().eq("command", (byte) 94).query();
            // Reversing the query result puts the last returned row at the top of the list.
            Collections.reverse(records);
        } catch (SQLException e) {
            // On SQLException, records stays as the empty list it started as, and the screen shows
            // no rows.
            e.printStackTrace();
        } finally {
            databaseHelper.close();
        }
        // The resource id 0 is never used for rows, because the adapter's getView inflates its own
        // layout.
        setListAdapter(new GiftCardHistoryAdapter(this, this, 0, records));
    }
}
