/*
 * Reports whether any system asset locale, after trimming, equals "fa" or "ar" ignoring case, or
 * starts with "fa"; the loop scans every entry.
 */
package com.galbenia.samanak.util;

import android.content.res.Resources;

public class LocaleUtil {

    public static boolean hasPersianLocale() {
        boolean localeMatched = false;

        String[] assetLocales = Resources.getSystem().getAssets().getLocales();
        for(String loc : assetLocales){
            if(loc.trim().equalsIgnoreCase("fa") || loc.trim().startsWith("fa") || loc.trim().equalsIgnoreCase("ar")){
                localeMatched = true;
            }
        }
        return localeMatched;
    }

}
