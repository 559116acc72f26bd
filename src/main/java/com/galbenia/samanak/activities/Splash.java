/*
 * Opening screen that does one of two things. When a particular other package is installed, it
 * blocks with a non-cancelable notice dialog. Otherwise it moves on by posting a
 * SplashDelayRunnable after splashDelay milliseconds. The handler field carries that delayed post,
 * and back clears it.
 */
package com.galbenia.samanak.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.util.SessionData;

import java.util.List;

public class Splash extends ThemeActivity {
    Handler handler = new Handler();
    private final int splashDelay = 2000;

    /**
     * Scans every installed application and compares package names exactly; the flags expression
     * GET_GIDS & 0 evaluates to 0.
     */
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> installed = pm.getInstalledApplications(PackageManager.GET_GIDS & 0);
        for (ApplicationInfo ai : installed) {
            if (ai.packageName.equals(packagename)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removing all pending callbacks stops the delayed runnable from firing after the user has
        // backed out.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        if (isPackageInstalled("ir.samanyar.app")) {

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            Dialog d = new Dialog(this);
            LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customView = inflate.inflate(R.layout.select_card_lay, null);
            d.setContentView(customView);
            d.setTitle("توجه");

            PersianButton conf_dialog = (PersianButton) d.findViewById(R.id.conf_dialog);
            TextView content = (TextView) d.findViewById(R.id.content);
            // Same id as conf_dialog, so this sets the label of that same confirm button.
            Button dialog_edittext = (Button) d.findViewById(R.id.conf_dialog);
            dialog_edittext.setText("تایید");
            // Not cancelable, so back presses and outside touches do not dismiss it.
            d.setCancelable(false);
            content.setText("برای استفاده از نسخه جدید سامانک، نیاز است برنامه ی سامانیار حذف شود.");

            conf_dialog.setOnClickListener(new DialogOkClickListener(this, d));


            d.show();


        } else {
            SessionData.scratchBuffer[0] = 97;
            // After 2000 ms the runnable runs on this thread's looper, unless back has removed it
            // first.
            handler.postDelayed(new SplashDelayRunnable(this), splashDelay);
        }
    }


}
