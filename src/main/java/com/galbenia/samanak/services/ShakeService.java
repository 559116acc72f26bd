/*
 * Service with no behaviour of its own; binding is refused by returning null from onBind.
 */
package com.galbenia.samanak.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ShakeService extends Service {

    public ShakeService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
