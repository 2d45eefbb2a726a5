/*
 * Holds one suggested username with the number of entries using it.
 */
package app.passwords.ui

internal data class UsernameSuggestionCandidate(
    val value: String,
    val usageCount: Int
)
