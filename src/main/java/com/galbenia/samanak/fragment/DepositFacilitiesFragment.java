/*
 * Turns the facilities in the shared login response into rows of a list. Each label triple becomes
 * an AccountEntry: the third label is the account, the first is the title, and the second is
 * reformatted with thousands separators as the description. After the layout is inflated, the
 * activity's dashboard progress bar is hidden. A FacilityClickListener gets the same entries list
 * and reads this fragment's progressBar field directly when a row is tapped.
 */
package com.galbenia.samanak.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galbenia.samanak.R;
import com.galbenia.samanak.b.FacilityAdapter;
import com.galbenia.samanak.model.AccountEntry;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;
import com.galbenia.samanak.util.LabelTriple;

import java.util.ArrayList;
import java.util.List;

public class DepositFacilitiesFragment extends Fragment {
    ProgressBar progressBar;
    LinearLayout root;

    @Override
    public View onCreateView ( LayoutInflater layoutInflater , ViewGroup container , Bundle savedInstanceState ) {
        LabelTriple facilityLabel;
        List<AccountEntry> entries = new ArrayList<>();
        // A null list from the login response leaves entries empty, so the list shows no rows
        // instead of failing.
        List<LabelTriple> facilities = AppState.loginResponse.getFacilities();
        if (facilities != null)
            for (Object facility : facilities) {
                facilityLabel = (LabelTriple) facility;
                AccountEntry entry = new AccountEntry();
                entry.setAccount(facilityLabel.getThirdLabel());
                entry.setDescription(AppUtils2.formatThousandsSeparator(facilityLabel.getSecondLabel()));
                entry.setTitle(facilityLabel.getFirstLabel());
                entries.add(entry);
            } else entries = new ArrayList<>();

        root = (LinearLayout) layoutInflater.inflate(R.layout.deposit_facilities_fragment, container, false);
        ListView facilityList = (ListView) root.findViewById(R.id.facList);
        facilityList.setAdapter(new FacilityAdapter(entries, getActivity().getApplicationContext()));
        // The progress bar is looked up in the hosting activity, not in this fragment's layout, so
        // the activity's layout must contain that id.
        progressBar = (ProgressBar) getActivity().findViewById(R.id.dashboard_progressbar);
        progressBar.setVisibility(View.INVISIBLE);
        facilityList.setOnItemClickListener(new FacilityClickListener(this, entries));
        return root;

    }
}
