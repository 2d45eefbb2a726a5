/*
 * Builds the body of one send's card from values that are fixed at construction. It shows an
 * optional title and subtitle row, a preview line, a wrapping row of status tags and three action
 * buttons. The status tags are drawn by SendTagsContent inside a FlowRow, and SendScreenLambdas
 * supplies the contents of the buttons. Clicks go straight to the callbacks the caller supplied,
 * so the card never changes the send itself.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import k0.e_2
import kotlin.jvm.functions.Function0
import raltatix.ru.monica.R
import raltatix.ru.monica.data.mivera.MiveraSend

/**
 * All inputs are read-only vals, so showing changed data takes a new instance. onMoreClick is
 * declared as Function0<Unit>, which is the same type as () -> Unit.
 */
class SendItemCardContent(
    private val title: String,
    private val send: MiveraSend,
    private val onMoreClick: Function0<Unit>,
    private val subtitle: String,
    private val onEditClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The divider is always the first child, so it also separates consecutive cards.
            HorizontalDivider(modifier = Modifier.padding(vertical = 4.dp))
            // A title that is empty or only whitespace hides the whole row. Because the subtitle
            // is nested inside this row, it also disappears when the title is blank, even if the
            // subtitle has text.
            if (title.isNotBlank()) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is decorative; with a null contentDescription, accessibility
                    // services skip it.
                    Icon(
                        imageVector = e_2.a(Icons.Default),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    // weight(1f) bounds the column to the width left after the 16dp icon, so long
                    // titles are cut off with an ellipsis instead of overflowing.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = title,
                            color = MaterialTheme.colorScheme.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        if (subtitle.isNotBlank()) {
                            Text(
                                text = subtitle,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }

            // Text sends preview their text, file sends their file name
            val previewText = when {
                // A text send whose text is null or blank does not stop here. It falls through to
                // the later branches and usually ends up showing notes.
                send.isText && !send.text.isNullOrBlank() -> send.text
                // The fallback string is used only when fileName is null. An empty fileName stays
                // empty and is then hidden by the blank check below, so no label appears at all.
                send.isFile -> send.fileName ?: stringResource(id = R.string.mivera_send_file)
                else -> send.notes
            }

            // When there is no preview, both the text and its spacer are left out, so the tags
            // move up.
            if (!previewText.isNullOrBlank()) {
                Text(
                    text = previewText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // This spacer adds 8dp on top of the column's own 8dp spacing, which gives a wider
                // gap before the tags.
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Tags wrap onto new lines when the width runs out, with 6dp between them in both
            // directions.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // This passes the FlowRow receiver (this) so the tags are laid out by this
                // FlowRow.
                SendTagsContent(send = send).Content(this)
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Edit and delete each take half of the full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                OutlinedButton(
                    onClick = onEditClick,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                ) {
                    SendScreenLambdas.getOutlinedButtonWithIconContent()
                }
                Button(
                    onClick = onDeleteClick,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                ) {
                    SendScreenLambdas.getButtonWithIconContent()
                }
            }
            // This full-width button uses the error color only for its content, and its click goes
            // to onMoreClick.
            Button(
                onClick = onMoreClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    contentColor = MaterialTheme.colorScheme.error,
                ),
            ) {
                SendScreenLambdas.getSummaryTextContent()
            }
        }
    }
}
