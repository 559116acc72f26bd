/*
 * Screen listing the logged-in user's accounts as cards. It filters the accounts through
 * AppUtils2.keepStatus9Only and hands them to an AccountAdapter. Rows animate in with a staggered
 * layout animation. onCreate sets up the view, layout manager and accounts before the adapter is
 * attached.
 */
package com.galbenia.samanak.card;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.SamanakApplication;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewActivity extends Activity {
    private RecyclerView recyclerView;
    private List<AccountDetails> accounts;

    private void loadAccounts() {
        accounts = new ArrayList<AccountDetails>();
        // Requires AppState.loginResponse from an earlier login; if it is null, this throws a
        // NullPointerException.
        accounts = AppUtils2.keepStatus9Only(AppState.loginResponse.getAccounts());
    }

    private void initAdapter() {
        AccountAdapter adapter = new AccountAdapter(this, accounts);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // keep the default theme.
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_activity);

        recyclerView = (RecyclerView)findViewById(R.id.rv);
        // Items slide in from the bottom, each starting half an item's animation after the previous one
        LayoutAnimationController controller =
                new LayoutAnimationController(
                        AnimationUtils.loadAnimation(
                                this,
                                R.anim.bottom_up
                        ),
                        0.5f );
        recyclerView.setLayoutAnimation(controller);


        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // A fixed size lets RecyclerView skip re-measuring itself when items change, since rows do
        // not alter its bounds.
        recyclerView.setHasFixedSize(true);

        loadAccounts();
        initAdapter();
    }
}
