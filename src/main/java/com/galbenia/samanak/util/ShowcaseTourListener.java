package com.galbenia.samanak.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * Both a(response) and d(response) count the step and then ask AppUtils2.showShowcaseTour for the
 * next one, so the tour advances whichever of the two is called.
 */
final class ShowcaseTourListener extends com.b.a.u {
    /**
     * Single-element arrays, so the counts are shared with whoever holds the same arrays even
     * though the fields are final.
     */
    final int[] completedCount;
    final int[] pendingCount;
    final List items;
    final SharedPreferences.Editor prefsEditor;
    final String prefKey;
    final Context context;

    ShowcaseTourListener(int[] completedCount, int[] pendingCount, List items, SharedPreferences.Editor prefsEditor, String prefKey, Context context) {
        this.completedCount = completedCount;
        this.pendingCount = pendingCount;
        this.items = items;
        this.prefsEditor = prefsEditor;
        this.prefKey = prefKey;
        this.context = context;
    }

    @Override
    public void a(com.b.a.g response) {
        super.a(response);
        ++this.completedCount[0];
        // The flag under prefKey is cleared once pendingCount[0] equals items.size(). commit()
        // writes synchronously before the next step shows.
        if (this.pendingCount[0] == this.items.size()) {
            this.prefsEditor.putBoolean(this.prefKey, false);
            this.prefsEditor.commit();
        }

        AppUtils2.showShowcaseTour(this.context, this.prefsEditor, this.prefKey, this.items, this.completedCount);
    }

    @Override
    public void a(com.b.a.g response, boolean islastChunck) {
        super.a(response, islastChunck);
    }

    @Override
    public void d(com.b.a.g response) {
        super.d(response);
        ++this.completedCount[0];
        if (this.pendingCount[0] == this.items.size()) {
            this.prefsEditor.putBoolean(this.prefKey, false);
            this.prefsEditor.commit();
        }

        AppUtils2.showShowcaseTour(this.context, this.prefsEditor, this.prefKey, this.items, this.completedCount);
    }

}
