/*
 * Lists deposit-to-deposit transfer history as buttons with status icons, using the same row
 * layout as the ACH history list. The mode chooses which AcceptResponseDTO field labels each row.
 * A click stores the chosen record in AppState.acceptResponse and opens DepositFundTransferResult
 * with FROM_HISTORY set to true.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.galbenia.samanak.R;
import com.galbenia.samanak.dto.AcceptResponseDTO;
import com.galbenia.samanak.util.AppState;

import java.util.List;

public class DepositFundHistoryAdapter extends ArrayAdapter implements View.OnClickListener
{

	List<AcceptResponseDTO> items;

	/**
	 * The mode picks the label: 100 gives the source account, 200 the target account, 300 the
	 * amount and 400 the date and time. Other values keep the layout text.
	 */
	private int mode=0;

	public DepositFundHistoryAdapter(Context context, int textViewResourceId, List<AcceptResponseDTO> items,int mode) 
	{
		super(context, textViewResourceId, items);
		this.items = items;
		this.mode=mode;
	}


	@Override
	public View getView(int i, View recycled, ViewGroup parent) 
	{
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		
		View view = inflater.inflate(
				R.layout.history_deposit_fund_list_item, 
				parent, false);

		Button b = (Button)view.findViewById(R.id.history_deposit_fund_list_item_number);
		Drawable img=null;
		// The response code picks the icon: "0" pending, "1" ok and "2" fail; any other code
		// leaves no icon.
		if(items.get(i).getResponse().equals("0"))
		{
			img= getContext().getResources().getDrawable(R.drawable.d_pending);

		}else if(items.get(i).getResponse().equals("1"))
		{
			img= getContext().getResources().getDrawable(R.drawable.d_ok);

		}else if(items.get(i).getResponse().equals("2"))
		{
			img= getContext().getResources().getDrawable(R.drawable.d_fail);

		}
		b.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
		
		if(mode==100)
		{
			b.setText(items.get(i).getFromAccount());
		}else if(mode==200)
		{
			b.setText(items.get(i).getToAccount());
		}else if(mode==300)
		{
			b.setText(items.get(i).getAmount());
		}else if(mode==400)
		{
			b.setText(items.get(i).getDatetime());
		}
		// The index is saved as text so that onClick can parse it back; row 2 is stored as "2".
		b.setTag(String.valueOf(i));
		b.setOnClickListener(this);

		return view;
	}


	@Override
	public void onClick(View v) 
	{
		String tag=String.valueOf( v.getTag());
		// This writes the same AppState field that CardFundHistoryAdapter uses, so whichever list
		// was tapped last decides its value.
		AppState.acceptResponse=items.get(Integer.parseInt(tag));
		Intent i=new Intent(getContext(),DepositFundTransferResult.class);
		i.putExtra("FROM_HISTORY", true);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(i);

	}

}
