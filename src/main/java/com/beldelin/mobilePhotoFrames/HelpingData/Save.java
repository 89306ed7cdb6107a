/*
 * Captures a view as a bitmap and writes it to a PNG on external storage on a background thread,
 * with a progress dialog shown meanwhile. The constructor grabs the view's drawing cache,
 * doInBackground writes the file, and onPostExecute toasts the result and asks the media scanner
 * to index the file.
 */
package com.beldelin.mobilePhotoFrames.HelpingData;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Save extends AsyncTask<Void, Void, String>
{
    private ProgressDialog progressDialog;
    private Bitmap imageToSave;
    private int height = 0;
    private int width = 0;
    private View imageView;
    private File fileTosave;

    public Save(View imageView, int width, int height)
    {
        this.imageView = imageView;
        // The drawing cache must be enabled before getDrawingCache so the view renders into a
        // bitmap; this runs in the constructor, on the caller's thread, before execute.
        imageView.setDrawingCacheEnabled(true);
        // The capture is resized to the requested size; for example, a 720x720 cache with width
        // and height of 1080 gives a 1080x1080 PNG.
        imageToSave = Bitmap.createScaledBitmap(imageView.getDrawingCache(), width, height, false);
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog = new ProgressDialog(imageView.getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Saving...");
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Void... params)
    {
        File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Mobile Photo Frames");
        // mkdir creates only the last directory level.
        if (!myDir.exists())
            myDir.mkdir();
        // Names the file after the current time in milliseconds, so successive saves get distinct
        // names.
        fileTosave = new File(myDir, System.currentTimeMillis() + ".png");

        try
        {
            FileOutputStream out = new FileOutputStream(fileTosave);
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return "Image Saved Successfully";
        }
        catch (IOException e)
        {
            // The exception message becomes the toast text in onPostExecute.
            return e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String result)
    {
        progressDialog.dismiss();
        Toast.makeText(imageView.getContext(), result, Toast.LENGTH_LONG).show();
        // The broadcast is sent whether or not the write succeeded.
        imageView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileTosave)));
        imageView.setDrawingCacheEnabled(false);
    }
}
