/*
 * Click handler on a registered card's background. It makes that card the default, or clears the
 * default, by comparing the card's tag with the "token" preference. It then commits the change and
 * rebinds every row, so onBindViewHolder moves the default marker.
 */
package com.galbenia.samanak.activities.swip;

import android.view.View;

 class CardSelectListener implements View.OnClickListener {


    final RegisteredCardViewHolder viewHolder;
    final RegisteredCardAdapter adapter;
    final int                  position;

    CardSelectListener(RegisteredCardAdapter adapter, RegisteredCardViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Returns "" when no default is stored, so no tag can match.
        String encryptedToken= adapter.prefs.getString("token", "");
        // The tag holds the decrypted value that onBindViewHolder set.
        String token = String.valueOf(viewHolder.cardBackground.getTag());




        // tapping the current default card clears it, any other card becomes the default
        if(encryptedToken.equals(token)) {
            // -2 marks a cleared choice. It differs from the initial -1 and from any row index.
            adapter.selectedPosition=-2;
            // commit writes synchronously, so the rebind below already reads the new value.
            adapter.prefsEditor.putString("token", "").commit();

        }else
        {
            adapter.prefsEditor.putString("token", String.valueOf(viewHolder.cardBackground.getTag())).commit();
            adapter.selectedPosition = position;
        }


        // A full rebind is needed because both the old and the new default row change their icon.
        adapter.notifyDataSetChanged();
    }
}
