package app.media

import android.graphics.Bitmap

/**
 * Where the editors' picked images are kept, each under the key it was stored with (ImageManager
 * keeps them as files, the key being the file's path).
 */
interface KeyValueStore {
    /** Stores [bitmap] as a JPEG at [quality] and returns its key, or null when it can't be stored. */
    suspend fun saveBitmap(bitmap: Bitmap, quality: Int): String?

    /** Removes what is stored under [key]. */
    suspend fun deleteKey(key: String)
}
