/*
 * Exposes an app's icon as Compose state. The state starts as null, and a LaunchedEffect keyed on
 * the package name loads the icon off the main thread through AppIconCache. The caller recomposes
 * when the icon arrives.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
internal fun rememberAppIcon(packageName: String): ImageBitmap? {
    val context = LocalContext.current
    val packageManager = context.packageManager
    
    // Keyed on packageName, so switching packages resets the state to null instead of showing the
    // previous app's icon.
    var iconState by remember(packageName) { mutableStateOf<ImageBitmap?>(null) }

    LaunchedEffect(packageName) {
        if (packageName.isBlank()) {
            iconState = null
            return@LaunchedEffect
        }
        iconState = withContext(Dispatchers.IO) {
            AppIconCache.getIcon(packageName, packageManager)
        }
    }
    
    return iconState
}
