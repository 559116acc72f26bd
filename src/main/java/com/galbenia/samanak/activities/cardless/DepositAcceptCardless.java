/*
 * Shows the confirmation screen for a cardless withdrawal order that the previous screen prepared
 * and left in AppState.cardlessRequest, then sends it. Views are looked up and filled in onResume
 * from that shared request, so the request must be set before this activity starts. On send, the
 * request string goes through AppUtils2.sendOrQueueRequest. Only when that call reports success is
 * the request stored in the local database, where the result and history screens later read it.
 */
package com.galbenia.samanak.activities.cardless;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.j256.ormlite.dao.Dao;
import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.BaseActivity;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.CardlessRequestDTO;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;

public class DepositAcceptCardless extends BaseActivity {
    ProgressBar progressBar;
    PersianTextView depositText;

    PersianTextView amountText;

    PersianTextView phoneText;

    PersianTextView dateText;

    /**
     * Both back paths open the main menu without finishing this activity.
     */
    public void onBackClick(View view) {
        startActivity(new Intent(this, MainMenu.class));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainMenu.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_cardless_confirm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateViews();
    }

    /**
     * Every field comes from AppState.cardlessRequest, which DepositCardless.onNextClick sets
     * before it starts this screen.
     */
    private void populateViews()
    {
        depositText = (PersianTextView) findViewById(R.id.deposit_cardless_confirm_deposit);
        amountText = (PersianTextView) findViewById(R.id.deposit_cardless_confirm_amount);
        phoneText = (PersianTextView) findViewById(R.id.deposit_cardless_confirm_phone);
        dateText = (PersianTextView) findViewById(R.id.deposit_cardless_confirm_date);
        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(ProgressBar.INVISIBLE);
        depositText.setText(AppState.cardlessRequest.getAccount());
        phoneText.setText(AppState.cardlessRequest.getToPhone());
        // Commas are stripped first so formatThousandsSeparator always gets plain digits; for
        // example "1,500,000" is passed on as "1500000".
        amountText.setText(AppUtils2.formatThousandsSeparator(AppState.cardlessRequest.getAmount().replaceAll(",", "")));
        // Shows the time of display, not the datetime stored on the request.
        dateText.setText(AppUtils2.currentDateTime());
    }

    public void onSendClick(View view) {
        progressBar.setVisibility(ProgressBar.VISIBLE);
        // The button stays disabled while the request is out, so a second tap cannot send it
        // twice. It is re-enabled only when sending fails.
        view.setEnabled(false);
        boolean result = AppUtils2.sendOrQueueRequest(this, AppState.cardlessRequest.toString(), false, false);
        if (!result) {
            progressBar.setVisibility(ProgressBar.INVISIBLE);
            view.setEnabled(true);
        }
        else {
            // The request is stored only after a successful send or queue, and the DAO create
            // inserts the whole DTO. DepositCardlessResult later looks it up by its mid.
            DatabaseHelper databaseHelper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            try {
                Dao<CardlessRequestDTO, String> cardlessDao = databaseHelper.getCardlessRequestDao();
                cardlessDao.create(AppState.cardlessRequest);

            } catch (SQLException e) {
                // On a database error the trace is printed and the request is then not stored
                // locally.
                e.printStackTrace();
            } finally {
                // The helper is closed whether or not the insert succeeded.
                databaseHelper.close();
            }

        }
    }
}
