/*
 * Bundles the display settings that an aggregate card reads: icon handling, list mode and fields,
 * and authenticator options with a TOTP offset in seconds.
 */
package app.passwords.ui

import raltatix.ru.monica.data.IconDisplayMode
import raltatix.ru.monica.data.ListDisplayMode

data class PasswordAggregateCardStyle(
    val iconCardsEnabled: Boolean,
    val unmatchedIconHandlingStrategy: IconDisplayMode,
    val passwordCardDisplayMode: ListDisplayMode,
    val passwordCardDisplayFields: List<*>,
    val showAuthenticator: Boolean,
    val hideOtherContentWhenAuthenticator: Boolean,
    val totpTimeOffsetSeconds: Int,
    val smoothAuthenticatorProgress: Boolean
)
