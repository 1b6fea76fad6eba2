/*
 * Returns true when a runtime permission is already granted. Otherwise it starts the system
 * request and returns false; the user's answer arrives later in the Activity's
 * onRequestPermissionsResult, tagged with REQUEST_CODE.
 */
package utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限检查，未授予时发起申请
 */
public class PermissionsUtils {

    public static final int REQUEST_CODE = 100;

    public static boolean checkPermissions(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return false;
    }
}
