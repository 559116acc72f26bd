package com.galbenia.samanak.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.albinmathew.photocrop.cropoverlay.a.a_2;
import com.galbenia.samanak.R;
import com.galbenia.samanak.util.AppUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a picture from the camera (extra ACTION "action-camera") or the gallery (any other
 * ACTION), shows it under a square crop frame and saves the part inside the frame as a PNG in the
 * app's files folder. The result is RESULT_OK with the file's path in "image-path",
 * RESULT_CANCELED when the user backs out, or RESULT_FIRST_USER with a message in "error_msg".
 */
public class ImageCropActivity extends ThemeAppCompactActivity {
    private static final int REQUEST_IMAGE = 1;

    ImageView photoView;
    View cropOverlay;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(SamanakApplication.getInstance().getThemeForTime());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        photoView = (ImageView) findViewById(R.id.iv_photo);
        cropOverlay = findViewById(R.id.crop_overlay);
        findViewById(R.id.sendBtn).setOnClickListener(new ImageCropSaveListener(this));
        findViewById(R.id.cancelBtn).setOnClickListener(new ImageCropCancelListener(this));

        if (savedInstanceState != null) {
            // Recreated: the picture, if one was loaded, was kept in the cache folder.
            if (savedInstanceState.getBoolean("had-bitmap")) {
                bitmap = BitmapFactory.decodeFile(new File(getCacheDir(), "crop_source.png").getPath());
                if (bitmap == null) {
                    finishWithError("تصویر خوانده نشد");
                    return;
                }
                photoView.setImageBitmap(bitmap);
            }
            return;
        }

        Intent source = "action-camera".equals(getIntent().getStringExtra("ACTION"))
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(source, REQUEST_IMAGE);
        } catch (ActivityNotFoundException e) {
            finishWithError("برنامه‌ای برای گرفتن تصویر پیدا نشد");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("had-bitmap", bitmap != null);
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(new File(getCacheDir(), "crop_source.png"));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            cancelCrop();
            return;
        }
        bitmap = null;
        try {
            if (data.getData() != null) {
                // The gallery hands back a content uri.
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else {
                // The camera, given no output file, hands back a small bitmap in "data".
                bitmap = (Bitmap) data.getExtras().get("data");
            }
        } catch (Exception e) {
        }
        if (bitmap == null) {
            finishWithError("تصویر خوانده نشد");
            return;
        }
        photoView.setImageBitmap(bitmap);
    }

    /**
     * The frame's edges follow the overlay view. Its rectangle is mapped from the photo view to the
     * bitmap through the inverse of the image matrix, and the part of it that lies on the bitmap
     * is saved.
     */
    final void saveCrop() {
        a_2.LEFT.a(cropOverlay.getLeft());
        a_2.TOP.a(cropOverlay.getTop());
        a_2.RIGHT.a(cropOverlay.getRight());
        a_2.BOTTOM.a(cropOverlay.getBottom());
        RectF frame = new RectF(new CropImageBoundsProvider(this).getImageBounds());
        Matrix viewToBitmap = new Matrix();
        photoView.getImageMatrix().invert(viewToBitmap);
        viewToBitmap.mapRect(frame);
        Rect crop = new Rect();
        frame.round(crop);
        if (!crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            finishWithError("قاب برش روی تصویر نیست");
            return;
        }
        // idx and the time keep one row's picture from overwriting another's.
        File file = new File(getFilesDir(), "profile_" + getIntent().getIntExtra("idx", 0) + "_"
                + AppUtils2.timestampForFileName() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height())
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            finishWithError("ذخیره تصویر ممکن نشد");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("image-path", file.getAbsolutePath()));
        finish();
    }

    final void cancelCrop() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishWithError(String message) {
        setResult(RESULT_FIRST_USER, new Intent().putExtra("error_msg", message));
        finish();
    }
}
