/*
 * Helps an activity choose a picture, take a photo, and save a bitmap and crop it to a small
 * square icon. The two picker methods start system activities with this class's request codes, and
 * the activity reads their results. saveBitmapAndCrop writes the bitmap as a JPEG on a background
 * thread and connects the media scanner. The scanner callbacks scan the saved file and then start
 * the crop activity on the scanned URI. The crop activity writes into a media store entry whose
 * URI getCropImage returns. The path of the saved file is kept in a field that the writing thread
 * sets and the scanner callbacks read.
 */
package com.appspot.swisscodemonkeys.client;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    private static final Bitmap.CompressFormat IMAGE_FORMAT = Bitmap.CompressFormat.JPEG;
    private static final int IMAGE_QUALITY = 95;
    private static final String IMAGE_FORMAT_SUFFIX = ".jpg";

    /**
     * Request codes passed to startActivityForResult, so the activity's result handler can tell
     * which launch a result belongs to.
     */
    public static final int GET_IMAGE = 100;
    public static final int TAKE_PHOTO = 101;
    public static final int CROP = 102;

    private String filePrefix = "Image-";
    private String imageDirectory = "/Images/";
    private MediaScannerConnection mediaScannerConnection;
    private String imageFilename;
    /**
     * URI string of the media store entry that crops are written to; it is created once and
     * reused, so each crop writes over the same entry.
     */
    private String cropImage = null;

    private final Activity activity;

    public ImageUtil(Activity activity, String directory, String prefix) {
        this.activity = activity;
        imageDirectory = directory;
        filePrefix = prefix;
    }

    public void loadImageActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Get a Picture"), GET_IMAGE);
    }

    public void takePhotoActivity() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, TAKE_PHOTO);
    }
 
    /**
     * The scanner connection must exist before the thread starts, because saveImageInternal calls
     * connect on it after writing the file.
     */
    public void saveBitmapAndCrop(final Bitmap photo) {
        if (mediaScannerConnection == null) {
            mediaScannerConnection = new MediaScannerConnection(activity, client);
        }

        new Thread() {
            @Override
            public void run() {
                saveImageInternal(photo);
            }
        }.start();
    }

    /**
     * Assigned by a field initializer, which runs before the constructor body, so it is set by the
     * time saveBitmapAndCrop passes it to the connection.
     */
    private MediaScannerConnection.MediaScannerConnectionClient client =
        new MediaScannerConnection.MediaScannerConnectionClient() {
        @Override
        public void onMediaScannerConnected() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mediaScannerConnection.scanFile(imageFilename, null);
                }
            });
        }

        @Override
        public void onScanCompleted(String path, final Uri uri) {
            activity.runOnUiThread(new Runnable() {
                @Override public void run() {
                    mediaScannerConnection.disconnect();
                    // A null URI means the scan failed, so the path is cleared and no crop starts.
                    if (uri == null) {
                        Log.w("Steam", "onScanCompleted: scan failed.");
                        imageFilename = null;
                    } else {
                        cropBitmap(uri);
                    }
                }
            });
        }
    };

    private void initCropImage() {
        if (cropImage == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "Profile Icon");
            values.put(MediaStore.Images.Media.BUCKET_ID, "UserProfileIcon");
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "UserProfileIcons");
            values.put("isprivate", 1);

            cropImage = activity.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                .toString();
        }
    }

    public void cropBitmap(Uri savedUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setClassName("com.android.camera", "com.android.camera.CropImage");
        intent.setData(savedUri);
        intent.putExtra("noFaceDetection", false);

        // Equal output sizes and an equal aspect ratio ask the crop activity for a square 64 by 64
        // image, scaled to fit.
        int dim = 64;
        intent.putExtra("outputX", dim);
        intent.putExtra("outputY", dim);
        intent.putExtra("aspectX", dim);
        intent.putExtra("aspectY", dim);
        intent.putExtra("scale", true);

        initCropImage();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(cropImage));

        activity.startActivityForResult(intent, CROP);
    }

    protected void saveImageInternal(Bitmap image) {
        // The directory and prefix are joined by plain concatenation, so the directory needs
        // leading and trailing separators, as the default "/Images/" has. The name looks like
        // Image-<milliseconds>.jpg.
        String baseDir = Environment.getExternalStorageDirectory() + imageDirectory;
        File dir = new File(baseDir);
        dir.mkdirs();
        imageFilename = baseDir + filePrefix +
            String.valueOf(System.currentTimeMillis()) + IMAGE_FORMAT_SUFFIX;
        try {
            OutputStream outstream = new FileOutputStream(imageFilename);
            try {
                image.compress(IMAGE_FORMAT, IMAGE_QUALITY, outstream);
            } finally {
                outstream.close();
            }
            // Connect happens only after the stream is closed, so the scan sees the whole file; an
            // I/O error skips it, and then no scan or crop follows.
            mediaScannerConnection.connect();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getCropImage() {
        return cropImage;
    }
}
