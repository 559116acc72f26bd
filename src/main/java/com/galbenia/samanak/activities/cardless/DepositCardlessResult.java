/*
 * Shows the stored state of one cardless withdrawal order, reached either right after sending or
 * from the history list. On each resume it reloads the request from the local database by the mid
 * of AppState.cardlessRequest, so fields stored there, such as the code, expiry and error message,
 * appear. It then fills the views and builds a text for sharing. The FROM_HISTORY extra decides
 * where back leads and whether the track button shows, and tracking sends a follow-up request
 * keyed by the same mid.
 */
package com.galbenia.samanak.activities.cardless;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.j256.ormlite.dao.Dao;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.BaseActivity;
import com.galbenia.samanak.activities.HistoryDepositCardLess;
import com.galbenia.samanak.activities.MainMenu;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.CardlessRequestDTO;
import com.galbenia.samanak.dto.TrackRequest;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.PersianTextShaper;

import java.sql.SQLException;

public class DepositCardlessResult extends BaseActivity implements View.OnClickListener {
    PersianTextView accountText;

    PersianTextView amountText;

    PersianTextView phoneText;

    PersianTextView dateTimeText;

    PersianTextView cashCodeText;

    PersianTextView expirationText;

    PersianTextView resultText;

    PersianTextView errorText;

    ShimmerTextView shareText;

    ImageView notifyImage;

    /**
     * Read from the FROM_HISTORY intent extra, and false when the extra is absent.
     */
    boolean fromHistory;

    PersianButton trackButton;

    ProgressBar progressBar;

    private RelativeLayout helpLayout;
    /**
     * Share text built in populateViews and read by the share click listener when it is clicked.
     */
    String message;

    /**
     * Set in populateViews from the database; the track click reads its mid.
     */
    CardlessRequestDTO request = null;
    /**
     * Finishes first, then opens the history list or the main menu depending on fromHistory, with
     * CLEAR_TOP to reuse an existing instance. onBackPressed takes the same two paths.
     */
    public void onBackClick(View view) {
        finish();
        Intent intent = new Intent(this, fromHistory ? HistoryDepositCardLess.class : MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {


        if (!fromHistory) {
            finish();
            Intent intent = new Intent(this, MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
            Intent intent = new Intent(this, HistoryDepositCardLess.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);}
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deposit_track: {
                // Builds a track request with command 0x7c, original command 0x48, the device id
                // and this order's mid, and sends or queues it like the original request. The
                // button stays disabled unless sending fails.
                TrackRequest allRequest = new TrackRequest();
                allRequest.setCommand((byte) 0x7c);
                allRequest.setOriginalCommand((byte) 0x48);
                allRequest.setCif(AppState.deviceId);
                allRequest.setMid(request.getMid());

                trackButton.setEnabled(false);
                progressBar.setVisibility(ProgressBar.VISIBLE);
                boolean result = AppUtils2.sendOrQueueRequest(this, allRequest.toString(), false, false);
                if (!result) {
                    progressBar.setVisibility(ProgressBar.INVISIBLE);
                    trackButton.setEnabled(true);
                }
                break;
            }
            // Any other clicked view id closes the screen.
            default: {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_cardless_result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateViews();
    }

    private void populateViews() {
        // Read again on each resume, so the current intent decides the back target and whether the
        // track button shows.
        fromHistory = getIntent().getBooleanExtra("FROM_HISTORY", false);
        DatabaseHelper helper = null;
        try {
            helper = new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext());
            Dao<CardlessRequestDTO, String> cardlessDao = helper.getCardlessRequestDao();
            // Fetches by mid instead of using AppState.cardlessRequest directly, so the stored
            // response fields show up. A database error closes the screen before any view is
            // filled.
            request = cardlessDao.queryForId(AppState.cardlessRequest.getMid());

        } catch (SQLException e) {
            e.printStackTrace();
            finish();
            return;
        } finally {
            if (helper != null)
                helper.close();
        }

        notifyImage = (ImageView) findViewById(R.id.notify_image);
        helpLayout = (RelativeLayout) findViewById(R.id.relHelp);

        accountText = (PersianTextView) findViewById(R.id.deposit_cardless_result_deposit);

        shareText = (ShimmerTextView) findViewById(R.id.share);
        Typeface tf;
        // The share icon text from R.string.ic_share is drawn with the bundled fonts/saman.ttf
        // typeface.
        tf = Typeface.createFromAsset(getAssets(),
                "fonts/saman.ttf");
        shareText.setTypeface(tf);
        shareText.setText(getResources().getString(R.string.ic_share));

        phoneText = (PersianTextView) findViewById(R.id.deposit_cardless_result_phone);
        amountText = (PersianTextView) findViewById(R.id.deposit_cardless_result_amount);
        dateTimeText = (PersianTextView) findViewById(R.id.deposit_cardless_result_date_time);
        cashCodeText = (PersianTextView) findViewById(R.id.deposit_cardless_result_cash_code);
        expirationText = (PersianTextView) findViewById(R.id.deposit_cardless_result_expiration_date);
        resultText = (PersianTextView) findViewById(R.id.deposit_cardless_result_result);
        errorText = (PersianTextView) findViewById(R.id.deposit_cardless_result_error);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);


        progressBar.setVisibility(ProgressBar.INVISIBLE);

        trackButton = (PersianButton) findViewById(R.id.deposit_track);
        trackButton.setOnClickListener(this);
        // The track button is made visible only for orders opened from history; otherwise the
        // layout's visibility is kept.
        if(fromHistory) trackButton.setVisibility(View.VISIBLE);
        accountText.setText(request.getAccount());
        phoneText.setText(request.getToPhone());
        amountText.setText(AppUtils2.formatThousandsSeparator(request.getAmount()));
        cashCodeText.setText(request.getCode());
        dateTimeText.setText(request.getDatetime());
        // Expiry is the issue datetime plus getExpireTime() hours, parsed as an int. With no
        // expire time the field is blank, and the share message's validity date is then also left
        // empty because the split yields one part.
        if (request.getExpireTime() != null) {
            expirationText.setText(AppUtils2.addHoursToDateTime(request.getDatetime(), Integer.parseInt(request.getExpireTime())));
        } else {
            expirationText.setText("");
        }
        startShimmer();
        // The share message is built from the text already shown in the views, with digits
        // converted by PersianTextShaper.toArabicDigits.
        message = "\nکد حواله برای دریافت وجه بدون کارت از خود پرداز های موسسه نمونه :";
        message += PersianTextShaper.toArabicDigits(cashCodeText.getText().toString()) + "\n";
        // Dates are split on "-". With two or more parts the message shows part 1, then part 0.
        // With fewer parts the date is left empty.
        String[] dateParts = PersianTextShaper.toArabicDigits(dateTimeText.getText().toString()).split("-");
        if(dateParts.length>1)
            message += "تاریخ صدور : " + dateParts[1] + " - " + dateParts[0]+"\n";
        else
            message += "تاریخ صدور : \n";
        dateParts = PersianTextShaper.toArabicDigits(expirationText.getText().toString()).split("-");
        if(dateParts.length>1)
            message += "تاریخ اعتبار : " + dateParts[1] + " - " + dateParts[0];
        else
            message += "تاریخ اعتبار : ";

        // The listener reads the message field at click time, so it shares the text from the
        // latest resume.
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.showShareDialog(message,null,DepositCardlessResult.this);
            }
        });

        // Picks the status from the code. A code longer than two characters, e.g. "483920", shows
        // ok. A shorter code that parses to non-zero, e.g. "5", shows nok and any stored error
        // message. A null code or "0" shows the waiting text and the pending icon. A short
        // non-numeric code throws in parseInt and is caught, leaving the views as they were set so
        // far.
        try{if(request.getCode()!=null && request.getCode().length() > 2) {
            notifyImage.setImageResource(R.drawable.ok);
        }else if (request.getCode()!=null && Integer.parseInt(request.getCode())!=0) {
            notifyImage.setImageResource(R.drawable.nok);
            if (request.getErrorMessage() != null) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(request.getErrorMessage());
                helpLayout.setVisibility(View.GONE);
            }
        }else {
            resultText.setVisibility(View.VISIBLE);
            resultText.setText(getString(R.string.result_wait));
            notifyImage.setImageResource(R.drawable.pending);
            helpLayout.setVisibility(View.GONE);
        }

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Start the shimmer button text
     */
    private void startShimmer() {
        // Runs one repeat of a 500 ms shimmer on the share icon after a 1000 ms delay.
        Shimmer allShimmer;
        allShimmer = new Shimmer();
        allShimmer.setDuration(500L);
        allShimmer.setStartDelay(1000L);
        allShimmer.setRepeatCount(1);
        allShimmer.start(shareText);
    }

}
