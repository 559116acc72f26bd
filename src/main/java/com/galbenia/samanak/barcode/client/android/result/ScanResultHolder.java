/*
 * Static slots for the current ContactParser and scan Bitmap; both start null and only code in
 * this package can assign them.
 */
package com.galbenia.samanak.barcode.client.android.result;

import android.graphics.Bitmap;

public class ScanResultHolder {

    static ContactParser handler = null;
    static Bitmap image = null;

    public static ContactParser getHandler() {
        return handler;
    }

    public static Bitmap getImage() {
        return image;
    }
}
