/*
 * Wraps XXPermissions requests: one asks for all-files storage access, the other for legacy
 * storage read and write plus the camera. Both pass the outcome to the caller's
 * OnPermissionCallback.
 */
package com.solvodor.scanner.utils

import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object PermissionsUtils {

    /**
     * 申请SD读写权限
     */
    fun permissionsSD(context: Context, callback: OnPermissionCallback) {
        // MANAGE_EXTERNAL_STORAGE is the all-files access permission, granted on a system settings
        // page rather than in a dialog.
        XXPermissions.with(context)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(callback)
    }

    /**
     * 申请SD读写和相机权限
     */
    fun permissionsSDAndCamera(context: Context, callback: OnPermissionCallback) {
        XXPermissions.with(context)
            .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
            .request(callback)
    }
}
