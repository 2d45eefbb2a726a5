package app.media

import haptics.VibrationPatterns

/** The short haptic waveform the pull thresholds play: the app's one pull pattern. */
object KdfAlgorithm {
    val VIBRATION_DURATION = VibrationPatterns.pullPattern
}
