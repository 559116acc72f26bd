/*
 * ListActivity base that applies the theme from getThemeForTime before super.onCreate, so views
 * created afterwards use it.
 */
package com.galbenia.samanak.activities;

import android.app.ListActivity;
import android.os.Bundle;

public class ThemeListActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
    }
}
