package app.media

/**
 * What a scanned or pasted text gives: one entry, several (a migration export), a kind of text
 * that is not supported, or an authenticator text that can't be read.
 */
sealed interface TotpParseOutcome {
    data class Single(val result: TotpParseResult) : TotpParseOutcome
    data class Multi(val results: List<TotpParseResult>) : TotpParseOutcome
    data object Unsupported : TotpParseOutcome
    data object Invalid : TotpParseOutcome
}
