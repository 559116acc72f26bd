/*
 * Builds one DepositStatement row per SessionToken entry. Each row shows the absolute
 * getExpiryTime value with thousands separators, an income or expense label and icon chosen by
 * that value's sign, and getToken passed through AppUtils2.formatJalaliDateTime. The row's views
 * are written into fields of the statement activity, so those fields end up pointing at the last
 * row built. Any exception during binding is shown as a long toast, and the row is still returned.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianTextView;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.SessionToken;

import java.util.List;

class StatementAdapter extends ArrayAdapter {

    int pageOffset = 0;
    final DepositStatement statement;
    List<SessionToken> entries;

    public StatementAdapter(DepositStatement statement, Context context, int textViewResourceId, int pageOffset, List statementList) {
        // The list is not handed to super, so ArrayAdapter's own item list stays empty and
        // getCount is overridden to read entries.
        super(context, textViewResourceId);
        this.statement = statement;
        this.pageOffset = pageOffset;
        entries = statementList;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) statement.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.deposit_statement_item, parent, false);

        try {
            statement.anchorView = (View) rowView.findViewById(R.id.deposit_statement_r);
            statement.headerText = (PersianTextView) rowView.findViewById(R.id.deposit_statement_type);
            statement.footerText = (PersianTextView) rowView.findViewById(R.id.deposit_statement_amount);
            statement.iconImage = (ImageView) rowView.findViewById(R.id.deposit_statement_image);
            statement.panelView = (View) rowView.findViewById(R.id.deposit_statement_m);
            statement.summaryText = (PersianTextView) rowView.findViewById(R.id.deposit_statement_date);
            // With getExpiryTime -150000, the amount text is 150000 run through
            // formatThousandsSeparator, and the else branch below picks the expense label and
            // icon.
            statement.footerText.setText(AppUtils2.formatThousandsSeparator(String.valueOf(Math.abs(entries.get(position).getExpiryTime()))));

            // Zero is not positive, so a zero amount is shown as a removal with the expense icon.
            if (entries.get(position).getExpiryTime() > 0) {
                statement.headerText.setText(statement.getString(R.string.settle_with_rials));
                statement.iconImage.setImageResource(R.drawable.statement_income);
            } else {
                statement.iconImage.setImageResource(R.drawable.statement_expense);
                statement.headerText.setText(statement.getString(R.string.removal_with_rials));
            }

            statement.summaryText.setText(AppUtils2.formatJalaliDateTime(entries.get(position).getToken()));

            statement.anchorView.setVisibility(View.VISIBLE);

            statement.panelView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Toast.makeText(statement, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return rowView;
    }
}
