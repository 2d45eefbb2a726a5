/*
 * Turns a site URL into a favicon bitmap by checking three tiers in order: an in-memory LRU map, a
 * PNG file under the app cache directory, then an HTTPS request to a remote favicon service asking
 * for size 64. fetchFavicon reduces the URL to a host and keys every tier by the MD5 hex of that
 * host. It then runs the disk and network work on the IO dispatcher through loadFavicon. Each
 * successful decode is stored in memory, and downloads also go to disk, so later calls for the
 * same host stop at an earlier tier.
 */
package app.autofill.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.security.MessageDigest
import javax.net.ssl.SSLException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FaviconCache {
    /**
     * Shared by every caller of this object; since sizeOf is not overridden, the limit of 50
     * counts entries, not bytes.
     */
    private val cache = LruCache<String, ImageBitmap>(50)

    private fun extractHost(url: String): String? {
        if (url.isBlank()) return null
        return try {
            val uri = java.net.URI(url)
            var host = uri.host
            if (host == null) {
                val withScheme = if (url.startsWith("http")) url else "http://$url"
                host = java.net.URI(withScheme).host
            }
            host?.removePrefix("www.")
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Gives 32 lowercase hex characters from the 16 digest bytes, so the key is a safe file name
     * whatever the host contains.
     */
    private fun md5Hex(host: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(host.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { b -> "%02x".format(b) }
    }

    suspend fun fetchFavicon(context: Context, url: String): ImageBitmap? {
        val host = extractHost(url) ?: return null
        val key = md5Hex(host)
        // A memory hit returns without switching dispatchers.
        cache[key]?.let { return it }
        val faviconUrl = "https://www.google.com/s2/favicons?domain=$host&sz=64"
        return try {
            withContext(Dispatchers.IO) {
                loadFavicon(key, context, faviconUrl)
            }
        } catch (e: CancellationException) {
            null
        } catch (e: Exception) {
            // The three named types are all IOException subclasses, so every IOException is logged
            // by class name only, and anything else is logged with its stack trace.
            when (e) {
                is UnknownHostException, is SocketTimeoutException, is SSLException, is IOException -> {
                    Log.w("FaviconCache", "Favicon fetch skipped for $host: ${e.javaClass.simpleName}")
                }
                else -> {
                    Log.w("FaviconCache", "Unexpected favicon fetch failure for $host", e)
                }
            }
            null
        }
    }

    private fun loadFavicon(key: String, context: Context, url: String): ImageBitmap? {
        // Checked again because another call may have filled the entry after fetchFavicon's own
        // check.
        cache[key]?.let { return it }
        val cacheDir = File(context.cacheDir, "favicons")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        val cacheFile = File(cacheDir, "$key.png")
        // A file that exists but does not decode falls through to the download, which then
        // overwrites it.
        if (cacheFile.exists()) {
            try {
                val bitmap = BitmapFactory.decodeFile(cacheFile.absolutePath)
                if (bitmap != null) {
                    val imageBitmap = bitmap.asImageBitmap()
                    cache.put(key, imageBitmap)
                    return imageBitmap
                }
            } catch (e: Exception) {
                Log.w("FaviconCache", "Error reading favicon disk cache: ${e.message}")
            }
        }
        // Connect and read each get a 5000 ms limit.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        try {
            // Any status other than 200, or a body that does not decode, returns null and caches
            // nothing, so the next call tries the network again.
            if (connection.responseCode == 200) {
                val inputStream = connection.inputStream
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                if (bitmap != null) {
                    try {
                        val outputStream = FileOutputStream(cacheFile)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: Exception) {
                        Log.w("FaviconCache", "Error saving favicon disk cache: ${e.message}")
                    }
                    val imageBitmap = bitmap.asImageBitmap()
                    cache.put(key, imageBitmap)
                    return imageBitmap
                }
                return null
            }
            return null
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Returns the live instance, so callers can read or evict entries that fetchFavicon will see.
     */
    fun getCache(): LruCache<String, ImageBitmap> = cache
}
