/*
 * Animation listener for a DepositFundTransfer view. When the animation ends, the view is set to
 * GONE so it no longer takes layout space; start and repeat callbacks do nothing.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.view.animation.Animation;

class FundTransferHideViewListener implements Animation.AnimationListener {

    final DepositFundTransfer transfer;
    final View view;

    FundTransferHideViewListener(DepositFundTransfer transfer, View view) {
        this.transfer = transfer;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
