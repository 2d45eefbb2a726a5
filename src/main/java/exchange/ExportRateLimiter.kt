package exchange

/**
 * Remembers the one export that was verified: its format id and when. A confirm is allowed only
 * for that format and within [windowMillis] of the record.
 */
class ExportRateLimiter(private val windowMillis: Long = 2 * 60 * 1000L) {
    private var formatId: String? = null
    private var recordedAt = 0L

    fun record(formatId: String, now: Long) {
        this.formatId = formatId
        recordedAt = now
    }

    fun isAllowed(formatId: String, now: Long): Boolean =
        this.formatId == formatId && now >= recordedAt && now - recordedAt <= windowMillis

    fun reset() {
        formatId = null
        recordedAt = 0L
    }
}
