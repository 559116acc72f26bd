/*
 * Inflates every XML file in src/main/res/layout in a Robolectric activity themed with
 * SamanTheme_day. Failures are collected rather than thrown, so one run reports every broken
 * layout.
 */
package com.galbenia.samanak.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galbenia.samanak.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates under the app's theme: a screen can't open without it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The theme must be set before the inflater is taken, or themed attributes in the layouts
        // would not resolve.
        activity.setTheme(R.style.SamanTheme_day);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> broken = new ArrayList<>();
        // The path is relative to the working directory; if the folder is missing, list() returns
        // null and the loop fails.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // The id comes by reflection from the R.layout field named like the file without
                // .xml, so a file with no such field also counts as broken.
                int id = R.layout.class.getField(name).getInt(null);
                inflater.inflate(id, new FrameLayout(activity), false);
            } catch (Exception | Error e) {
                broken.add(name + ": " + e);
            }
        }
        // Needs more than 150 files, so a wrong or empty folder can't pass with nothing inflated.
        assertTrue(files.length > 150);
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
