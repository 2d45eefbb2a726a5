package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Reads a note's images (the files ImageManager kept) scaled down for the list. */
class NoteImageLoader(context: Context) {
    private val appContext = context.applicationContext

    /** The image [imageId] names, its longer side at most about [maxSize] pixels, or null when it can't be read. */
    fun loadBitmap(imageId: String, maxSize: Int): Bitmap? = runCatching {
        val file = File(imageId).takeIf { it.isAbsolute } ?: File(File(appContext.filesDir, "images"), imageId)
        if (!file.isFile) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
        BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
    }.getOrNull()
}
