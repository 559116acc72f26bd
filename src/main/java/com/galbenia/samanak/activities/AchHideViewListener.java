/*
 * Hides the given view with View.GONE once its animation ends, so a collapse animation leaves the
 * view out of the layout. Start and repeat events are ignored.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.view.animation.Animation;

class AchHideViewListener implements Animation.AnimationListener {

    final DepositAchFundTransfer transfer;
    final View view;

    AchHideViewListener(DepositAchFundTransfer transfer, View view) {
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
