/*
 * Implements a LocationListener that completes a suspended continuation with the first location it
 * receives, then unregisters itself from the LocationManager.
 */
package app.ui.screens

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import kotlinx.coroutines.CancellableContinuation

class SingleLocationListener internal constructor(private val continuation: CancellableContinuation<Location>, private val manager: LocationManager) : LocationListener {
    override fun onLocationChanged(location: Location) {
        // The isActive check stops a later update, or a continuation that was already cancelled,
        // from being resumed.
        if (continuation.isActive) continuation.resumeWith(Result.success(location))
        // Unregistering runs even when the continuation was inactive, and runCatching stops a
        // failure here from escaping the callback.
        runCatching { manager.removeUpdates(this) }
    }

    /**
     * Provider and status changes are ignored, so only a location fix ends the wait.
     */
    override fun onProviderEnabled(provider: String) = Unit
    override fun onProviderDisabled(provider: String) = Unit
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
}
