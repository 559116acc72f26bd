package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * "Yes" of CardFundTransferResult's save-CVV2 dialog: confirms the CVV2 and expiry date that
 * CardFundPinCvv2 stored for the source card, so CardFundPinCvv2 uses them from then on instead of
 * asking.
 */
class SaveCvvAcceptListener implements View.OnClickListener {
	final CardFundTransferResult result;
	final SharedPreferences.Editor editor;
	final Dialog dialog;

	SaveCvvAcceptListener(CardFundTransferResult result, SharedPreferences.Editor editor, Dialog dialog) {
		this.result = result;
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		editor.putBoolean(result.fromAccount + "conf", true);
		editor.apply();
		dialog.dismiss();
	}
}
