/*
 * Exposes a favicon to Compose as state that starts null and fills in once FaviconCache returns a
 * bitmap, trying up to three times.
 */
package app.autofill.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay

@Composable
fun rememberFavicon(
    url: String,
    shouldFetchFavicon: Boolean
): ImageBitmap? {
    val context = LocalContext.current

    // Keyed on url, so a new URL resets the image to null.
    var faviconState by remember(url) { mutableStateOf<ImageBitmap?>(null) }

    LaunchedEffect(url, shouldFetchFavicon) {
        if (!shouldFetchFavicon || url.isBlank()) return@LaunchedEffect
        repeat(3) { attempt ->
            val result = FaviconCache.fetchFavicon(context, url)
            if (result != null) {
                faviconState = result
                return@LaunchedEffect
            }
            // Waits 600 ms after the first miss and 1200 ms after the second; no wait follows the
            // third.
            if (attempt < 2) delay(600L * (attempt + 1))
        }
    }

    // Returns null when fetching is off, even if a bitmap is already held.
    return if (shouldFetchFavicon) faviconState else null
}
