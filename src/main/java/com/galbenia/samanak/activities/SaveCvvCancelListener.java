package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * "No" of CardFundTransferResult's save-CVV2 dialog: drops the CVV2 and expiry date that
 * CardFundPinCvv2 stored unconfirmed for the source card.
 */
class SaveCvvCancelListener implements View.OnClickListener {
	final CardFundTransferResult result;
	final SharedPreferences.Editor editor;
	final Dialog dialog;

	SaveCvvCancelListener(CardFundTransferResult result, SharedPreferences.Editor editor, Dialog dialog) {
		this.result = result;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		editor.remove(result.fromAccount + "cvv2");
		editor.remove(result.fromAccount + "exp_date");
		editor.apply();
		dialog.dismiss();
	}
}
