/*
 * Handles the results of camera, gallery and permission requests, each keyed by its own request
 * code. Every handler returns false for a code that isn't its own and true otherwise, so a caller
 * can try them in turn. Results are turned into JPEG files in the cache's temp_share folder using
 * a weakly held context. A photo file stored beforehand is checked after the camera returns, and
 * an action stored beforehand runs once the permission is granted.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 图片结果处理器
 * 封装相机/相册/权限结果处理逻辑
 */
object ImageResultHandler {

    /**
     * Each handler reacts only to its own code, so these three values must stay distinct.
     */
    private const val REQUEST_CODE_CAMERA = 2001
    private const val REQUEST_CODE_GALLERY = 2002
    private const val REQUEST_CODE_PERMISSION = 2003

    /**
     * Weak so the object does not keep a Context alive; once it is collected, copying returns null
     * and thumbnail saving is skipped.
     */
    private var contextRef: WeakReference<Context>? = null
    private var callbackRef: WeakReference<Any>? = null
    private var prefix: String = ""
    private var pendingPhotoFile: File? = null
    private var pendingAction: (() -> Unit)? = null

    /**
     * Streams the Uri's content into a new cache file and returns its path, or null when no
     * context is held, no stream opens, or anything throws.
     */
    private fun copyUriToTempFile(uri: Uri): String? {
        return try {
            val context = contextRef?.get() ?: return null
            val tempFile = createTempImageFile(context)
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output -> input.copyTo(output) }
            } ?: return null
            tempFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun createTempImageFile(context: Context): File {
        // createTempFile adds a random part after the JPEG_<timestamp>_ prefix, so two files made
        // in the same second still get distinct names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val name = "JPEG_${timeStamp}_"
        val storageDir = File(context.cacheDir, "temp_share")

        // If the folder still can't be made, createTempFile throws, and both callers catch it.
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        return File.createTempFile(name, ".jpg", storageDir)
    }

    fun handleCameraResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != REQUEST_CODE_CAMERA) return false

        if (resultCode == Activity.RESULT_OK) {
            val photoFile = pendingPhotoFile

            // A missing or empty file gets a second check after one second; if it is still empty,
            // the "data" Bitmap extra, when present, is written into it as quality-90 JPEG.
            if (photoFile != null && (!photoFile.exists() || photoFile.length() <= 0)) {
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                }

                if (!photoFile.exists() || photoFile.length() <= 0) {
                    val thumbnail = data?.extras?.get("data") as? Bitmap
                    if (thumbnail != null) {
                        try {
                            FileOutputStream(photoFile).use { out ->
                                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            val thumbnail = data?.extras?.get("data") as? Bitmap
            if (thumbnail != null) {
                val context = contextRef?.get()
                if (context != null) {
                    try {
                        val thumbFile = createTempImageFile(context)
                        FileOutputStream(thumbFile).use { out ->
                            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Cleared for every camera-code result, cancelled ones included, so a later result never
        // sees this file.
        pendingPhotoFile = null
        return true
    }

    fun handleGalleryResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != REQUEST_CODE_GALLERY) return false

        // Only an OK result that carries a Uri is copied.
        if (resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                copyUriToTempFile(uri)
            }
        }
        return true
    }

    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        if (requestCode != REQUEST_CODE_PERMISSION) return false

        // Only the first grant result decides, and an empty array counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingAction?.invoke()
        }
        // Cleared whether granted or not, so the action runs at most once.
        pendingAction = null
        callbackRef = null
        return true
    }
}
