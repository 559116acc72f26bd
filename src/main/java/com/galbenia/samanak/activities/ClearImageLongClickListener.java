/*
 * On a long press of the edit dialog's picture, it empties the image and shows the default profile
 * icon as background. It also drops host.picPath, so a later save through SaveTitleClickListener
 * stores null.
 */
package com.galbenia.samanak.activities;

import android.view.View;

import com.galbenia.samanak.R;

class ClearImageLongClickListener implements View.OnLongClickListener {
    final DepositGprsAdapter adapter;

    ClearImageLongClickListener(DepositGprsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.host.profileImage.setImageBitmap(null);
        adapter.host.picPath = null;
        adapter.host.profileImage.setBackground(adapter.host.getResources().getDrawable(R.mipmap.ic_profile));
        return false;
    }
}
