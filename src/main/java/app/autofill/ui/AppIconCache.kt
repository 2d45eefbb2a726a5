/*
 * Loads application icons as 96x96 Compose bitmaps and keeps up to 50 of them in an LRU cache.
 * Package names whose load failed go into a set that is never cleared, so those packages are not
 * tried again while the object lives.
 */
package app.autofill.ui

import android.content.pm.PackageManager
import android.util.Log
import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

internal object AppIconCache {
    private val iconCache = LruCache<String, ImageBitmap>(50)
    private val missingPackages = mutableSetOf<String>()

    fun getIcon(packageName: String, packageManager: PackageManager): ImageBitmap? {
        // A cache hit returns before the missing-set check, so a package enters the set only after
        // a failed load.
        iconCache[packageName]?.let { return it }
        
        // Return null immediately if loading this package's icon failed before
        if (packageName in missingPackages) {
            return null
        }

        val bitmap = try {
            val icon = packageManager.getApplicationIcon(packageName)
            // The fixed 96x96 size bounds how much memory each cached entry takes.
            icon.toBitmap(96, 96).asImageBitmap()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } catch (oom: OutOfMemoryError) {
            Log.e("AppIconCache", "getIcon: OOM loading icon for $packageName", oom)
            null
        } catch (e: Exception) {
            Log.e("AppIconCache", "getIcon: error loading icon for $packageName", e)
            null
        }

        if (bitmap != null) {
            iconCache.put(packageName, bitmap)
        } else {
            missingPackages.add(packageName)
        }
        return bitmap
    }
}
