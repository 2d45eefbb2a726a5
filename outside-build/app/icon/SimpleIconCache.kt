/*
 * Resolves a site slug to an ImageBitmap through three tiers: an in-memory LRU of 80 entries, PNG
 * files under the app cache directory, then bundled asset images. The slug is normalized by
 * SiteIconSupport first, and an empty result returns null before any I/O. A disk hit is also
 * stored in memory, and an asset hit is written to disk as PNG and stored in memory, so later
 * calls stop at an earlier tier.
 */
package app.icon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

// Loads and caches site icons bundled in assets, with a memory and a disk cache.
internal object SimpleIconCache {
    private val cache = LruCache<String, ImageBitmap>(80)

    // Gets an icon for a site.
    suspend fun getIcon(context: Context, slug: String, isDarkMode: Boolean): ImageBitmap? {
        val trimmed = SiteIconSupport.normalizeForMatch(slug)
        if (trimmed.isEmpty()) {
            return null
        }
        // The key keeps light and dark variants apart and ends in a fixed suffix shared by the
        // memory and file names; "github" in dark mode gives github_dark_stratum_v1_4_0.
        val cacheKey = "${trimmed}_${if (isDarkMode) "dark" else "light"}_stratum_v1_4_0"
        cache.get(cacheKey)?.let { return it }
        val cacheDir = File(context.cacheDir, "stratum_icons").also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        val cacheFile = File(cacheDir, "$cacheKey.png")

        return withContext(Dispatchers.IO) {
            if (cacheFile.exists()) {
                val bitmap = BitmapFactory.decodeFile(cacheFile.absolutePath)
                // A file that fails to decode falls through to the asset path, which overwrites
                // it.
                if (bitmap != null) {
                    val image = bitmap.asImageBitmap()
                    cache.put(cacheKey, image)
                    return@withContext image
                }
            }

            runCatching {
                // A missing asset returns null from withContext directly, skipping the disk write
                // and the log.
                val source = loadFromAssets(context, trimmed, isDarkMode) ?: return@withContext null
                FileOutputStream(cacheFile).use { output ->
                    source.compress(Bitmap.CompressFormat.PNG, 100, output)
                    output.flush()
                }
                val image = source.asImageBitmap()
                cache.put(cacheKey, image)
                image
            }.onFailure {
                Log.w("SimpleIconCache", "Failed to load stratum icon: slug=$slug", it)
            }.getOrNull()
        }
    }

    // Tries to load an icon from assets.
    private fun loadFromAssets(context: Context, slug: String, isDarkMode: Boolean): Bitmap? {
        // The requested variant is tried first and the other variant after it, icons before
        // extraicons, so a light request can still get a _dark image.
        val candidates = if (isDarkMode) {
            listOf(
                "stratum_icons/icons/$slug" + "_dark.png",
                "stratum_icons/extraicons/$slug" + "_dark.png",
                "stratum_icons/icons/$slug.png",
                "stratum_icons/extraicons/$slug.png"
            )
        } else {
            listOf(
                "stratum_icons/icons/$slug.png",
                "stratum_icons/extraicons/$slug.png",
                "stratum_icons/icons/$slug" + "_dark.png",
                "stratum_icons/extraicons/$slug" + "_dark.png"
            )
        }

        for (assetPath in candidates) {
            // A missing asset throws from open, and runCatching turns that into null so the next
            // candidate is tried.
            val bitmap = runCatching {
                context.assets.open(assetPath).use { input ->
                    BitmapFactory.decodeStream(input)
                }
            }.getOrNull()
            if (bitmap != null) {
                return bitmap
            }
        }
        return null
    }
}
