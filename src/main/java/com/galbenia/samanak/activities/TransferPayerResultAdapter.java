/*
 * Adapts a filtered list of payer requests into rows. Each row is a button with a status icon
 * taken from the request's response code and text chosen by displayType. The position is stored as
 * the button's tag, and a TransferPayerItemClickListener built with this adapter handles clicks,
 * so it can map a clicked button back to an entry in items.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.FundTransferPayerRequestDTO;

import java.util.List;

class TransferPayerResultAdapter extends ArrayAdapter {
	public TransferPayerResultAdapter(SearchTransferPayerActivity s, Context context, int i,
			List<FundTransferPayerRequestDTO> filteredItems, int defaultLimit) {
		super(context, i, filteredItems);
		activity = s;
		items = filteredItems;
		displayType = defaultLimit;
	}

	/**
	 * This is the same list handed to the superclass, so the row count and the entries read in
	 * getView stay in step.
	 */
	List<FundTransferPayerRequestDTO> items = null;
	final SearchTransferPayerActivity activity;
	/**
	 * This selects which field of a request each row shows, and it is fixed for the adapter's
	 * lifetime.
	 */
	private int displayType;


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, and convertView is not used.
		View rowView = activity.getLayoutInflater().inflate(R.layout.history_deposit_cardless_list_item, parent, false);
		Button cardButton = (Button) rowView.findViewById(R.id.history_deposit_fund_list_item_number);
		// status icon: "0" pending, "1" ok, "2" failed
		Drawable mDrawable=items.get(position).getResponse().equals("0")?
							getContext().getResources().getDrawable(R.drawable.d_pending):
																items.get(position).getResponse().equals("1")?
																	getContext().getResources().getDrawable(R.drawable.d_ok):
																	items.get(position).getResponse().equals("2")?
																		getContext().getResources().getDrawable(R.drawable.d_fail):
																	null;
		// A response outside 0, 1 and 2 gives a null drawable, which leaves the button without a
		// left icon.
		cardButton.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
		// The mapping is 100 for account, 200 for company, 300 for amount, 400 for datetime and
		// 450 for payerId. Any other value keeps the text from the layout.
		if (displayType == 100) cardButton.setText(items.get(position).getAccount());
		else if (displayType == 200) cardButton.setText(items.get(position).getCompany());
		else if (displayType == 300) cardButton.setText(items.get(position).getAmount());
		else if (displayType == 400) cardButton.setText(items.get(position).getDatetime());
		else if (displayType == 450) cardButton.setText(items.get(position).getPayerId());
		// The boxed position lets the click listener look up the tapped request in items.
		cardButton.setTag(Integer.valueOf(position));
		cardButton.setOnClickListener(new TransferPayerItemClickListener(TransferPayerResultAdapter.this));


		return rowView;
	}
}
