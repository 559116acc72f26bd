/*
 * Binder that only carries a reference to the TimeoutService passed to it.
 */
package com.galbenia.samanak.util;

import android.os.Binder;

public class TimeoutBinder extends Binder {
    final TimeoutService service;

    public TimeoutBinder(TimeoutService service) {
        this.service = service;
    }
}
