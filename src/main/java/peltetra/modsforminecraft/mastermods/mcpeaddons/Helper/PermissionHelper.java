/*
 * Wraps one runtime permission request. The factory turns the storage type into write and read
 * external storage, or else uses the given permission alone. It then runs the callback at once
 * when all of them are granted, or asks for them with REQUEST_CODE. The returned helper must
 * receive the later answer through onRequestPermissionsResult, which runs the callback only if the
 * code and the permission list match its own and every result is granted.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for a permission and runs the callback once it is granted: at once when it already is,
 * else when MainActivity hands it the granted result.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 101;

    public interface PermissionAffirmativeCallback {
        void onPermissionConfirmed();
    }

    private final String[] permissions;
    private final PermissionAffirmativeCallback callback;

    private PermissionHelper(String[] permissions, PermissionAffirmativeCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }

    public static PermissionHelper permissionHelper(String permissionType, Activity activity, PermissionAffirmativeCallback callback) {
        String[] permissions = PermissionType.STORAGE.equals(permissionType)
                ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                : new String[]{permissionType};
        PermissionHelper helper = new PermissionHelper(permissions, callback);
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // As soon as one permission is missing, the whole set is requested, already
                // granted ones included, and the callback waits for the answer.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                return helper;
            }
        }
        callback.onPermissionConfirmed();
        return helper;
    }

    /**
     * Runs the callback when the answer to this helper's request grants every permission.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Arrays.equals needs the same order and length, so an answer to a different permission
        // set under the same code is ignored.
        if (requestCode != REQUEST_CODE || !java.util.Arrays.equals(permissions, this.permissions)) {
            return;
        }
        // A single denial drops the callback, and nothing else is reported to the caller.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callback.onPermissionConfirmed();
    }
}
