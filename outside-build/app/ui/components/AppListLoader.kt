/*
 * Loads the installed app list, stores it in the shared apps state, and then clears the loading
 * flag.
 */
package app.ui.components

import android.content.Context

object AppListLoader {
    suspend fun load(
        context: Context,
        apps: androidx.compose.runtime.MutableState<List<AppInfo>>,
        loading: androidx.compose.runtime.MutableState<Boolean>
    ) {
        val installedApps = loadApps(context)
        // The list is stored before loading turns false, so observers never see loading finished
        // with an old list. If loadApps throws, loading stays true.
        apps.value = installedApps
        loading.value = false
    }
}
