/*
 * Draws one authenticator entry and keeps its code current. The OTP settings come from
 * initialTotpData or are parsed from the item's JSON. A ticking time value then feeds
 * TotpGenerator for the code, the progress bar and the seconds left, so the card updates as each
 * period runs down. Whether the code starts hidden follows the authenticator setting.
 * totpCardTotpInfo upper-cases Steam codes, and totpCardTotpCode renders a hidden code as one dot
 * per character.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.rememberTotpTickerMillis
import kotlinx.serialization.json.Json
import raltatix.ru.monica.R
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.data.model.TotpGenerator

/**
 * An authenticator card: title, issuer and account, the current code with the time left in its
 * period, and edit, favourite and delete actions. A tap on the code copies it, or goes to
 * [onCodeClick] when one is given.
 */
@Composable
fun TotpCodeCard(
    item: SecureItem,
    onCopy: (String) -> Unit,
    onShare: (() -> Unit)?,
    onDelete: () -> Unit,
    onToggleFavorite: (SecureItem, Boolean) -> Unit,
    onDuplicate: (() -> Unit)?,
    onArchive: (() -> Unit)?,
    onCodeClick: ((String) -> Unit)?,
    onShowHistory: ((String) -> Unit)?,
    onEdit: () -> Unit,
    onRefresh: (() -> Unit)?,
    showIcon: Boolean,
    showActions: Boolean,
    showDetailCard: Boolean,
    title: String?,
    issuedAt: Long?,
    validUntil: Long?,
    settings: AppSettings?,
    initialTotpData: TotpData?,
    onNotice: ((String) -> Unit)?,
) {
    // Passed-in data wins. Otherwise itemData is decoded again only when it changes, ignoring
    // unknown JSON keys, and malformed JSON yields null instead of throwing.
    val data = initialTotpData ?: remember(item.itemData) {
        runCatching { Json { ignoreUnknownKeys = true }.decodeFromString(TotpData.serializer(), item.itemData) }.getOrNull()
    }
    // A single time value is shared by the code, the progress bar and the countdown, so the three
    // can't disagree within one recomposition.
    val now = rememberTotpTickerMillis(fast = false)
    // An empty generated code counts as no code, the same as missing data. Both cases show the
    // invalid-secret message below.
    val code = data?.let { TotpGenerator.generateOtp(it, now).takeIf { c -> c.isNotEmpty() } }
    // The state is keyed on the setting, so changing the setting resets the card to hidden or
    // shown. With no settings at all, or the flag off, the code starts shown.
    var showCode by remember(settings?.authenticatorCardHideCodeByDefault) {
        mutableStateOf(settings?.authenticatorCardHideCodeByDefault != true)
    }
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(title ?: item.title, style = MaterialTheme.typography.titleMedium)
                    // The subtitle keeps only non-blank parts. An issuer X with a blank account
                    // gives just "X", and both together give "X · account".
                    if (data != null && (data.issuer.isNotBlank() || data.accountName.isNotBlank())) {
                        Text(
                            listOf(data.issuer, data.accountName).filter { it.isNotBlank() }.joinToString(" · "),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // Sends the item with its flipped favourite state. The icon follows
                // item.isFavorite, so it changes only after the caller hands back an updated item.
                IconButton(onClick = { onToggleFavorite(item, !item.isFavorite) }) {
                    Icon(if (item.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder, contentDescription = stringResource(R.string.favorite))
                }
                IconButton(onClick = onEdit, content = TotpCodeCardSingletons.lambda7)
                IconButton(onClick = onDelete, content = TotpCodeCardSingletons.lambda11)
            }
            if (code == null) {
                Text(stringResource(R.string.totpnotes_invalid_secret), color = MaterialTheme.colorScheme.error)
            } else {
                // A hidden code shows at the first tap; a shown one is copied.
                val remaining = if (data.otpType == OtpType.HOTP) Int.MAX_VALUE else TotpGenerator.getRemainingSeconds(data.period, now).toInt()
                // HOTP codes have no period, so remaining is Int.MAX_VALUE instead of a countdown.
                // Once the code is shown, a tap goes to onCodeClick when one is given and to
                // onCopy only otherwise, never to both.
                Box(Modifier.clickable { if (!showCode) showCode = true else onCodeClick?.invoke(code) ?: onCopy(code) }) {
                    TotpCodeTextContent(showCode, code, data, remaining, 1f, MaterialTheme.typography.headlineMedium.fontSize)()
                }
                // The progress bar and the seconds label are skipped for HOTP, which has no period
                // to count down.
                if (data.otpType != OtpType.HOTP) {
                    LinearProgressIndicator(
                        progress = { TotpGenerator.getProgress(data.period, now) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // Recomputes the seconds from the same period and time used for remaining, so
                    // the label matches the code's own countdown.
                    Text("${TotpGenerator.getRemainingSeconds(data.period, now)}", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** The code as the card shows it; a Steam code's letters in upper case. */
internal fun totpCardTotpInfo(code: String, otpType: OtpType): String =
    if (otpType == OtpType.STEAM) code.uppercase() else code

/** The hidden code: one dot per character of the code. */
internal fun totpCardTotpCode(code: String, data: TotpData): String =
    totpCardTotpInfo("\u2022".repeat(code.length), data.otpType)
