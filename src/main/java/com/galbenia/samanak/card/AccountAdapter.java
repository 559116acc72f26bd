/*
 * Feeds a list of AccountDetails to a RecyclerView. Each row inflates R.layout.item, shows the
 * formatted masked card number, and tags both the row and its background with the raw masked
 * number. AccountClickListener reads that tag on a click and uses the adapter's context to open
 * the next screen.
 */
package com.galbenia.samanak.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountViewHolder> {
    List<AccountDetails> accounts;
    Context context;

    AccountAdapter(Context context, List<AccountDetails> accounts) {
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public AccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the RecyclerView adds the row itself; the parent is passed only
        // for its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item, viewGroup, false);
        AccountViewHolder holder = new AccountViewHolder(view);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void onBindViewHolder(AccountViewHolder accountViewHolder, int i) {
        accountViewHolder.name.setText(AppUtils2.formatCardNumber((accounts.get(i).getMaskedNumber())));
        // The tag carries the unformatted number; AccountClickListener casts it to String and
        // stores it in AppState.mobileNumber.
        accountViewHolder.itemView.setTag(accounts.get(i).getMaskedNumber());
        accountViewHolder.background.setTag(accounts.get(i).getMaskedNumber());
        accountViewHolder.itemView.setOnClickListener(new AccountClickListener(this));
    }
}
