package app.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

/** Keeps picked images as files in the app's private storage; callers store the returned paths. */
class ImageManager(context: Context) : KeyValueStore {
    private val appContext = context.applicationContext
    private val imageDir get() = File(appContext.filesDir, "images").apply { mkdirs() }

    /** Copies the image behind [uri] into a new file and returns its path, or null when it can't be read. */
    suspend fun saveImage(uri: Uri): String? = withContext(Dispatchers.IO) {
        runCatching {
            val file = File(imageDir, "${UUID.randomUUID()}.img")
            appContext.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        }.getOrNull()
    }

    /** The size in bytes that [bitmap] takes once compressed as [format] at [quality], or null when it can't be compressed. */
    suspend fun compress(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): Long? = withContext(Dispatchers.Default) {
        runCatching {
            val out = ByteArrayOutputStream()
            if (bitmap.compress(format, quality, out)) out.size().toLong() else null
        }.getOrNull()
    }

    override suspend fun saveBitmap(bitmap: Bitmap, quality: Int): String? = withContext(Dispatchers.IO) {
        runCatching {
            val file = File(imageDir, "${UUID.randomUUID()}.img")
            file.outputStream().use { check(bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)) }
            file.absolutePath
        }.getOrNull()
    }

    override suspend fun deleteKey(key: String) {
        withContext(Dispatchers.IO) { File(key).delete() }
    }
}
