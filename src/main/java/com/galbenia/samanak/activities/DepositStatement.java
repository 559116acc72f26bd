/*
 * Shows the statement held in AppState.statementResponse, either as a two-slice pie of credit and
 * debit totals or as a list filtered by the sign of each entry's getExpiryTime value. initViews
 * loads the entries once into the statements field and picks the first view. The option sheet
 * opened by exitApp, and the chart's value callback, switch between the chart and the list by
 * toggling the chart and list containers and rebuilding the chosen one. loadPreviousPage and
 * loadNextPage move the shared AppState.stepIndex and send a new statement request through
 * AppUtils2.sendOrQueueRequest. State is shared through static AppState fields and the static
 * statementAdapter.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.ShowCaseModel;
import com.galbenia.samanak.dto.StatementRequestDTO;
import com.galbenia.samanak.dto.StatementResponseDTO;
import com.galbenia.samanak.ui.widgets.MessageDialog;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.SessionToken;
import com.widget.sheet.OptionSheet;
import com.widget.sheet.OptionSheetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the chart's value-selected listener in showPieChart and as the option
 * sheet's listener in exitApp, so both onOtherButtonClick and a(Entry, ...) are entered from those
 * two setups.
 */
public class DepositStatement extends ThemeAppCompactActivity implements OptionSheetListener, com.github.mikephil.charting.f.d {

    PersianTextView balanceText;
    PersianTextView dateText;
    LinearLayout listContainer;
    LinearLayout chartContainer;
    boolean pending = false;
    PersianButton nextButton;
    PersianButton prevButton;
    View anchorView;
    View panelView;
    ImageView iconImage;
    PersianButton menuButton;
    PersianTextView headerText;
    PersianTextView footerText;
    /**
     * Static, so every instance of this activity shares one adapter; onDestroy clears it only
     * while this instance's list still uses it.
     */
    static StatementAdapter statementAdapter;
    PersianTextView summaryText;
    ProgressBar progressBar;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private PieChart pieChart;
    private Typeface typeface;

    /**
     * Filled once in initViews from AppState.statementResponse; showStatements filters it and the
     * paging methods copy it into AppState.pendingItems.
     */
    private List<SessionToken> statements;
    private ListView listView;
    private PersianTextView depositText;

    /**
     * type selects the rows: 1 keeps entries with a negative getExpiryTime, 2 keeps positive ones,
     * and any other value, such as 3, shows the full list unfiltered. Entries whose value is
     * exactly zero appear only in the unfiltered list.
     */
    void showStatements(int type) {

        // AppState.attemptCount is set to 1 here and to 0 in showPieChart.
        AppState.attemptCount = 1;
        List<SessionToken> sheetsList = new ArrayList<>();
        depositText = (PersianTextView) findViewById(R.id.deposit_statement_deposit);
        balanceText = (PersianTextView) findViewById(R.id.deposit_statement_balance);
        dateText = (PersianTextView) findViewById(R.id.deposit_statement_date);
        listView = (ListView) findViewById(R.id.list);
        // an account with more than two dashes is already formatted
        int count = 0;
        // Counts dashes in the account string; for example, an account with three dashes is shown
        // as-is, while one with two or fewer is passed through AppUtils2.replaceThirdSegment with
        // AppState.deviceId.
        for (int j = 0; j < AppState.statementResponse.getAccount().length(); j++)
            if (AppState.statementResponse.getAccount().charAt(j) == '-')
                count++;
        if (count > 2)
            depositText.setText(AppState.statementResponse.getAccount());
        else
            depositText.setText(AppUtils2.replaceThirdSegment(AppState.statementResponse.getAccount(), AppState.deviceId));
        balanceText.setText(AppUtils2.formatThousandsSeparator(AppState.statementResponse.getBalance()));
        dateText.setText(AppUtils2.currentDateTime());

        if (type == 2) {
            for (SessionToken sibTransaction : statements)
                if (sibTransaction.getExpiryTime() > 0)//when this transaction is Credit
                    sheetsList.add(sibTransaction);
        } else if (type == 1) {
            for (SessionToken sibTransaction : statements)
                if (sibTransaction.getExpiryTime() < 0)//when this transaction is debit
                    sheetsList.add(sibTransaction);
        } else
            sheetsList = statements;

        // A new adapter is built on every call, replacing the static one, so a later
        // notifyDataSetChanged acts on the list just built.
        statementAdapter = new StatementAdapter(this, DepositStatement.this, 0, type, sheetsList);
        listView.setAdapter(statementAdapter);
    }

    private void initViews() {

        // The tour runs while the "deposit_statement_help" flag reads true, which is the default
        // when the key has never been stored; the editor and key are handed to showShowcaseTour
        // together.
        prefs = getSharedPreferences("firstPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        if (prefs.getBoolean("deposit_statement_help", true)) {
            List<ShowCaseModel> showCaseModels = new ArrayList<>();
            ShowCaseModel nextModel = new ShowCaseModel();
            nextModel.setText(getString(R.string.next_arrow));
            nextModel.setView(findViewById(R.id.lnR));
            showCaseModels.add(nextModel);
            ShowCaseModel menuModel = new ShowCaseModel();
            menuModel.setText(getString(R.string.deposit_menu_icon));
            menuModel.setView(findViewById(R.id.menust));
            showCaseModels.add(menuModel);
            AppUtils2.showShowcaseTour(this, prefsEditor, "deposit_statement_help", showCaseModels, new int[]{0});
        }
        nextButton = (PersianButton) findViewById(R.id.next);
        prevButton = (PersianButton) findViewById(R.id.perv);
        listContainer = (LinearLayout) findViewById(R.id.listLen);
        menuButton = (PersianButton) findViewById(R.id.menust);

        listContainer.setVisibility(View.GONE);

        chartContainer = (LinearLayout) findViewById(R.id.chartLen);
        chartContainer.setVisibility(View.VISIBLE);

        progressBar = (ProgressBar) findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        // The dashboard progress bar stays hidden until a paging request is sent.
        statements = AppState.statementResponse.getStatements();
        // With entries present, the chart is shown when
        // SamanakApplication.isNotificationsEnabled() returns true, otherwise the full list. With
        // none, every control is hidden and only the no-statement dialog is shown.
        if (statements.size() > 0) {
            if (chartContainer.getVisibility() == View.VISIBLE) {
                if (SamanakApplication.isNotificationsEnabled()) {
                    showPieChart();
                } else {
                    showStatements(3);
                }
            } else {
                showStatements(3);
            }
        } else {
            nextButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
            listContainer.setVisibility(View.GONE);
            chartContainer.setVisibility(View.GONE);
            menuButton.setVisibility(View.GONE);
            new MessageDialog(DepositStatement.this, getResources().getString(R.string.noStatement)).show();
        }

        // The listeners are attached even when the buttons were just hidden for an empty
        // statement.
        menuButton.setOnClickListener(new StatementClickListener(this));
        prevButton.setOnClickListener(new StatementSyncListener(this));
        nextButton.setOnClickListener(new StatementRetryListener(this));
    }

    /**
     * Saves the current entries into AppState.pendingItems and their count into
     * AppState.selectedIndices before asking for another page.
     */
    final void loadPreviousPage() {

        List<SessionToken> sheetsList = new ArrayList<>();
        sheetsList.addAll(statements);
        AppState.pendingItems.addAll(sheetsList);
        AppState.selectedIndices.add(sheetsList.size());

        StatementRequestDTO statementRequest = new StatementRequestDTO();
        ArrayList<String> times = new ArrayList<>();

        statementRequest.setCommand((byte) 'N');
        statementRequest.setAccount(AppState.mobileNumber);
        // Slashes are stripped from the shared from and to dates, so "a/b/c" is sent as "abc".
        statementRequest.setFromDate(StatementResponseDTO.getFromDate().replaceAll("/", ""));
        statementRequest.setToDate(StatementResponseDTO.getToDate().replaceAll("/", ""));
        // stepIndex is lowered before it is used as the offset, so a stepIndex of 3 sends offset 2
        // and leaves stepIndex at 2. This page always asks for a length of 21.
        AppState.stepIndex--;
        statementRequest.setOffset(AppState.stepIndex);
        statementRequest.setIsOrder((short) 0);
        statementRequest.setLenght(21);

        // The progress bar is shown before sending and hidden again only when sendOrQueueRequest
        // returns false.
        progressBar.setVisibility(View.VISIBLE);
        if (!AppUtils2.sendOrQueueRequest(this, statementRequest.toString(), false, false))
            progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirrors loadPreviousPage but moves forward and asks for the response's total record count as
     * the length.
     */
    final void loadNextPage() {
        List<SessionToken> sheetsList = new ArrayList<>();
        sheetsList.addAll(statements);
        AppState.pendingItems.addAll(sheetsList);
        AppState.selectedIndices.add(sheetsList.size());

        StatementRequestDTO statementRequest = new StatementRequestDTO();
        ArrayList<String> times = new ArrayList<>();

        statementRequest.setCommand((byte) 'N');
        statementRequest.setAccount(AppState.mobileNumber);
        statementRequest.setFromDate(StatementResponseDTO.getFromDate().replaceAll("/", ""));
        statementRequest.setToDate(StatementResponseDTO.getToDate().replaceAll("/", ""));
        // Offset is stepIndex + 1 before the increment, so a stepIndex of 3 sends offset 4 and
        // leaves stepIndex at 4, matching the new step.
        statementRequest.setOffset(AppState.stepIndex + 1);
        AppState.stepIndex++;
        statementRequest.setIsOrder((short) 0);
        statementRequest.setLenght(AppState.statementResponse.getTotalRecord());

        progressBar.setVisibility(View.VISIBLE);
        if (!AppUtils2.sendOrQueueRequest(this, statementRequest.toString(), false, false))
            progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a three-line text of turnover totals: a title, the withdrawal total and the deposit
     * total, each with its own size and style span.
     */
    private SpannableString buildCenterText() {
        /*totals of withdrawals and deposits*/
        long balanceAmount = 0;
        long depositAmount = 0;
        // Positive values add to depositAmount; zero or negative values add to balanceAmount, so a
        // zero entry changes neither total.
        for (SessionToken list : AppState.statementResponse.getStatements())
            if (list.getExpiryTime() > 0)//when this transaction is deposit
                depositAmount = depositAmount + list.getExpiryTime();
            else
                balanceAmount = balanceAmount + list.getExpiryTime();


        // Drops the minus sign by text replacement and parses back, so a withdrawal total of
        // -25000 becomes 25000.
        long balanceAmountr = Long.parseLong(String.valueOf(String.valueOf(balanceAmount).replace("-", "")));

        final String s1 = "مبالغ گردش \n\n";
        final String s2 = "برداشت : " + AppUtils2.formatThousandsSeparator(String.valueOf(balanceAmountr)) + "\n";
        final String s3 = "واریز : " + AppUtils2.formatThousandsSeparator(String.valueOf(depositAmount)) + "\n";
        final String s = s1 + s2 + s3;

        SpannableString sss = new SpannableString(s);
        // The value 11 is counted by hand against s1 and must move if the title text changes. Each
        // end index subtracts 1, so the trailing newline of each line stays outside the span.
        sss.setSpan(new RelativeSizeSpan(1.5f), 0, 11, 0);
        sss.setSpan(new RelativeSizeSpan(1.0f), 11, s1.length() + s2.length() - 1, 0);
        sss.setSpan(new StyleSpan(Typeface.ITALIC), 11, s1.length() + s2.length() - 1, 0);
        sss.setSpan(new RelativeSizeSpan(1.0f), s1.length() + s2.length(), s1.length() + s2.length() + s3.length() - 1, 0);
        sss.setSpan(new StyleSpan(Typeface.ITALIC), s1.length() + s2.length(), s1.length() + s2.length() + s3.length() - 1, 0);
        return sss;
    }

    /**
     * Fills the header texts the same way as showStatements, then configures the chart. The
     * typeface and pieChart fields must be set here before populatePieData runs, since it reads
     * both.
     */
    private void showPieChart() {
        AppState.attemptCount = 0;
        depositText = (PersianTextView) findViewById(R.id.deposit_statement_deposit);
        balanceText = (PersianTextView) findViewById(R.id.deposit_statement_balance);
        dateText = (PersianTextView) findViewById(R.id.deposit_statement_date);
        // an account with more than two dashes is already formatted
        int count = 0;
        for (int j = 0; j < AppState.statementResponse.getAccount().length(); j++)
            if (AppState.statementResponse.getAccount().charAt(j) == '-')
                count++;
        if (count > 2)
            depositText.setText(AppState.statementResponse.getAccount());
        else
            depositText.setText(AppUtils2.replaceThirdSegment(AppState.statementResponse.getAccount(), AppState.deviceId));
        balanceText.setText(AppUtils2.formatThousandsSeparator(AppState.statementResponse.getBalance()));
        dateText.setText(AppUtils2.currentDateTime());

        pieChart = (PieChart) findViewById(R.id.chart);
        pieChart.setUsePercentValues(true);
        pieChart.setDescription(null);
        pieChart.a(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/yekan.ttf");
        pieChart.setCenterTextTypeface(typeface);

        // The center text is attached here, but setDrawCenterText(false) below keeps it from being
        // drawn.
        pieChart.setCenterText(buildCenterText());

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(10);
        pieChart.setHoleRadius(28f);
        pieChart.setTransparentCircleRadius(21f);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // Selecting a slice leads to a(Entry, ...) on this activity, which switches to the
        // matching filtered list.
        pieChart.setOnChartValueSelectedListener(this);
        pieChart.setOnChartGestureListener(new StatementChartGestureListener(DepositStatement.this));
        // Data is loaded after all chart settings so it is drawn with them.
        populatePieData();
        pieChart.a(1400, com.github.mikephil.charting.a.ag.EaseInOutQuad);

        com.github.mikephil.charting.b.e l = pieChart.getLegend();
        l.a(com.github.mikephil.charting.b.l.BOTTOM);
        l.a(com.github.mikephil.charting.b.i.CENTER);
        l.a(com.github.mikephil.charting.b.j.VERTICAL);
        l.b(false);
        l.b(7f);
        l.c(0f);
        l.a(typeface);
        l.a(false);
        l.a(0f);

        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(typeface);
        pieChart.setEntryLabelTextSize(12f);
    }

    /*for filling pieData*/
    private void populatePieData() {
        long balanceAmount = 0;
        long depositAmount = 0;
        List<SessionToken> sessionTokens = AppState.statementResponse.getStatements();
        // Only a null list stops here with the no-transaction dialog; an empty list goes on with
        // both totals at zero.
        if (sessionTokens == null) {
            new MessageDialog(this, getString(R.string.noTransaction)).show();
            return;
        }
        ArrayList<PieEntry> yValues = new ArrayList<>();
        int j = 0;
        // Same split as buildCenterText: positive values are deposits, zero or negative values are
        // summed as withdrawals.
        while (j < sessionTokens.size()) {
            if (sessionTokens.get(j).getExpiryTime() > 0)//when this transaction is deposit
                depositAmount = depositAmount + sessionTokens.get(j).getExpiryTime();
            else
                balanceAmount = balanceAmount + sessionTokens.get(j).getExpiryTime();
            j++;
        }
/*change minus value to positive*/
        balanceAmount = Math.abs(balanceAmount);

        // The order of colors follows the order of entries added below: green for the deposit
        // slice, red for the withdrawal slice.
        final ArrayList<Integer> colors = new ArrayList<>();
        //colors that needed in pieChart
        colors.add(getResources().getColor(android.R.color.holo_green_dark));
        colors.add(getResources().getColor(android.R.color.holo_red_dark));

        ArrayList<String> topics = new ArrayList<String>();
        topics.add(0, "واریز");
        topics.add(1, "برداشت");

        /*the smaller slice is hidden under half a percent and shown as one percent under one percent*/
        long sum = depositAmount + balanceAmount;
        long depositSlice;
        long balanceSlice;
        // Only the smaller total is adjusted. For example, deposits 1,000,000 and withdrawals
        // 7,000 give a sum of 1,007,000 and a share of about 0.695%, so the withdrawal slice
        // becomes 10,070. Withdrawals of 3,000 give about 0.299%, so that slice becomes 0. A share
        // of exactly 0.5% keeps the real amount. When both totals are zero the share is NaN, every
        // comparison fails and both slices stay zero.
        if (depositAmount > balanceAmount) {
            balanceSlice = (balanceAmount / (float) sum) * 100 < 0.5 ? 0 : balanceAmount;
            if ((balanceAmount / (float) sum) * 100 > 0.5 && (balanceAmount / (float) sum) * 100 < 1) {
                balanceSlice = sum / 100;
            }
            depositSlice = depositAmount;
        } else {
            depositSlice = (depositAmount / (float) sum) * 100 < 0.5 ? 0 : depositAmount;
            if ((depositAmount / (float) sum) * 100 > 0.5 && (depositAmount / (float) sum) * 100 < 1) {
                depositSlice = sum / 100;
            }
            balanceSlice = balanceAmount;
        }
        // The label always shows the real total, not the adjusted slice size. The third argument
        // is the text that a(Entry, ...) compares against.
        yValues.add(new PieEntry(depositSlice, "واریز(ریال) :" + AppUtils2.formatThousandsSeparator(String.valueOf(depositAmount)), "واریز"));
        yValues.add(new PieEntry(Float.parseFloat(String.valueOf(String.valueOf(balanceSlice).replace("-", ""))), "برداشت(ریال) : " + AppUtils2.formatThousandsSeparator(String.valueOf(balanceAmount)), "برداشت"));

        // Built with an empty label, so the data set adds no name of its own to the legend.
        final com.github.mikephil.charting.data.i dataSet = new com.github.mikephil.charting.data.i(yValues, "");
        dataSet.a(false);
        dataSet.c(3f);
        dataSet.a(new com.github.mikephil.charting.h.d(0f, 40f));
        dataSet.d(5f);
        dataSet.a(colors);
        dataSet.e(80f);
        dataSet.f(0.2f);
        dataSet.g(0.4f);
        dataSet.a(com.github.mikephil.charting.data.j.INSIDE_SLICE);

        final com.github.mikephil.charting.data.h pieData = new com.github.mikephil.charting.data.h(dataSet);

        pieData.a(new com.github.mikephil.charting.c.e());
        pieData.a(11f);
        pieData.b(Color.BLACK);
        pieData.a(typeface);
        // The chart is handed the new data and redrawn after all data set and data settings are
        // applied.
        pieChart.setData(pieData);
        pieChart.a(null);
        pieChart.invalidate();
    }

    @Override
    public void onOtherButtonClick(OptionSheet action, int actionSheetIndex) {
        // Indices follow the five titles in exitApp: 0 full list, 1 opens DepositStatementForm and
        // closes this activity, 2 chart, 3 withdrawal list (type 1), 4 deposit list (type 2). Any
        // other index, such as cancel, does nothing.
        switch (actionSheetIndex) {
            case 0:
                // The list branches re-find both containers before toggling them, then rebuild the
                // list with the chosen filter.
                listContainer = (LinearLayout) findViewById(R.id.listLen);
                listContainer.setVisibility(View.VISIBLE);

                chartContainer = (LinearLayout) findViewById(R.id.chartLen);
                chartContainer.setVisibility(View.GONE);
                showStatements(3);
                break;
            case 1:
                Intent intent = new Intent(this, DepositStatementForm.class);
                startActivity(intent);
                finish();
                break;
            case 2:
                listContainer = (LinearLayout) findViewById(R.id.listLen);
                listContainer.setVisibility(View.GONE);
                chartContainer = (LinearLayout) findViewById(R.id.chartLen);
                chartContainer.setVisibility(View.VISIBLE);
                showPieChart();
                break;

            case 3:
                listContainer = (LinearLayout) findViewById(R.id.listLen);
                listContainer.setVisibility(View.VISIBLE);
                chartContainer = (LinearLayout) findViewById(R.id.chartLen);
                chartContainer.setVisibility(View.GONE);
                showStatements(1);
                break;

            case 4:
                listContainer = (LinearLayout) findViewById(R.id.listLen);
                listContainer.setVisibility(View.VISIBLE);
                chartContainer = (LinearLayout) findViewById(R.id.chartLen);
                chartContainer.setVisibility(View.GONE);
                showStatements(2);
                break;
        }
    }

    @Override
    public void onDismiss(OptionSheet action, boolean isCancelled) {
    }

    @Override
    public void a(Entry e, com.github.mikephil.charting.d.b_2 h) {
        // Switches to the deposit list (type 2) when e.c() equals the deposit label and to the
        // withdrawal list (type 1) when it equals the withdrawal label. Any other value leaves the
        // chart showing.
        if (e.c().equals("واریز")) {
            listContainer = (LinearLayout) findViewById(R.id.listLen);
            listContainer.setVisibility(View.VISIBLE);
            chartContainer = (LinearLayout) findViewById(R.id.chartLen);
            chartContainer.setVisibility(View.GONE);
            showStatements(2);
            // Runs on the adapter that showStatements has just replaced.
            statementAdapter.notifyDataSetChanged();
        } else if (e.c().equals("برداشت")) {
            listContainer = (LinearLayout) findViewById(R.id.listLen);
            listContainer.setVisibility(View.VISIBLE);
            chartContainer = (LinearLayout) findViewById(R.id.chartLen);
            chartContainer.setVisibility(View.GONE);
            showStatements(1);
            statementAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void e_() {

    }

    /**
     * The comma list splits into five titles at indices 0 to 4, which onOtherButtonClick switches
     * on; cancel is given separately. Touching outside the sheet also closes it.
     */
    public void exitApp() {
        setTheme(R.style.ActionSheetStyleiOS7);
        OptionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("لغو")
                .setOtherButtonTitles("همه,گزارش ساز,نمودار,برداشت,واریز".split(","))
                .setCancelableOnTouchOutside(true)
                .setListener(this)
                .show();

    }

    /**
     * Opens the main menu without extra flags and closes this activity.
     */
    public void onBackClick(View view) {
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Unlike onBackClick, this sets FLAG_ACTIVITY_CLEAR_TOP, so an existing main menu in the
        // task is brought back and the activities above it are cleared.
        finish();
        Intent intent = new Intent(this, MainMenu.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, since views inflated
        // afterwards take their styling from it.
        this.setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deposit_statement_result);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the static adapter only when this activity's list still holds it, so an adapter
        // set by another instance of the activity stays in place.
        if (listView != null && listView.getAdapter() == statementAdapter)
            statementAdapter = null;
        super.onDestroy();
    }

}
