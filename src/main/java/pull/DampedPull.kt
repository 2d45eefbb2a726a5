package pull

/**
 * The pull offset after a drag of [delta] from [current]: the further the pull already is, the
 * less the drag moves it, and it never passes [maxDrag].
 */
fun dampedPullOffset(current: Float, delta: Float, maxDrag: Float): Float {
    if (maxDrag <= 0f) return 0f
    val resistance = 1f - (current / maxDrag).coerceIn(0f, 1f)
    return (current + delta * resistance).coerceIn(0f, maxDrag)
}
