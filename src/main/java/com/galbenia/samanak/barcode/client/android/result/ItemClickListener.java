/*
 * Click listener bound to one list position; each click on its view calls the handler's
 * onItemSelected with that stored position.
 */
package com.galbenia.samanak.barcode.client.android.result;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    private final ContactParser handler;
    private final int position;

    public ItemClickListener(ContactParser handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemSelected(position);
    }

}
