/*
 * Runs under Robolectric: adding the same favorite account twice through AppUtils2 must leave one
 * row, found by its account with its name, while the notification and gift-card request tables
 * stay empty.
 */
package com.galbenia.samanak.data;

import static org.junit.Assert.assertEquals;

import com.galbenia.samanak.dto.FavoriteAccountsDTO;
import com.galbenia.samanak.dto.NotificationDTO;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database: its tables exist and a favorite account is stored once and found. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void favoriteAccountIsStoredOnceAndFoundByAccount() throws Exception {
        AppState.deviceId = "900";
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        AppUtils2.addFavoriteAccount(activity, "1-2-3-4", 1, "AB", false);
        // The second identical add must not create a second row, because the query below expects
        // exactly one.
        AppUtils2.addFavoriteAccount(activity, "1-2-3-4", 1, "AB", false);

        // The assertions rely on this helper, opened on the application context, reading the rows
        // that the adds wrote through the activity.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        List<FavoriteAccountsDTO> found = helper.getFavoriteAccountsDao().queryBuilder()
                .where().eq("account", "1-2-3-4").query();
        assertEquals(1, found.size());
        assertEquals("AB", found.get(0).getName());
        assertEquals(0, helper.getNotificationDao().queryForAll().size());
        assertEquals(0, helper.getGiftCardRequestDao().queryForAll().size());
    }
}
