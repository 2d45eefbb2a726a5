package matching

import raltatix.ru.monica.data.PasswordEntry

/**
 * A stored entry that matches a fill request, with what it matched on.
 */
data class Candidate(
    val entry: PasswordEntry,
    val kind: Kind,
    val match: Match,
) {
    enum class Kind { APP, WEBSITE }

    /**
     * [confidence] is the share (0..100) of the request's identifiers the entry matched;
     * [distance] is 0 for an exact match, 1 for the same base domain.
     */
    data class Match(val confidence: Int, val distance: Int)

    /** Lower sorts first. */
    fun score(): Int = match.distance

    /** Higher sorts first: favourites before the rest. */
    fun priority(): Int = if (entry.isFavorite) 1 else 0
}
