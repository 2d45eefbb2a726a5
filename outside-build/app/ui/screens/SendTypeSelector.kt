/*
 * Shows two filter chips that switch a caller-owned send-type state between Text and File. Only
 * the selected chip gets a leading icon. When file sends are unavailable, the File chip is
 * disabled and a banner below the chips says so.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Send type FilterChips and a banner while the file chip is disabled
 */
internal class SendTypeSelector(
    private val fileEnabled: Boolean,
    private val sendType: MutableState<ItemKind>
) {
    @Composable
    fun content() {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The selected flag and the leadingIcon follow the same comparison, so the icon
                // stays on the highlighted chip.
                FilterChip(
                    selected = getSendType(sendType) == ItemKind.Text,
                    onClick = { selectText() },
                    label = SendScreenLambdas.labelTextContent,
                    leadingIcon = if (getSendType(sendType) == ItemKind.Text) {
                        SendScreenLambdas.iconSpacerAContent
                    } else null
                )
                // Disabling this chip blocks taps but does not reset sendType, so a File value set
                // elsewhere stays selected.
                FilterChip(
                    selected = getSendType(sendType) == ItemKind.File,
                    onClick = { selectFile() },
                    enabled = fileEnabled,
                    label = SendScreenLambdas.fileLabelContent,
                    leadingIcon = if (getSendType(sendType) == ItemKind.File) {
                        SendScreenLambdas.iconSpacerBContent
                    } else null
                )
            }
            // The banner sits in the same Column as the chip row, so it gets the 10dp spacing and
            // is shown only while fileEnabled is false.
            if (!fileEnabled) {
                showStateBanner(
                    text = stringResource(ResourceIds.fileUnavailableMessage)
                )
            }
        }
    }

    private fun selectText() {
        setSendType(sendType, ItemKind.Text)
    }

    private fun selectFile() {
        setSendType(sendType, ItemKind.File)
    }
}
