/*
 * Turns a tap on a facility row into a request for that row's account and shows the fragment's
 * progress bar while the request is pending.
 */
package com.galbenia.samanak.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.galbenia.samanak.dto.DepositFacilitiesRequestDTO;
import com.galbenia.samanak.model.AccountEntry;
import com.galbenia.samanak.util.AppUtils2;

import java.util.List;

class FacilityClickListener implements AdapterView.OnItemClickListener {
    final DepositFacilitiesFragment fragment;
    /**
     * Must be the same list, in the same order, that the adapter displays.
     */
    final List facilities;

    FacilityClickListener(DepositFacilitiesFragment fragment, List list) {
        super();
        this.fragment = fragment;
        this.facilities = list;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        DepositFacilitiesRequestDTO requestDTO = new DepositFacilitiesRequestDTO();
        requestDTO.setCommand(((byte) 48));
        // The tapped position is used as an index into the stored list, so rows and list entries
        // must line up one to one.
        requestDTO.setAccount(((AccountEntry) this.facilities.get(position)).getAccount());
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        // Hide the progress bar again if the request could not be sent
        if (!AppUtils2.sendOrQueueRequest(this.fragment.getActivity(), requestDTO.toString(), false, false)) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
