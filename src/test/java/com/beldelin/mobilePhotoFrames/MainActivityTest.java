/*
 * Robolectric tests for the start screen and its route into the editor: picking from the gallery
 * or taking a camera photo, cropping it in uCrop's real activity, and opening ActivityEditor with
 * the result in MainActivity.imageBitmap. A small content provider registered under the media
 * store authority serves one file, so the gallery path reads that file, while the camera path
 * writes the photo where MainActivity asked the camera to. Other tests check the start screen, the
 * storage permission request and both crop error messages.
 */
package com.beldelin.mobilePhotoFrames;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditor;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.beldelin.mobilePhotoFrames.EditorJob.ActivityEditorTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics let bitmaps really be encoded and decoded, which writePicture and uCrop's image
 * loading rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** Stands in for the phone's media store: one picture, 120 x 80. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; pickFromGallery sets it before
         * registering the provider.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection as its columns and gets one row holding
            // only the file path, whatever the URI or selection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same file, read-only.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Reports PNG for every URI, even when the file is the text file of the error test.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void writePicture(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        // A blank 120 x 80 picture; PNG is lossless, so the quality of 100 has no effect.
        Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Runs the crop request that MainActivity started through uCrop's activity, taps its crop
     * button once the picture has loaded, and hands the result back.
     */
    private static void crop(MainActivity activity) throws Exception {
        // Takes the request that MainActivity started and checks that it carries uCrop's request
        // code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        // Builds uCrop's real activity from MainActivity's own intent.
        final UCropActivity cropActivity = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        final UCropView cropView = cropActivity.findViewById(com.yalantis.ucrop.R.id.ucrop);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either the picture has loaded, or uCrop gave up and finished, as it does for a
                // file that is no image.
                return cropActivity.isFinishing() || cropView.getCropImageView().getDrawable() != null;
            }
        });
        // The crop menu item is pressed only while uCrop is still open; an activity that has
        // already finished holds its error result.
        if (!cropActivity.isFinishing())
            cropActivity.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cropActivity.isFinishing();
            }
        });
        // Hands uCrop's result code and intent back to MainActivity as its activity result.
        shadowOf(activity).receiveResult(request.intent, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
    }

    /** Starts MainActivity and picks the media store's one picture, this file, from the gallery. */
    private static MainActivity pickFromGallery(File picture) {
        // Granting both permissions up front keeps the click from turning into a permission
        // request.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MediaProvider.picture = picture;
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The returned URI names image 1, but the provider ignores the id and serves its one file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        return activity;
    }

    private static void assertEditorOpened(MainActivity activity) {
        // The crop request was already taken from the queue, so the next started activity must be
        // the editor.
        assertEquals(ActivityEditor.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The crop kept the 120 x 80 size of the written picture.
        assertEquals(120, MainActivity.imageBitmap.getWidth());
        assertEquals(80, MainActivity.imageBitmap.getHeight());
    }

    @Test
    public void startScreenShowsButtonsAndBannerAndAsksPermissions() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.btn_gallery));
        assertNotNull(activity.findViewById(R.id.btn_camera));
        assertNotNull(activity.findViewById(R.id.btn_share));
        // The banner container gets exactly one child view.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
        // The first permission requested at start is the camera.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void galleryWithoutPermissionAsksForIt() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Storage is revoked after start, so the gallery click finds it missing and asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_gallery).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // Robolectric records the permission request as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void galleryPicturePassesThroughCropIntoEditor() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        writePicture(picture);
        MainActivity activity = pickFromGallery(picture);
        crop(activity);
        assertEditorOpened(activity);
    }

    @Test
    public void galleryPickThatIsNoImageEndsInCropErrorNotCrash() throws Exception {
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        FileOutputStream out = new FileOutputStream(notes);
        // Plain text bytes, so uCrop cannot decode them as a picture.
        out.write("not a picture".getBytes());
        out.close();
        MainActivity activity = pickFromGallery(notes);
        crop(activity);
        // The error toast names the file's path.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(notes.getPath()));
    }

    @Test
    public void cameraPhotoPassesThroughCropIntoEditor() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture request must tell the camera to write to MainActivity's photoURI.
        assertEquals(activity.photoURI, capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Writes the picture where the camera would, in the app's pictures folder under the URI's
        // last segment.
        File photo = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), activity.photoURI.getLastPathSegment());
        writePicture(photo);
        // No result data, because the photo is already at EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop(activity);
        assertEditorOpened(activity);
    }

    @Test
    public void cropErrorWithoutMessageShowsGenericOne() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // An empty intent carries no error, so MainActivity falls back to its generic message.
        activity.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, new Intent());
        assertEquals("UnExpected Error", ShadowToast.getTextOfLatestToast());
    }
}
