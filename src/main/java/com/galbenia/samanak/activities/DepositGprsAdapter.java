/*
 * Binds account entries to swipeable rows and handles two row actions: pinning an entry to the
 * top, and editing its title and picture. generateView inflates a row and fillValues fills it.
 * fillValues also hands small listener objects this adapter and, for most, a position, and those
 * listeners call back into togglePin, showEditDialog or the host ListDepositGprs. Pin flag, pin
 * time, title and picture path live in PinDTO records keyed by the account's full number, and they
 * are mirrored on the AccountDetails entries. A pin change ends by starting a new ListDepositGprs
 * and finishing the host.
 */
package com.galbenia.samanak.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.galbenia.samanak.R;
import com.galbenia.samanak.data.DatabaseHelper;
import com.galbenia.samanak.dto.PinDTO;
import com.galbenia.samanak.ui.widgets.PersianButton;
import com.galbenia.samanak.ui.widgets.PersianEditText;
import com.galbenia.samanak.util.AccountDetails;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.AppUtils2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class DepositGprsAdapter extends BaseSwipeAdapter {
    /**
     * Holds the very list passed to the constructor. togglePin reorders it and the dialog
     * listeners write into its entries.
     */
    public List<AccountDetails> items;
    /**
     * Like the other view fields, it is reassigned by every fillValues call, so it points into the
     * row bound most recently.
     */
    TextView balanceView;
    /**
     * Also set by showEditDialog. togglePin and SaveTitleClickListener close whatever row it
     * points to at that moment.
     */
    SwipeLayout swipeLayout;
    /**
     * The owning activity. This adapter reads its resources, swipeRefresh and listView, and writes
     * its profileImage and picPath, which the edit dialog's listeners share.
     */
    final ListDepositGprs host;
    private PersianButton sendButton;
    private PersianButton uploadButton;
    private LayoutInflater inflater;
    private TextView addView;
    private TextView serviceView;
    private View deleteLayout;
    private View itemLayout;
    private RelativeLayout tgLayout;
    private TextView ibanView;
    private TextView tgView;
    private RelativeLayout balanceLayout;
    private ImageView imageView;
    private TextView favoriteView;
    private TextView iconView;
    private TextView numberView;
    private TextView nameView;

    public DepositGprsAdapter(ListDepositGprs deposit, Context context, int resource, List objects) {
        super();
        host = deposit;
        this.items = objects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Only inflates the row; all data is filled in by fillValues.
        return inflater.inflate(R.layout.deposit_list_item_gprs, parent, false);
    }

    @Override
    public void fillValues(final int position, View view) {
        swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
        // A row still swiped open is closed before new data goes in.
        if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
            swipeLayout.close();
        }
        addView = (TextView) view.findViewById(R.id.add);
        serviceView = (TextView) view.findViewById(R.id.service);
        // The flag is cleared on the first row bound, so after an auto login only that one row
        // shows the service action.
        if (AppState.autoLogin) {
            AppState.autoLogin=false;
            serviceView.setVisibility(View.VISIBLE);
        } else {
            serviceView.setVisibility(View.GONE);
        }
        favoriteView = (TextView) view.findViewById(R.id.favorite);
        deleteLayout = view.findViewById(R.id.delete_layout);
        itemLayout = view.findViewById(R.id.item_layout);
        tgLayout = (RelativeLayout) view.findViewById(R.id.deposit_list_item_layout_tg);
        ibanView = (TextView) view.findViewById(R.id.deposit_list_item_iban);
        tgView = (TextView) view.findViewById(R.id.deposit_list_item_tg);
        balanceLayout = (RelativeLayout) view.findViewById(R.id.deposit_list_item_layout_Blance);
        balanceView = (TextView) view.findViewById(R.id.deposit_list_item_Balance);
        imageView = (ImageView) view.findViewById(R.id.imgProfileitem);
        imageView.setClickable(false);
        imageView.setEnabled(false);
        iconView = (TextView) view.findViewById(R.id.icon);
        numberView = (TextView) view.findViewById(R.id.deposit_list_item_number);
        nameView = (TextView) view.findViewById(R.id.deposit_list_item_name);
        iconView.setText(items.get(position).getMobile());

        // getOwnerName holds a picture file path here. A missing or unreadable file decodes to
        // null and falls back to the default profile icon. Either way the picture is scaled to 200
        // by 200 and cut to a circle of that size.
        if (items.get(position).getOwnerName() != null) {
            imageView.setImageBitmap(null);
            Bitmap resizedBitmap = BitmapFactory.decodeFile(items.get(position).getOwnerName());
            if (resizedBitmap == null) {
                resizedBitmap = BitmapFactory.decodeResource(host.getResources(), R.mipmap.ic_profile);
            }
            Bitmap scaled = Bitmap.createScaledBitmap(resizedBitmap, 200, 200, false);
            Bitmap Scaled = ListDepositGprs.makeCircularBitmap(scaled, 200);
            imageView.setImageBitmap(Scaled);
        } else {
            Bitmap icon = BitmapFactory.decodeResource(host.getResources(), R.mipmap.ic_profile);
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(icon, 200, 200, false);
            Bitmap circularBitmap = ListDepositGprs.makeCircularBitmap(resizedBitmap, 200);
            imageView.setImageBitmap(circularBitmap);
        }
        balanceLayout.setVisibility(View.VISIBLE);
        // getCustomerName is shown as the balance, with thousands separators added by AppUtils2.
        balanceView.setText(AppUtils2.formatThousandsSeparator(String.valueOf(items.get(position).getCustomerName())));
        ibanView.setText(AppUtils2.buildIbanCode(items.get(position).getFullNumber()));
        numberView.setText(items.get(position).getFullNumber());
        nameView.setText(AppUtils2.accountTypeName(items.get(position).getAccountType()));
        tgView.setText(items.get(position).getPhone());
        // The tag has the form "fullNumber,customerName", such as "123,5000", and host.onClickItem
        // receives it through ItemClickListener.
        itemLayout.setTag(items.get(position).getFullNumber() + "," + items.get(position).getCustomerName());

        // Kind 0 shows the star off; any other kind shows it on.
        if (items.get(position).getKind() == 0) {
            favoriteView.setBackground(host.getResources().getDrawable(R.mipmap.start_off_swipe));
        } else {
            favoriteView.setBackground(host.getResources().getDrawable(R.mipmap.start_on_swipe));
        }
        // Clears the pull-to-refresh spinner whenever a row is bound.
        host.swipeRefresh.setRefreshing(false);
        swipeLayout.setClickToClose(true);
        // New listeners per bind capture this position, so each one acts on the entry shown in
        // this row at bind time.
        itemLayout.setOnClickListener(new ItemClickListener(this));
        serviceView.setOnClickListener(new ItemDetailClickListener(this, position));
        addView.setOnClickListener(new EditDialogClickListener(this, position, view));
        favoriteView.setOnClickListener(new TogglePinClickListener(this, position));


    }

    /**
     * Flips the pin of the entry at position, keeping PinDTO and AccountDetails in step. A stored
     * pin of 1 becomes 0 with time 0, and a stored pin of 0 becomes 1 with the current time. With
     * no record, or with a pin of another value, a new pinned record is built and the entry moved
     * to the front. Each successful path then starts a new ListDepositGprs and finishes the host.
     */
    final void togglePin(final int position) {

        try {
            List<PinDTO> pinDTOs = null;
            // Records are matched on the account's full number, and only the first match is used.
            pinDTOs = new DatabaseHelper(
                    SamanakApplication.getInstance().getApplicationContext()).getPinDao().queryForEq("account",
                    items.get(position).getFullNumber());
            if (pinDTOs.size() > 0 && pinDTOs.get(0).getPin() == 1) {
                pinDTOs.get(0).setPin((short) 0);
                pinDTOs.get(0).setMiliSecond(0L);
                items.get(position).setKind((short) 0);
                items.get(position).setTimestamp(0L);
                (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getPinDao()).update(pinDTOs.get(0));
                // Ascending order puts kind 0 first, so the reverse moves pinned entries to the
                // top, latest pin first.
                Collections.sort(items, new AdapterPinComparator(this));
                Collections.reverse(items);
                swipeLayout.close();
                Intent myIntentFalse = new Intent(host, ListDepositGprs.class);
                host.startActivity(myIntentFalse);
                host.finish();


            } else if (pinDTOs.size() > 0 && pinDTOs.get(0).getPin() == 0) {
                // A stored record with pin 0 is pinned with the current time as both the record's
                // and the entry's timestamp, so it sorts above older pins.
                pinDTOs.get(0).setPin((short) 1);
                Date date = new Date();
                pinDTOs.get(0).setMiliSecond(date.getTime());
                items.get(position).setTimestamp(date.getTime());
                items.get(position).setKind((short) 1);
                (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getPinDao()).update(pinDTOs.get(0));

                Collections.sort(items, new AdapterOnPinComparator(this));
                Collections.reverse(items);
                swipeLayout.close();
                Intent myIntentFalse = new Intent(host, ListDepositGprs.class);
                host.startActivity(myIntentFalse);
                host.finish();
            } else {
                // Reached with no stored record, or with a stored pin value other than 0 or 1.
                AccountDetails temp = items.get(position);

                try {
                    PinDTO pinDTO = new PinDTO();
                    pinDTO.setAccount(temp.getFullNumber());
                    pinDTO.setPin((short) 1);
                    pinDTO.setType(1);

                    Date date = new Date();

                    pinDTO.setMiliSecond(date.getTime());
                    items.get(position).setTimestamp(pinDTO.getMiliSecond());
                    items.get(position).setKind(pinDTO.getPin());

                    Collections.sort(items, new AdapterNewItemComparator(this));
                    // The entry is lifted out through a one-element list and reinserted at index
                    // 0, which shifts the entries before it down by one.
                    List<AccountDetails> item = new ArrayList<AccountDetails>();
                    item.add(items.get(position));
                    items.remove(position);
                    items.add(0, item.get(0));

                    // An empty query result means a new row is created; otherwise the record built
                    // here is passed to update.
                    if (pinDTOs.size() == 0) {
                        new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getPinDao().create(pinDTO);
                    } else {
                        (new DatabaseHelper(SamanakApplication.getInstance().getApplicationContext()).getPinDao()).update(pinDTO);
                    }
                } catch (SQLException ex) {
                    // A storage failure is only printed; the reordered list and the restart below
                    // still go ahead.
                    ex.printStackTrace();
                }

                if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    swipeLayout.close();
                }
                host.listView.invalidate();
                Intent myIntentFalse = new Intent(host, ListDepositGprs.class);
                host.startActivity(myIntentFalse);
                host.finish();
            }

        } catch (SQLException ex) {
            // A failure of the first query or of either update ends here, printed, and skips the
            // restart.
            ex.printStackTrace();
        }
    }

    /**
     * Builds a bottom-anchored dialog to edit the title (kept in getPhone) and picture path (kept
     * in getOwnerName) of the entry at position. Saving goes through SaveTitleClickListener, and a
     * new picture through RemoveItemClickListener. A long press on the picture clears it.
     */
    final void showEditDialog(final int position, View row) {
        // The clicked row's own layouts, not those of the row bound last.
        swipeLayout = (SwipeLayout) row.findViewById(R.id.swipe_layout);
        tgLayout = (RelativeLayout) row.findViewById(R.id.deposit_list_item_layout_tg);

        swipeLayout.close();
        swipeLayout.setClickToClose(true);
        // Inflated with no parent, since the dialog window hosts it.
        final View dialogView = LayoutInflater.from(host.getApplicationContext()).inflate(R.layout.prompts_dialog, null);

        dialogView.setBackground(host.getResources().getDrawable(R.drawable.rounded_white_bg));
        sendButton = (PersianButton) dialogView.findViewById(R.id.fund_amount_btn_send);
        uploadButton = (PersianButton) dialogView.findViewById(R.id.fund_amount_btn_upload);
        final PersianEditText layout_diag_edite = (PersianEditText) dialogView.findViewById(R.id.layout_diag_edite);
        // host.profileImage and host.picPath now belong to this dialog; the long-press and save
        // listeners read and reset them through the host.
        host.profileImage = (ImageView) dialogView.findViewById(R.id.imgProfile);
        // The dialog starts from this row's own picture, so saving a title keeps it.
        host.picPath = items.get(position).getOwnerName();


        layout_diag_edite.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // The phone field holds the saved title; null is shown as empty.
        if (tgLayout.getVisibility() == View.VISIBLE) {
            String mobil = items.get(position).getPhone() == null ? "" : items.get(position).getPhone();
            layout_diag_edite.setText(mobil);
            // A null or empty path, or a file that fails to decode, leaves the dialog's image as
            // laid out.
            if (items.get(position).getOwnerName() != null && !items.get(position).getOwnerName().equals("")) {
                Bitmap resizedBitmap = BitmapFactory.decodeFile(items.get(position).getOwnerName());
                if (resizedBitmap != null) {
                    Bitmap scaled = Bitmap.createScaledBitmap(resizedBitmap, 200, 200, true);
                    Bitmap Scaled = ListDepositGprs.makeCircularBitmap(scaled, 200);
                    host.profileImage.setImageBitmap(Scaled);
                }
            }
        } else {
            // The row's title area was hidden, so the field starts empty and the area stays shown
            // from now on.
            tgLayout.setVisibility(View.VISIBLE);
            layout_diag_edite.setText("");
        }

        host.profileImage.setOnLongClickListener(new ClearImageLongClickListener(this));
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(host, R.style.myDialog));
        builder.setCancelable(true);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(host.getResources().getDrawable(R.drawable.rounded_white_bg));

        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the dialog to the bottom of the screen.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        // Shown through runOnUiThread, which runs at once when already on the UI thread.
        host.runOnUiThread(new ShowDialogRunnable(this, alertDialog));

        // Both buttons act on the same position as the dialog.
        sendButton.setOnClickListener(new SaveTitleClickListener(this, position, layout_diag_edite, alertDialog));
        uploadButton.setOnClickListener(new RemoveItemClickListener(this, position));

    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

}
