/*
 * Puts the TLS settings inside a card and passes the six states it receives straight through to
 * TlsSectionCardContent, which draws them and writes edits back. Nothing is held here beyond those
 * references.
 */
package app.mivera.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * Wraps the TLS section in a full-width card that uses colorScheme.surfaceVariant as its container colour.
 */
internal class TlsAnimatedContent(
    private val certAliasState: MutableState<String>,
    private val certPemState: MutableState<String>,
    private val mtlsState: MutableState<Boolean>,
    private val certPkcs12State: MutableState<String>,
    private val certPasswordState: MutableState<String>,
    private val visibleState: MutableState<Boolean>,
) {
    @Composable
    fun renderTlsContent(scope: AnimatedVisibilityScope) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors =
                androidx.compose.material3.CardDefaults
                    .cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
        ) {
            // The arguments are positional, and four of them are MutableState<String>, so this
            // order must match TlsSectionCardContent's parameters. Otherwise the alias, PEM,
            // certPkcs12State and password values would silently trade places. A fresh instance on
            // each composition loses nothing, because the values live in the states.
            TlsSectionCardContent(
                certAliasState,
                certPemState,
                mtlsState,
                certPkcs12State,
                certPasswordState,
                visibleState,
            ).renderTlsSection()
        }
    }
}
