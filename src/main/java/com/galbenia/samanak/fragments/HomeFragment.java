package com.galbenia.samanak.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbenia.samanak.R;
import com.galbenia.samanak.ResideMenu.SideMenu;
import com.galbenia.samanak.activities.Login;

public class HomeFragment extends Fragment {

    private View rootView;
    private SideMenu menu;

    /**
     * Fetches the side menu from the host activity. The cast means this fragment must only be
     * attached to a Login activity.
     */
    private void loadMenu() {
        menu = ((Login) getActivity()).getResideMenu();
    }


    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle bundle) {
        rootView = mInflater.inflate(R.layout.home, mContainer, false);
        loadMenu();
        return rootView;
    }
}
