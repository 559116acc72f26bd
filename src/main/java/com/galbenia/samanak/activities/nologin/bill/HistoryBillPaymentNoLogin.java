/*
 * Lists stored bill payments whose command byte is 0x2D and opens the result screen for a tapped
 * row. onCreate queries the table once, reverses the order of the results, and gives the list to
 * BillHistoryAdapter with this activity as its click listener. onClick reads the row position from
 * the view's tag and puts that record into AppState.billPaymentRequest. It then starts
 * BillPaymentNoLoginResult with FROM_HISTORY true, which lets that screen show the track button.
 */
package com.galbenia.samanak.activities.nologin.bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.activities.ThemeListActivity;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.util.AppState;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryBillPaymentNoLogin extends ThemeListActivity implements
        View.OnClickListener {

    /**
     * Stays an empty list if the query throws, so the adapter then shows no rows.
     */
    List<BillPaymentRequestDTO> bills = new ArrayList<BillPaymentRequestDTO>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_bill_nologin_list);
        final DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance()
                .getApplicationContext());
        try {
            bills = databaseHelper.getBillPaymentDao()
                    .queryBuilder().where().eq("command", (byte) 0x2D).query();
            // The query's result order is reversed before display.
            Collections.reverse(bills);
        } catch (final SQLException e) {
            e.printStackTrace();
        } finally {
            databaseHelper.close();
        }
        setListAdapter(new BillHistoryAdapter(this, this, 0, bills));
    }

    @Override
    public void onClick(View v) {
        // The tag's string form must parse to an index into bills; for example, a tag of 3 selects
        // bills.get(3).
        final String position = String.valueOf(v.getTag()).toString();
        // BillPaymentNoLoginResult then looks the row up again by this record's mid.
        AppState.billPaymentRequest = bills.get(Integer.parseInt(position));

        final Intent intent = new Intent(this,
                BillPaymentNoLoginResult.class);
        intent.putExtra("FROM_HISTORY", true);

        this.startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // Opens the history menu without finishing this list.
        this.startActivity(new Intent(this,
                HistoryNoLoginServices.class));

    }

}
