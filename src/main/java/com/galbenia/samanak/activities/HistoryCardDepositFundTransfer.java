/*
 * Shows stored transfer responses with command 21 for the current device id, in reversed query
 * order, and opens CardDepositFundTransferResult for a tapped row. The row's DTO is passed through
 * AppState.acceptResponse. The query runs before the first adapter is set. On the first visit a
 * showcase tour highlights the sort and filter buttons, and the shared preferences editor is
 * committed right after it.
 */
package com.galbenia.samanak.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryCardDepositFundTransfer extends BaseListActivity implements
        View.OnClickListener {
    Button rightMenuButton;
    int pageSize = 100;
    /**
     * Stays an empty list if the query fails, so the adapter shows no rows.
     */
    List<AcceptResponseDTO> transfers = new ArrayList<>();
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private Button leftMenuButton;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The tag must be the decimal index of the row in transfers; a missing or non-numeric tag
        // throws on parse.
        String tag = String.valueOf(v.getTag()).toString();
        // The response is handed over through AppState, not the intent; FROM_HISTORY marks the
        // history source.
        AppState.acceptResponse = transfers.get(Integer.parseInt(tag));
        Intent intent = new Intent(this, CardDepositFundTransferResult.class);
        intent.putExtra("FROM_HISTORY", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_card_deposit_fund_list);
        prefs = getSharedPreferences("firstPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Declared null so finally can tell whether the constructor inside the try completed
        // before closing.
        DatabaseHelper databaseHelper = null;
        try {
            databaseHelper = new DatabaseHelper(SamanakApplication.getInstance()
                    .getApplicationContext());
            // The command is matched as a byte, and only rows for the current device id are
            // returned.
            transfers = databaseHelper.getAcceptResponseDao()
                    .queryBuilder().where().eq("command", (byte) 21).and()
                    .eq("user", AppState.deviceId).query();
            // Reverses the query's order in place, so the adapter below receives the reversed
            // list.
            Collections.reverse(transfers);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (databaseHelper != null) {
                databaseHelper.close();
            }
        }
        setListAdapter(new HistoryCardDepositFundTransferAdapter(this, this, 0,
                transfers, pageSize));

        rightMenuButton = (Button) findViewById(R.id.title_bar_right_menu);
        rightMenuButton
                .setOnClickListener(new HistoryCardDepositFundTransferClickListener(this));


        // Defaults to true, so the tour shows until false is stored under this key. The same key
        // is passed to showShowcaseTour.
        boolean isFirstLoad = prefs.getBoolean("history_card_transfer_help", true);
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

            // A one-element mutable counter starting at 0, passed into the tour.
            final int[] i = {0};


            AppUtils2.showShowcaseTour(HistoryCardDepositFundTransfer.this, prefsEditor, "history_card_transfer_help", showCaseModelList, i);
            // Commits whatever the tour call has put into prefsEditor by this point.
            AppUtils2.commitEditor(prefsEditor);
        }

        leftMenuButton = (Button) findViewById(R.id.title_bar_left_menu);
        // The left button gets its own listener built with this activity.
        leftMenuButton.setOnClickListener(new HistoryCardDepositFundTransferReverseListener(this));

        setListAdapter(new HistoryCardDepositFundTransferAdapter(this, this, 0,
                transfers, pageSize));
    }
}
