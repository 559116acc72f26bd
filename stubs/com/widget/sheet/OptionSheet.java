/*
 * Builder.show packs the cancel title, the other titles and the touch-outside flag into fragment
 * arguments, and onCreateDialog builds from them a bottom-anchored column of buttons, each tagged
 * with its index and the cancel button with -1. A click records whether cancel was pressed before
 * it dismisses the sheet. The onDismiss callback reports that flag, which stays true when back or
 * an outside touch closes the sheet. Buttons other than cancel are then reported by index.
 */
package com.widget.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the action-sheet library that no registry serves: a dialog at the bottom of the
 * screen with a column of buttons and a cancel button under them. It takes the theme of the
 * activity that shows it. Built with createBuilder(...)...show().
 */
public class OptionSheet extends DialogFragment implements View.OnClickListener {
    private static final String CANCEL_TITLE = "cancel_title";
    private static final String OTHER_TITLES = "other_titles";
    private static final String CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_on_touch_outside";

    private OptionSheetListener listener;
    private boolean cancelled = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public String[] getOtherButtonTitles() {
        return getArguments().getStringArray(OTHER_TITLES);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        int gap = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(gap, gap, gap, gap);
        String[] titles = getOtherButtonTitles();
        for (int k = 0; k < titles.length; k++)
            column.addView(button(context, titles[k], k));
        Button cancel = button(context, getArguments().getString(CANCEL_TITLE), -1);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = gap;
        column.addView(cancel);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(column);
        dialog.setCanceledOnTouchOutside(getArguments().getBoolean(CANCELABLE_ON_TOUCH_OUTSIDE));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private Button button(Context context, String title, int index) {
        Button button = new Button(context);
        button.setText(title);
        button.setTag(index);
        button.setOnClickListener(this);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** A button closes the sheet; any but cancel is then reported by its index. */
    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        cancelled = index < 0;
        dismiss();
        if (index >= 0 && listener != null)
            listener.onOtherButtonClick(this, index);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null)
            listener.onDismiss(this, cancelled);
    }

    /** Collects the settings of a sheet and shows it. */
    public static class Builder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private String cancelTitle;
        private String[] otherTitles = new String[0];
        private boolean cancelableOnTouchOutside = true;
        private String tag = "actionSheet";
        private OptionSheetListener listener;

        Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        /** The fragment tag, read back with getTag(). */
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setListener(OptionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public OptionSheet show() {
            Bundle args = new Bundle();
            args.putString(CANCEL_TITLE, cancelTitle);
            args.putStringArray(OTHER_TITLES, otherTitles);
            args.putBoolean(CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside);
            OptionSheet sheet = (OptionSheet) Fragment.instantiate(context, OptionSheet.class.getName(), args);
            sheet.listener = listener;
            sheet.show(fragmentManager, tag);
            return sheet;
        }
    }
}
