package com.galbenia.samanak.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.galbenia.samanak.R;

import java.util.ArrayList;
import java.util.List;

public class ShakeFragment extends Fragment {

    Spinner spinner;
    private Button submitButton;

    /**
     * Fills the spinner with three payment kinds. The stored "shake_type" preference holds the
     * index as text and defaults to "0", the first entry.
     */
    public void setupSpinner(View view) {
        spinner = (Spinner) view.findViewById(R.id.spinner2);
        List<String> l = new ArrayList<String>();
        l.add("پرداخت قبض");
        l.add("خرید شارژ");
        l.add("انتقال وجه");
        int dText = Integer.parseInt(view.getContext().getSharedPreferences("saman_gprs", Context.MODE_PRIVATE).getString(
                "shake_type", "0"));
        spinner.setSelection(dText);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, l);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


// attaching data adapter to spinner
        spinner.setAdapter(adapter);
    }

    /**
     * Looks the spinner up again so the click listener, which reads fragment.spinner, sees this
     * layout's view even if this method runs alone.
     */
    public void setupSubmitButton(View view) {
        spinner = (Spinner) view.findViewById(R.id.spinner2);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shake, container, false);

        setupSpinner(view);

        setupSubmitButton(view);


        return view;
    }


}
