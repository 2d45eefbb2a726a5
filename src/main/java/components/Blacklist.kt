package components

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An app that can be put on the autofill blocklist; [url] is its package name, the blocklist key. */
data class Entry(val name: String, val url: String)

/** The launchable apps, by label. */
suspend fun getBlacklist(context: Context): List<Entry> = withContext(Dispatchers.IO) {
    val packageManager = context.packageManager
    packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        .map { it.activityInfo.applicationInfo }
        .distinctBy { it.packageName }
        .map { Entry(packageManager.getApplicationLabel(it).toString(), it.packageName) }
        .sortedBy { it.name.lowercase() }
}
