/*
 * Shows stored transfer responses with command 17 for the current device id, in reversed query
 * order, through CardFundHistoryAdapter. Unlike the other history screens, this activity is not
 * passed to the adapter as a click listener. The first-visit tour and the editor commit happen
 * before the query. The title-bar buttons get their own listener classes afterwards.
 */
package com.galbenia.samanak.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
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

public class HistoryCardFundTransfer extends BaseListActivity {
    Button rightMenuButton;
    int pageSize = 100;
    /**
     * Stays an empty list when the query fails, so the adapter shows no rows.
     */
    List<AcceptResponseDTO> transfers = new ArrayList<>();
    private Button leftMenuButton;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_fund_list);

        prefs = getSharedPreferences("firstPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Defaults to true, so the tour shows until false is stored under this key. The same key
        // is passed to showShowcaseTour.
        boolean isFirstLoad = prefs.getBoolean("history_card2card_bill_help", true);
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

            // A one-element mutable counter starting at 0, handed to the tour.
            final int[] i = {0};


            AppUtils2.showShowcaseTour(HistoryCardFundTransfer.this, prefsEditor, "history_card2card_bill_help", showCaseModelList, i);
            // Commits whatever the tour call has put into prefsEditor at this point.
            AppUtils2.commitEditor(prefsEditor);
        }

        // Created outside the try, so a failure in the constructor is not caught here. close runs
        // in finally after the query.
        DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance()
                .getApplicationContext());
        try {
            // The command is matched as a byte and filtered on the current device id.
            transfers = databaseHelper.getAcceptResponseDao()
                    .queryBuilder().where().eq("command", (byte) 17).and()
                    .eq("user", AppState.deviceId).query();
            Collections.reverse(transfers);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            databaseHelper.close();
        }

        // Unlike the other history screens, this adapter takes no click listener, so row taps are
        // not routed through this activity.
        setListAdapter(new CardFundHistoryAdapter(this, 0, transfers,
                pageSize));

        rightMenuButton = (Button) findViewById(R.id.title_bar_right_menu);
        // Each title-bar button gets its own listener class built with this activity.
        rightMenuButton.setOnClickListener(new HistoryCardFundTransferClickListener(this));

        leftMenuButton = (Button) findViewById(R.id.title_bar_left_menu);
        leftMenuButton.setOnClickListener(new HistoryCardFundTransferReverseListener(this));
    }
}
