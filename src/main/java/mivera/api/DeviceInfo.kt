package mivera.api

/**
 * The device a vault was logged in from.
 */
data class DeviceInfo(
    val identifier: String,
    val name: String,
    val type: String,
    val token: String? = null,
    val secret: String? = null,
)
