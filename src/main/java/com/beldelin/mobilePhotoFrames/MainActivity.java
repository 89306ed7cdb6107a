/*
 * Start screen that gets a photo from the gallery or the camera, sends it through a crop step and
 * then opens the editor. Both buttons launch with REQUEST_IMAGE_CAPTURE, so the static
 * galleryBoolean and cameraBoolean flags, set just before launching, decide which branch of
 * onActivityResult handles the result. Each branch starts a UCrop activity that writes to a new
 * cache file. The crop result arrives under UCrop.REQUEST_CROP and is decoded into the static
 * imageBitmap before ActivityEditor starts. onCreate also asks for storage and camera permissions
 * and loads a banner ad and an interstitial ad.
 */
package com.beldelin.mobilePhotoFrames;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.beldelin.mobilePhotoFrames.Utils.Utility;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class MainActivity extends AppCompatActivity {

    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * selectedImage holds the gallery pick; image_selected_Uri holds the cropped output.
     */
    Uri selectedImage, image_selected_Uri;
    /**
     * Shared by the gallery and camera intents; the two flags, not this code, tell their results
     * apart.
     */
    private final int REQUEST_IMAGE_CAPTURE = 1;
    private String mCurrentPhotoPath;
    /**
     * Set by dispatchTakePictureIntent and read when the camera returns, because the capture is
     * written to this URI rather than returned in the intent data.
     */
    public Uri photoURI;
    /**
     * Set as a pair, one true and one false, right before each launch.
     */
    public static boolean galleryBoolean, cameraBoolean;
    /**
     * Static so the decoded picture outlives this activity's result handling and is reachable from
     * other classes.
     */
    public static Bitmap imageBitmap;
    public static InterstitialAd fbIntsAd;
    CardView BTN_Gallery, BTN_Camera, BTN_Share;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StartAppSDK.init(MainActivity.this, "YOUR_STARTAPP_APP_ID", false);

        BTN_Gallery = findViewById(R.id.btn_gallery);
        BTN_Camera = findViewById(R.id.btn_camera);
        BTN_Share = findViewById(R.id.btn_share);

        // Permissions are requested here and again on each button tap if still missing. A tap made
        // while the permission is missing only asks for it and launches nothing, so the user taps
        // again after granting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Utility.checkPermissionContects(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Utility.checkPermissionContects(MainActivity.this, Manifest.permission.CAMERA);
        }
        BTN_Gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Utility.checkPermissionContects(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                } else {
                    // The flags must be set before the launch, because onActivityResult reads them
                    // to route the shared request code.
                    galleryBoolean = true;
                    cameraBoolean = false;
                    pickImageFromGallery();
                }

            }
        });
        BTN_Camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Utility.checkPermissionContects(MainActivity.this, Manifest.permission.CAMERA);
                } else {

                    galleryBoolean = false;
                    cameraBoolean = true;
                    dispatchTakePictureIntent();
                }
            }
        });
        com.facebook.ads.AdView adView = new AdView(this, getString(R.string.fbBannerAd), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
        ins();
    }


    /**
     * FaceBook Interstitial Ad
     */
    private void ins() {
        // Instantiate an InterstitialAd object.
        fbIntsAd = new InterstitialAd(this, getString(R.string.fbInterstiitalAd));
        // Set listeners for the Interstitial Ad
        fbIntsAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                // Reloading on dismiss starts loading a new interstitial for the next display; a
                // failed load is only logged.
                fbIntsAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        fbIntsAd.loadAd();

    }

    private void pickImageFromGallery() {
        //Intent to pick image
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File

        }
        // Continue only if the File was successfully created
        if (photoFile == null) {
            return;
        }
        // The authority must match a FileProvider declared with that name for this package, or
        // getUriForFile throws IllegalArgumentException.
        photoURI = FileProvider.getUriForFile(this
                , getApplicationContext().getPackageName() + ".fileprovider", photoFile);
        takePictureIntent.putExtra("return-data", true);
        // EXTRA_OUTPUT makes the camera write the full-size picture to photoURI. Camera apps often
        // return null data in that case, which is why the camera branch below does not test data.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when external storage is unavailable; createTempFile
        // then falls back to the default temporary directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save the file path
        mCurrentPhotoPath = image.getAbsolutePath();

        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result: the intent must carry the picked content URI, so a null intent is
        // skipped.
        if ((galleryBoolean) && requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && data != null) {
            selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            // This reads the MediaStore DATA column. The resulting picturePath is never used
            // afterwards. A null or empty query result is skipped.
            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                }
                c.close();
            }
            // This bitmap is replaced later by the cropped one. If decoding fails, the stack trace
            // is printed and the crop still starts from the URI.
            imageBitmap = null;
            try {
                imageBitmap = getBitmapFromUri(selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Crop the picked image
            String destinationFileName = UUID.randomUUID().toString() + ".jpeg";
            UCrop.of(selectedImage,
                    Uri.fromFile(new File(getCacheDir(), destinationFileName)))

                    .start(MainActivity.this);
        }


        // Camera result: works from photoURI set at launch instead of the intent data.
        if ((cameraBoolean) && requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            imageBitmap = null;
            try {
                imageBitmap = getBitmapFromUri(photoURI);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Crop the captured image
            String destinationFileName = UUID.randomUUID().toString() + ".jpeg";
            UCrop.of(photoURI,
                    Uri.fromFile(new File(getCacheDir(), destinationFileName)))

                    .start(MainActivity.this);
        }

        //UCrop Constant
        if (requestCode == UCrop.REQUEST_CROP && resultCode != UCrop.RESULT_ERROR && data != null) {
            image_selected_Uri = UCrop.getOutput(data);

            try {
                imageBitmap = getBitmapFromUri(image_selected_Uri);

                // Open the editor with the cropped image
                Intent intent = new Intent(MainActivity.this, ActivityEditor.class);
                startActivity(intent);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Checked for every request code. UCrop.getError reads the error carried by the intent,
        // and when there is none a generic toast is shown instead.
        if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(MainActivity.this, "" + cropError.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "UnExpected Error", Toast.LENGTH_SHORT).show();

            }
        }


    }


    /**
     * Opens the URI read-only and decodes the whole image at full resolution. A null decode result
     * becomes an IOException naming the URI; on success both handles are closed before the bitmap
     * is returned.
     */
    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
        // decodeFileDescriptor returns null when the content can't be decoded; that is thrown as
        // an IOException, after the stream and the descriptor are closed.
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        if (image == null) {
            fileOutputStream.close();
            parcelFileDescriptor.close();
            throw new IOException("Can't decode " + uri);
        }
        image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
        parcelFileDescriptor.close();
        return image;
    }


}
