/*
 * Draws the WebDav panel inside an animated-visibility scope. It wraps WebDavCardContent in an
 * outer card and launches an effect that builds a WebDavLoadIfEmptyCoroutine from onPathChanged
 * and fileList and then invokes it. The card content receives every shared state except
 * transferState, which is read here only to key the effect.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import database.FileSourceEntry

internal class WebDavVisibilityContent(
    private val onPathChanged: (String) -> Unit,
    private val transferState: MutableState<TransferState>,
    private val fileList: MutableState<List<FileSourceEntry>>,
    private val sessionState: MutableState<String>,
    private val selectedFile: MutableState<FileSourceEntry?>,
    private val pendingState: MutableState<Boolean>,
    private val listState: MutableState<FileSourceEntry?>,
) {
    @Composable
    fun AnimatedVisibilityScope.drawVisibility() {
        val transfer = getTransferState(transferState)
        // Because the effect is keyed on the transfer value, the coroutine runs on first
        // composition and is cancelled and relaunched each time that value changes.
        LaunchedEffect(transfer) {
            WebDavLoadIfEmptyCoroutine(onPathChanged, fileList)()
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
            ),
        ) {
            WebDavCardContent(onPathChanged, sessionState, selectedFile, pendingState, fileList, listState).apply {
                drawBody()
            }
        }
    }
}
