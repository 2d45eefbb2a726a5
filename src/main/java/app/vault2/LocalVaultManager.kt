package app.vault2

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The local vault databases; MainActivity holds one for the whole graph. */
class LocalVaultManager(
    context: Context,
    private val scope: CoroutineScope
) {
    val context: Context = context.applicationContext
}
