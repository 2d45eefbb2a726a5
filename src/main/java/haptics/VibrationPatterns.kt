package haptics

/** Waveforms (off/on times in milliseconds) of the app's haptic cues. */
object VibrationPatterns {
    /** A short tick when a pull crosses a threshold. */
    val pullPattern: LongArray = longArrayOf(0L, 12L)
}
