/*
 * Animation listener that removes the given view from the layout once its animation ends; start
 * and repeat need no action.
 */
package com.galbenia.samanak.activities;

import android.view.View;
import android.view.animation.Animation;

class HideViewOnAnimationEnd implements Animation.AnimationListener {
    final CardDepositFundTransfer transfer;
    final View view;

    HideViewOnAnimationEnd(CardDepositFundTransfer transfer, View view) {
        this.transfer = transfer;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the space the view took is given back.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }


}
