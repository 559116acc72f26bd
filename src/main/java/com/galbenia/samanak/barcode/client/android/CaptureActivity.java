package com.galbenia.samanak.barcode.client.android;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galbenia.samanak.R;
import com.galbenia.samanak.activities.CardBillShow;
import com.galbenia.samanak.activities.DepositBillShow;
import com.galbenia.samanak.activities.ThemeActivity;
import com.galbenia.samanak.activities.nologin.bill.BillPaymentNoLoginShow;
import com.galbenia.samanak.util.AppState;
import com.galbenia.samanak.util.ChequeValidator;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * The bill barcode scanner. It shows the camera preview and decodes each preview frame with the
 * ZXing core. A valid bill goes on to the confirmation screen of the service that opened the
 * scanner (AppState.selectedIndex: 0 deposit, 1 card, 2 without login), with the same extras the
 * code entry screens send, the card or deposit being AppState.mobileNumber.
 */
public class CaptureActivity extends ThemeActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback {

    Camera camera;
    final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape keeps the preview frames upright, so the bars of a bill lie across the rows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.capture);
        SurfaceView preview = (SurfaceView) findViewById(R.id.preview_view);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Frames are NV21, so the first width * height bytes are the luminance. A frame without a
     * barcode, or with one that is not a valid bill, leaves the scanner waiting for the next.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
                size.height, 0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        } finally {
            reader.reset();
        }

        // A bill barcode holds 26 digits: the bill id, then the payment id, 13 digits each with
        // leading zeros, which are dropped as the entry screens drop them.
        String text = result.getText();
        if (!text.matches("\\d{26}")) {
            return;
        }
        String billCode = String.valueOf(Long.parseLong(text.substring(0, 13)));
        String payCode = String.valueOf(Long.parseLong(text.substring(13)));
        ChequeValidator validator = new ChequeValidator(billCode, payCode);
        if (validator.validate() != ChequeValidator.VALID) {
            return;
        }
        camera.setPreviewCallback(null);

        Class<?> next = AppState.selectedIndex == 0 ? DepositBillShow.class
                : AppState.selectedIndex == 1 ? CardBillShow.class : BillPaymentNoLoginShow.class;
        Intent i = new Intent(this, next);
        i.putExtra("card", AppState.mobileNumber);
        i.putExtra("amount", String.valueOf(validator.getDateMillis()));
        i.putExtra("type", Integer.parseInt(validator.getControlDigit()));
        i.putExtra("billCode", billCode);
        i.putExtra("payCode", payCode);
        startActivity(i);
        finish();
    }
}
