package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.view.View;

/**
 * OK on Splash's notice that the old companion app must be removed first: closes the notice and
 * the app, which goes no further while that app is installed.
 */
class DialogOkClickListener implements View.OnClickListener {

    final Splash splash;
    final Dialog dialog;

    DialogOkClickListener(Splash splash, Dialog dialog) {
        this.splash = splash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        splash.finish();
    }
}
