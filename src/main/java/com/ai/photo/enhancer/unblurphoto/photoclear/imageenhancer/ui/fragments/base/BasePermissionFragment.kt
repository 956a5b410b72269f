/*
 * Decides which runtime permissions the app needs for storage and for camera use on the running
 * Android version, checks whether they are granted, and asks for them. Both request methods follow
 * the same path: store the caller's callback in the shared permissionCallback field, return at
 * once if everything is already granted, and otherwise read a per-request counter from
 * AppPreferences. The counter selects the next step. On the first two asks the system permission
 * prompt is launched. After that a dialog is shown instead. All result launchers are registered
 * while the fragment is being constructed, which registerForActivityResult requires.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import l7.DialogCancelListener
import l7.PermissionDialogListener
import l7.PermissionResultCallback
import n6.ClickNoOpListener
import preferences.AppPreferences

open class BasePermissionFragment : BaseNavFragment() {
    companion object {
        const val DEFAULT_PERMISSION_CODE = 0
    }

    override fun onBackPress() {}

    /**
     * Nothing is built until preferences is first read. The cast throws ClassCastException if the
     * result is not an AppPreferences.
     */
    val preferencesLazy: Lazy<AppPreferences> =
        lazy { ClickNoOpListener(2).invoke() as AppPreferences }
    /**
     * Worked out once, at construction, from the device's SDK level. API 33 and up gives
     * READ_MEDIA_IMAGES. API 30 to 32 gives READ_EXTERNAL_STORAGE. On API 29 the list is
     * READ_EXTERNAL_STORAGE plus WRITE_EXTERNAL_STORAGE.
     */
    val storagePermissions =
        // API 33 and above
        (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                READ_MEDIA_IMAGES,
            ).toMutableList()
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // API 30 to 32
            arrayOf(
                READ_EXTERNAL_STORAGE,
            ).toMutableList()
        } else {
            // API 29 and below
            arrayOf(
                READ_EXTERNAL_STORAGE,
            ).toMutableList()
        }).apply {
            // Only the below-R branch is ever extended here, so the two READ_EXTERNAL_STORAGE
            // branches differ only by this append.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                add(
                    WRITE_EXTERNAL_STORAGE,
                )
            }
        }.toTypedArray()

    /**
     * Same levels as storagePermissions with CAMERA added. On API 28, for example, it holds
     * READ_EXTERNAL_STORAGE, CAMERA and WRITE_EXTERNAL_STORAGE.
     */
    val cameraPermissions =
        (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                READ_MEDIA_IMAGES,
                CAMERA,
            ).toMutableList()
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            arrayOf(
                READ_EXTERNAL_STORAGE,
                CAMERA,
            ).toMutableList()
        } else {
            arrayOf(
                READ_EXTERNAL_STORAGE,
                CAMERA,
            ).toMutableList()
        }).apply {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                add(
                    WRITE_EXTERNAL_STORAGE,
                )
            }
        }.toTypedArray()

    /**
     * The null initializer must stay above the init block. Kotlin runs initializers and init
     * blocks in declaration order, so a later initializer would wipe out the launcher that init
     * assigns.
     */
    var storagePermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Both request methods share this field, so the most recent request's callback replaces any
     * earlier one.
     */
    var permissionCallback: ((Boolean) -> Unit)? = null

    /**
     * Registered as a property initializer, so it already exists when the init block below copies
     * it into cameraPermissionLauncher.
     */
    val cameraRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 0))

    val mediaPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 1))

    init {
        // Both launchers are registered with the fragment, before it is created, as
        // registerForActivityResult requires; they stay registered for the fragment's life.
        registerStorageLauncher()
        // After this line both launchers that the request methods use are set to registered
        // instances.
        cameraPermissionLauncher = cameraRequestLauncher
    }

    val preferences: AppPreferences
        get() = preferencesLazy.value

    fun requestStoragePermissions(callback: ((Boolean) -> Unit)?) {
        permissionCallback = callback
        // The callback has already been stored above but is not invoked on this early return.
        if (hasStoragePermissions()) {
            // If permissions are already granted then don't do anything
            return
        }

        val launchPermissions =
            { permission: Array<String> ->
                storagePermissionLauncher?.launch(permission)
            }

        val preferencesProvider = preferences
        // Read as 0 when the key has never been written.
        val permissionState =
            preferencesProvider.sharedPreferences.getInt(preferencesProvider.storagePermissionKey, 0)
        val permission = storagePermissions
        // The state moves as follows. On the first call it is 0, so the prompt is launched and the
        // state becomes 1. On the second call the prompt is launched again and the state becomes
        // 3. From the third call on, the state is 3, or any other value, and only the dialog
        // appears. apply() updates the in-memory value at once, so a quick repeat call already
        // sees the new state.
        when (permissionState) {
            0 -> {
                launchPermissions(permission)
                val updatedPreferences = preferences
                updatedPreferences.sharedPreferences
                    .edit()
                    .putInt(updatedPreferences.storagePermissionKey, 1)
                    .apply()
            }
            1 -> {
                launchPermissions(permission)
                val updatedPreferences = preferences
                updatedPreferences.sharedPreferences
                    .edit()
                    .putInt(updatedPreferences.storagePermissionKey, 3)
                    .apply()
            }
            else -> {
                val alertDialog =
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.permission_required)
                        .setMessage(R.string.allow_permissoin_settings)
                        .setCancelable(false)
                        .setPositiveButton(R.string.setting, PermissionDialogListener(this, 0))
                        .setNegativeButton(R.string.cancel, DialogCancelListener(0))
                // The host context is cast to Activity. The cast throws if the fragment is
                // detached and context is null. The dialog is skipped while the activity is
                // finishing.
                if (!(context as Activity).isFinishing) {
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * Mirrors requestStoragePermissions with cameraPermissions and cameraPermissionLauncher. It
     * uses its own mediaPermissionKey counter, so the two flows advance independently.
     */
    fun requestMediaPermissions(callback: ((Boolean) -> Unit)?) {
        permissionCallback = callback
        if (hasMediaPermissions()) {
            // If permissions are already granted then don't do anything
            return
        }
        val launchPermissions =
            { permissions: Array<String> ->

                cameraPermissionLauncher?.launch(permissions)
            }

        val preferencesProvider = preferences
        val eventSharedPreferences = preferencesProvider.sharedPreferences
        val permissionState = eventSharedPreferences.getInt(preferencesProvider.mediaPermissionKey, 0)
        when (permissionState) {
            0 -> {
                launchPermissions(cameraPermissions)
                val updatedPreferences = preferences
                updatedPreferences.sharedPreferences
                    .edit()
                    .putInt(updatedPreferences.mediaPermissionKey, 1)
                    .apply()
            }
            1 -> {
                launchPermissions(cameraPermissions)
                val updatedPreferences = preferences
                updatedPreferences.sharedPreferences
                    .edit()
                    .putInt(updatedPreferences.mediaPermissionKey, 3)
                    .apply()
            }
            else -> {
                val alertDialog =
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.permission_required)
                        .setMessage(R.string.allow_permissoin_settings)
                        .setCancelable(false)
                        .setPositiveButton(R.string.setting, PermissionDialogListener(this, 1))
                        .setNegativeButton(R.string.cancel, DialogCancelListener(1))
                if (!(context as Activity).isFinishing) {
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * Must run before the fragment is past CREATED or registerForActivityResult throws; the
     * fragment runs it when it is constructed.
     */
    fun registerStorageLauncher() {
        // Every call registers a fresh launcher and replaces the stored reference.
        storagePermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                PermissionResultCallback(this, 2),
            )
    }

    /**
     * Returns true only if every entry in cameraPermissions is granted. It stops at the first
     * denied one. It has no isAdded guard, so requireContext throws IllegalStateException when the
     * fragment is not attached.
     */
    fun hasMediaPermissions(): Boolean {
        var permissionGranted = true
        for (permission in cameraPermissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionGranted = false
                break
            }
        }

        return permissionGranted
    }

    fun hasStoragePermissions(): Boolean {
        // This returns false before requireContext is reached, since requireContext would throw on
        // a detached fragment.
        if (!isAdded) return false

        var permissionGranted = true
        for (permission in storagePermissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionGranted = false
                break
            }
        }
        return permissionGranted
    }
}
