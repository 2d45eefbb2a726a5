/*
 * Decides whether sync may proceed under a network policy by reading the active network's
 * capabilities from ConnectivityManager. It returns null to allow the sync, or a retryable
 * SyncError explaining why the network does not qualify.
 */
package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Checks whether the device network satisfies the given [NetworkPolicy].
 */
class NetworkGuard(context: Context) : NetworkGate {

    private val appContext: Context = context.applicationContext

    override fun evaluate(policy: NetworkPolicy): SyncError? {
        // ALLOWED and FORBIDDEN do not need a connectivity check
        if (policy == NetworkPolicy.ALLOWED || policy == NetworkPolicy.FORBIDDEN) {
            return null
        }

        // Each missing piece collapses into the same retryable network_unavailable error, so
        // callers cannot tell which step failed: the system service, the active network, its
        // capabilities or the internet capability.
        val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
            ?: return unavailableError()

        val network: Network = connectivityManager.activeNetwork
            ?: return unavailableError()

        val capabilities = connectivityManager.getNetworkCapabilities(network)
            ?: return unavailableError()

        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return unavailableError()
        }

        // Only WIFI_ONLY adds a transport rule after the internet check; for example, a
        // cellular-only network with internet yields WIFI_REQUIRED instead of null.
        if (policy == NetworkPolicy.WIFI_ONLY) {
            if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return SyncError(
                    kind = SyncErrorKind.WIFI_REQUIRED,
                    redactedMessage = "wifi_required",
                    retryable = true,
                )
            }
        }

        return null
    }

    private fun unavailableError() = SyncError(
        kind = SyncErrorKind.NETWORK_UNAVAILABLE,
        redactedMessage = "network_unavailable",
        retryable = true,
    )
}
