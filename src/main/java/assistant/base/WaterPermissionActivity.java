/*
 * Handles one permission per request. requestPermission calls the matching hook at once when the
 * permission is already granted; otherwise it asks the system, and onRequestPermissionsResult
 * routes the answer. A grant is dispatched by permission name to an empty do-hook that subclasses
 * override, and a refusal calls dontGot. A granted permission that is not listed in doPermission
 * reaches no hook.
 */
package assistant.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：requestPermission(权限)，已有或用户允许后调用对应的doXxx()，拒绝时调用dontGot()
 */
public abstract class WaterPermissionActivity extends WaterBaseActivity {

    /**
     * One request code is shared by every request from this activity; results that carry any other
     * code are ignored.
     */
    private static final int REQUEST_PERMISSION = 100;

    protected void requestPermission(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            doPermission(permission);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array means the request was interrupted, so neither a hook nor
        // dontGot is called.
        if (requestCode != REQUEST_PERMISSION || permissions.length == 0) {
            return;
        }
        // Only the first entry is read, which matches the single-element array that
        // requestPermission sends.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            doPermission(permissions[0]);
        } else {
            dontGot();
        }
    }

    private void doPermission(String permission) {
        switch (permission) {
            case Manifest.permission.CALL_PHONE:
                doPhone();
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                doSDRead();
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                doSDWrite();
                break;
            case Manifest.permission.CAMERA:
                doCamera();
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                doAccessCoarseLocation();
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                doAccessFineLocation();
                break;
            case Manifest.permission.READ_PHONE_STATE:
                doReadPhoneState();
                break;
        }
    }

    protected void doPhone() {

    }

    protected void doSDRead() {

    }

    protected void doSDWrite() {

    }

    protected void doCamera() {

    }

    protected void doAccessCoarseLocation() {

    }

    protected void doAccessFineLocation() {

    }

    protected void doReadPhoneState() {

    }

    /**
     * 用户拒绝了权限
     */
    protected void dontGot() {

    }
}
