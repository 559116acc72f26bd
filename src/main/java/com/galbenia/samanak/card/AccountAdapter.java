package com.galbenia.samanak.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.db;
import android.support.v7.widget.dz;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

/**
 * Binds each account's masked number to a card row. The list passed in is kept as a reference, not
 * copied.
 */
public class AccountAdapter extends db {
    List<AccountDetails> accounts;
    Context context;

    AccountAdapter(Context context, List<AccountDetails> accounts) {
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    public int a() {
        return accounts.size();
    }

    /**
     * The row is inflated without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    public AccountViewHolder createViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item, viewGroup, false);
        AccountViewHolder holder = new AccountViewHolder(view);
        return holder;
    }

    @Override
    public void a(RecyclerView recyclerView) {
        super.a(recyclerView);
    }

    @Override
    public void a(dz viewHolder, int position) {
        bindViewHolder((AccountViewHolder) viewHolder, position);
    }

    /**
     * The masked number is set as the tag on two views. AccountClickListener reads it back from
     * the clicked view. Each bind attaches a new listener.
     */
    public void bindViewHolder(AccountViewHolder accountViewHolder, int i) {
        accountViewHolder.name.setText(AppUtils2.formatAccountNumber((accounts.get(i).getMaskedNumber())));
        accountViewHolder.a.setTag(accounts.get(i).getMaskedNumber());
        accountViewHolder.background.setTag(accounts.get(i).getMaskedNumber());
        accountViewHolder.a.setOnClickListener(new AccountClickListener(this));
    }

    @Override
    public dz b(ViewGroup group, int type) {
        return createViewHolder(group, type);
    }
}
