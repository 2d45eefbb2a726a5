/*
 * Fetches an app's icon from the package manager off the main thread. It returns null instead of
 * failing.
 */
package app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppIconLoader {
    suspend fun load(context: Context, appInfo: AppInfo): Drawable? {
        // The package manager lookup runs on the IO dispatcher, and the caller resumes on its own
        // context.
        return withContext(Dispatchers.IO) {
            try {
                context.packageManager.getApplicationIcon(appInfo.packageName)
            } catch (_: Throwable) {
                null
            }
        }
    }
}
