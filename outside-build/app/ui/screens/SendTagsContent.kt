/*
 * Emits the status tags of one send, one showMetaTag call per applicable fact, into the FlowRow
 * that called it. The three visibility flags add a tag only when they are true, the expiration tag
 * is always added, and the access-count and deletion tags are added only when their values are
 * non-null. Tags appear in the order of the calls below, so reordering the calls reorders the
 * chips. A send with every flag false and both optional values null shows only the expiration tag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import i0.m_2
import k0.L2_2
import k0.N_2
import k0.S1_2
import k0.a1_2
import k0.n1_2
import raltatix.ru.monica.R
import raltatix.ru.monica.data.mivera.MiveraSend

class SendTagsContent(
    private val send: MiveraSend,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content(flowRowScope: FlowRowScope) {
        if (send.isContentHidden) {
            SendScreenLambdas.showMetaTag(
                icon = a1_2.a(Icons.Default),
                text = stringResource(id = R.string.mivera_accounts_status_send_hidden_content),
            )
        }
        if (send.isViewHidden) {
            SendScreenLambdas.showMetaTag(
                icon = L2_2.a(Icons.Default),
                text = stringResource(id = R.string.mivera_send_status_view_hidden),
            )
        }
        if (send.isDownloadHidden) {
            SendScreenLambdas.showMetaTag(
                icon = n1_2.a(Icons.Default),
                text = stringResource(id = R.string.mivera_send_status_download_hidden),
            )
        }
        // The expiration tag has no condition. send.expirationDate is passed to the format string
        // as it is, unlike deletionDate below, which goes through formatTimestamp first.
        SendScreenLambdas.showMetaTag(
            icon = S1_2.a(Icons.Default),
            text = stringResource(
                id = R.string.mivera_send_status_expiration,
                send.expirationDate,
            ),
        )
        // toInt() makes the format argument an Int before it is placed into the string.
        send.maxAccessCount?.let { maxCount ->
            SendScreenLambdas.showMetaTag(
                icon = m_2.a(Icons.AutoMirrored.Filled),
                text = stringResource(
                    id = R.string.mivera_send_status_max_access_count,
                    maxCount.toInt(),
                ),
            )
        }
        // The deletion time is formatted by SendScreenLambdas.formatTimestamp before it goes into
        // the text.
        send.deletionDate?.let { timestamp ->
            SendScreenLambdas.showMetaTag(
                icon = N_2.a(Icons.Default),
                text = stringResource(
                    id = R.string.mivera_send_status_delete_at,
                    SendScreenLambdas.formatTimestamp(timestamp),
                ),
            )
        }
    }
}
