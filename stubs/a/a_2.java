package a;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Stand-in for the rating-dialog library that no registry serves: asks for one to five stars once
 * the app has been opened often enough. A high rating opens the app's store page; a low one goes
 * to the negative-rating listener, or else to a mail to the support address. After a rating it is
 * not shown again.
 */
public class a_2 implements DialogInterface.OnClickListener {
    private static final String PREFS = "rating_dialog";
    private static final String LAUNCHES = "launches";
    private static final String DISABLED = "disabled";

    private final Context context;
    private final String supportEmail;
    private String rateText = "";
    private String title = "";
    private boolean forceMode;
    private int upperBound = 3;
    private c negativeListener;
    private d reviewListener;
    private RatingBar ratingBar;

    public a_2(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    /** The question under the title. */
    public a_2 b(String rateText) {
        this.rateText = rateText;
        return this;
    }

    public a_2 a(String title) {
        this.title = title;
        return this;
    }

    /** When true every rating, low or high, opens the store page. */
    public a_2 a(boolean forceMode) {
        this.forceMode = forceMode;
        return this;
    }

    /** Ratings up to this many stars count as low. */
    public a_2 b(int upperBound) {
        this.upperBound = upperBound;
        return this;
    }

    public a_2 a(c listener) {
        negativeListener = listener;
        return this;
    }

    public a_2 a(d listener) {
        reviewListener = listener;
        return this;
    }

    /** Counts this launch and shows the dialog once the count reaches launches, unless rated. */
    public void a(int launches) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt(LAUNCHES, 0) + 1;
        prefs.edit().putInt(LAUNCHES, count).apply();
        if (count < launches || prefs.getBoolean(DISABLED, false))
            return;
        TextView question = new TextView(context);
        question.setText(rateText);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(question);
        content.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** OK: acts on the stars given and stops asking. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        int stars = (int) ratingBar.getRating();
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(DISABLED, true).apply();
        try {
            if (forceMode || stars > upperBound)
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            else if (negativeListener != null)
                negativeListener.a(stars);
            else
                context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
        } catch (ActivityNotFoundException e) {
            // no store or mail app on this device
        }
        if (reviewListener != null)
            reviewListener.a(stars);
    }
}
