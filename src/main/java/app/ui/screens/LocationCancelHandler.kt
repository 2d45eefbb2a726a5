/*
 * Acts as a (Throwable?) -> Unit callback that unregisters the listener from the LocationManager,
 * whatever the cause, and swallows any exception that removeUpdates throws.
 */
package app.ui.screens

import android.location.LocationManager
import kotlinx.coroutines.CoroutineScope

internal class LocationCancelHandler(private val scope: CoroutineScope, private val manager: LocationManager, private val listener: SingleLocationListener) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        runCatching { manager.removeUpdates(listener) }
    }
}
