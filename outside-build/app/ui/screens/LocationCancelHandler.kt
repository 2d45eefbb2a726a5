package app.ui.screens

import android.location.LocationManager
import w7.CoroutineScope

internal class LocationCancelHandler(private val scope: CoroutineScope, private val manager: LocationManager, private val listener: SingleLocationListener) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Removal failures are swallowed, so this cancel callback never throws.
        runCatching { manager.removeUpdates(listener) }
    }
}
