/*
 * Reports whether every permission request result is granted.
 */
package com.syvono.starfmplus;

import android.content.pm.PackageManager;

public abstract class PermissionUtil {

    public static boolean verifyPermissions(int[] grantResults) {
        // An empty results array returns false rather than true.
        if (grantResults.length >= 1){
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
            }
        }
            return true;
    } return false;

}
}
