package com.galbenia.samanak.card;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbenia.samanak.R;

public class CardViewActivity extends Activity {
    TextView nameView;
    TextView ageView;
    ImageView photoView;

    /**
     * Shows a fixed sample name, age and photo. The view ids must exist in cardview_activity, or
     * findViewById returns null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardview_activity);

        nameView = (TextView)findViewById(R.id.person_name);
        ageView = (TextView)findViewById(R.id.person_age);
        photoView = (ImageView)findViewById(R.id.person_photo);

        nameView.setText("Jane Doe");
        ageView.setText("23 years old");
        photoView.setImageResource(R.drawable.ic_launcher);
    }
}
