// Stand-in for TakePhoto (org.devio.takephoto, not served): picks or captures an image and crops it.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Starts the system picker or camera; the returned image is cropped to the options' aspect and
 * size, compressed as configured, and written as JPEG to the output file.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_PICK = 1001;
    public static final int REQUEST_CAPTURE = 1002;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    /**
     * The options are dropped: the system picker is always used and rotation is never corrected,
     * unlike TakePhoto.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored, so no progress dialog appears while compressing,
        // unlike TakePhoto.
        this.compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.takeCancel();
            return;
        }
        try {
            Bitmap source;
            if (requestCode == REQUEST_PICK) {
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    source = BitmapFactory.decodeStream(in);
                }
            } else {
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail in the data
                // extra, so captures are cropped from that; TakePhoto has the camera write the
                // full picture to a file.
                source = (Bitmap) data.getExtras().get("data");
            }
            if (source == null) {
                listener.takeFail(TResult.of(null), "The image cannot be read");
                return;
            }
            writeJpeg(crop(source), outPutUri.getPath());
            listener.takeSuccess(TResult.of(TImage.of(outPutUri.getPath())));
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), e.getMessage());
        }
    }

    /**
     * Cuts the centre with no crop screen, whereas TakePhoto lets the user choose the region.
     */
    private Bitmap crop(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (cropOptions.aspectX > 0 && cropOptions.aspectY > 0) {
            if (width * cropOptions.aspectY > height * cropOptions.aspectX) {
                width = height * cropOptions.aspectX / cropOptions.aspectY;
            } else {
                height = width * cropOptions.aspectY / cropOptions.aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (cropOptions.outputX > 0 && cropOptions.outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, cropOptions.outputX, cropOptions.outputY, true);
        }
        return cropped;
    }

    private void writeJpeg(Bitmap bitmap, String path) throws IOException {
        int quality = 100;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compressConfig != null && bytes.size() > compressConfig.maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bytes.writeTo(out);
        }
    }
}
