/*
 * Renders a titled preview of a single password entry card, followed by a hint line. Each display
 * option of the card is read from getAdjustmentSettingsState(settings), so the preview follows
 * whatever that state currently holds, while the revealed flag comes from the state holder
 * instead. The card's alwaysShowPassword is true only when both revealPasswordEnabled and
 * alwaysShowPassword are set. For example, alwaysShowPassword on with reveal disabled still passes
 * false.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.passwords.ui.PasswordEntryCard
import app.state.PasswordStateHolder
import s0.F2_2
import raltatix.ru.monica.data.PasswordEntry

/**
 * Preview of a password card, rendered from the current adjustment settings so changes show
 * immediately.
 */
@Composable
private fun PasswordCardBody(
    entry: PasswordEntry,
    state: PasswordStateHolder,
    settings: F2_2<*>
) {
    // The children stack top to bottom as title, card and hint. They sit 10dp apart inside 16dp of
    // padding on every side and are aligned to the start edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(16.dp)
    ) {
        // The title uses onSurface at full opacity in titleMedium, which sets it apart from the
        // dimmer bodyMedium hint below the card.
        Text(
            text = stringResource(ResourceIds.password_card_preview),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )

        // The preview ignores taps, and selection is fixed off.
        PasswordEntryCard(
            entry = entry,
            onClick = {},
            isMultiSelectMode = false,
            alwaysShowPassword = getAdjustmentSettingsState(settings).revealPasswordEnabled &&
                getAdjustmentSettingsState(settings).alwaysShowPassword,
            showPasswordFields = getAdjustmentSettingsState(settings).showPasswordFields,
            largerVisibilityToggle = getAdjustmentSettingsState(settings).largerVisibilityToggle,
            passwordRevealed = state.isPasswordRevealed,
            passwordVisible = getAdjustmentSettingsState(settings).passwordCardShowAuthenticator,
            hideOtherContent = getAdjustmentSettingsState(settings).passwordCardHideOtherContentWhenAuthenticator,
            expandMode = getAdjustmentSettingsState(settings).cardExpandMode,
            searchMode = getAdjustmentSettingsState(settings).cardSearchMode,
            isSelected = false
        )

        // The hint is drawn at 80% opacity so it reads as secondary to the title.
        Text(
            text = stringResource(ResourceIds.password_card_preview_hint),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
