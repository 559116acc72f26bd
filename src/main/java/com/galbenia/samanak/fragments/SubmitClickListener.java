package com.galbenia.samanak.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Keeps the fragment rather than the spinner, so the selection is read when the user clicks, not
 * when the listener is built.
 */
class SubmitClickListener implements View.OnClickListener {

	final ShakeFragment fragment;

	SubmitClickListener(ShakeFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
        SharedPreferences.Editor editor = v.getContext().getSharedPreferences(
                "saman_gprs", Context.MODE_PRIVATE).edit();
		editor.putString("shake_type", String.valueOf(fragment.spinner.getSelectedItemPosition()));
		editor.apply();

		new com.galbenia.samanak.ui.widgets.MessageDialog(fragment.getActivity().getApplicationContext(),fragment.spinner.getSelectedItem()+" تایید گردید");
	}
}
