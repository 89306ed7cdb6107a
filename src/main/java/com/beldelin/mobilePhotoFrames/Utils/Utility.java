/*
 * Requests one runtime permission through ActivityCompat with request code 1.
 */
package com.beldelin.mobilePhotoFrames.Utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class Utility
{
    /**
     * Asks the user for the given permission.
     */
    public static void checkPermissionContects(Activity activity, String permission)
    {
        // The answer reaches the activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
    }
}
