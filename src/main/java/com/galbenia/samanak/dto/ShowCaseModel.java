package com.galbenia.samanak.dto;

import android.view.View;

/**
 * One step of a help tour: the text to show and the view it points at, as
 * AppUtils2.showShowcaseTour reads them.
 */
public class ShowCaseModel {

    private String text;

    private View view;

    public String getText() {
        return text;
    }

    public View getView() {
        return view;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setView(View view) {
        this.view = view;
    }
}
