/*
 * Lists stored bill payment requests with command 23 for the current AppState.deviceId, in
 * reversed query order, and opens CardBillPaymentResult for a tapped row. Rows are identified by
 * their view tag, which must hold the row's index in billPayments. On the first visit a two-step
 * showcase tour points at the sort and filter buttons.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.BillPaymentRequestDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryCardBillPayment extends BaseListActivity implements View.OnClickListener {

    /**
     * Replaced by the query result. It stays empty if the query fails, so the list then shows no
     * rows.
     */
    List<BillPaymentRequestDTO> billPayments = new ArrayList<>();
    /**
     * Passed unchanged to the adapter.
     */
    int pageSize = 100;
    Button rightMenuButton;
    private Button leftMenuButton;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Keeps the handle returned by showShowcaseTour.
     */
    private com.b.a.g helpShowcase;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The tag is parsed as an index into billPayments: tag "3" opens the fourth entry. A
        // missing tag becomes the string "null" and fails to parse.
        String tag = String.valueOf(v.getTag()).toString();
        // The chosen DTO is handed over through AppState rather than the intent. FROM_HISTORY
        // tells the result screen where it was opened from.
        AppState.lastBillPaymentRequest = billPayments.get(Integer
                .parseInt(tag));
        Intent intent = new Intent(this, CardBillPaymentResult.class);
        intent.putExtra("FROM_HISTORY", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_bill_list);

        prefs = getSharedPreferences("firstPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The helper is created outside the try, but it is closed in finally whether or not the
        // query succeeds.
        DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance()
                .getApplicationContext());
        try {
            // The command is compared as a byte, and only rows of the current device's user are
            // returned.
            billPayments = databaseHelper.getBillPaymentDao().queryBuilder()
                    .where().eq("command", (byte) 23).and()
                    .eq("user", AppState.deviceId).query();
            Collections.reverse(billPayments);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            databaseHelper.close();
        }

        // The flag defaults to true, so the help tour shows until false is stored under this key.
        // The key passed to showShowcaseTour must be the same string.
        boolean isFirstLoad = prefs.getBoolean("history_card_bill_help", true);
        if (isFirstLoad) {

            List<ShowCaseModel> showCaseModelList = new ArrayList<>();
            ShowCaseModel showCaseModel1 = new ShowCaseModel();
            showCaseModel1.setText(getString(R.string.sort_item));
            showCaseModel1.setView(findViewById(R.id.title_bar_left_menu));

            showCaseModelList.add(showCaseModel1);


            ShowCaseModel showCaseModel2 = new ShowCaseModel();
            showCaseModel2.setText(getString(R.string.filter_item));
            showCaseModel2.setView(findViewById(R.id.title_bar_right_menu));

            showCaseModelList.add(showCaseModel2);

            // A one-element array used as a mutable counter, starting at 0, that the tour code can
            // update.
            final int[] i = {0};


            helpShowcase = AppUtils2.showShowcaseTour(HistoryCardBillPayment.this, prefsEditor, "history_card_bill_help", showCaseModelList, i);
        }

        setListAdapter(new HistoryCardBillPaymentAdapter(this, this, 0,
                billPayments, pageSize));

        rightMenuButton = (Button) findViewById(R.id.title_bar_right_menu);
        // Each title-bar button gets a listener built with this activity, the right one for the
        // menu and the left one for sorting.
        rightMenuButton.setOnClickListener(new BillMenuClickListener(this));

        leftMenuButton = (Button) findViewById(R.id.title_bar_left_menu);
        leftMenuButton.setOnClickListener(new BillHistorySortClickListener(this));

        setListAdapter(new HistoryCardBillPaymentAdapter(this, this, 0,
                billPayments, pageSize));
    }
}
