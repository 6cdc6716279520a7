/*
 * Builds the storage permission set for the device's API level, checks whether all of it is
 * granted and requests it. A request takes one of two paths. On first use it stores an asked flag
 * and shows the system prompt. Once a rationale is due or the flag is set, it shows a dialog
 * instead, whose positive button runs the caller's callback and then opens this app's settings
 * details screen.
 */
package com.zenneza.diyemoji.emojisticker.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.amazic.ads.util.AppOpenManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.utils.widget.showDialog

object PermissionUtils {

    /**
     * Built once when the object loads. API 33 and up gets READ_MEDIA_IMAGES only. Lower levels
     * get READ_EXTERNAL_STORAGE, plus WRITE_EXTERNAL_STORAGE below API 30, so API 29 yields two
     * entries and API 31 yields one.
     */
    private val storagePermissionsToRequest = ArrayList<String>().apply {
        add(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun isStoragePermissionGranted(context: Context): Boolean {
        // A single denied entry makes the result false, and the list always holds at least one
        // entry.
        return storagePermissionsToRequest.all {
            context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The outcome of the system prompt arrives in the activity's permission result callback under
     * requestCode. onGotoSettings runs only if the user presses the settings dialog's button.
     */
    fun requestStoragePermission(activity: Activity, requestCode: Int = 1000, onGotoSettings: () -> Unit = {}) {
        requestPermissions(
            activity,
            storagePermissionsToRequest.toTypedArray(),
            requestCode = requestCode
        ) {
            onGotoSettings()
        }
    }

    private fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int = 1000,
        onGoToSettings: () -> Unit
    ) {
        // A rationale is due only after the user has denied a permission before; once denied for
        // good the system shows none, but the app has asked before. In both cases the user is
        // pointed to the settings screen instead of the system prompt.
        val showRationaleCheck = permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        } || LocalStorageUtils.readData(activity, "KEY_STORAGE_PERMISSION_ASKED") == true
        if (showRationaleCheck) {
            showGotoSettingDialog(activity) {
                onGoToSettings()
            }
        } else {
            // The flag is written before the prompt, so every later call takes the settings dialog
            // path, whatever the user answered.
            LocalStorageUtils.writeData(activity, "KEY_STORAGE_PERMISSION_ASKED", true)
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    private fun showGotoSettingDialog(activity: Activity, onGoToSettings: () -> Unit) {
        activity.showDialog(
            title = activity.getString(R.string.Grant_Permission),
            msg = activity.getString(R.string.Please_grant_all_permissions),
            positiveMsg = activity.getString(R.string.Go_to_setting),
            positiveCallback = {
                onGoToSettings()
                goToSetting(activity)
            }
        )
    }

    private fun goToSetting(activity: Activity) {
        // Called on the AppOpenManager instance for this activity's class before the app is left
        // for the settings screen.
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity::class.java)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme with this app's package name opens the details page of this app
        // rather than a general settings list.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
