/*
 * Device blur features; realtime blur must be given, the others default to true.
 */
package app.blur

data class MonicaBlurCapabilities(
    val supportsRealtimeBlur: Boolean,
    val supportsBitmapBlur: Boolean = true,
    val supportsGlassApproximation: Boolean = true,
)
