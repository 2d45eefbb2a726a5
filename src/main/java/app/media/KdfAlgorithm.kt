package app.media

/** The short haptic waveform (off, on in milliseconds) the pull thresholds play. */
object KdfAlgorithm {
    val VIBRATION_DURATION = longArrayOf(0L, 18L)
}
