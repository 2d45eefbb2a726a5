/*
 * Renders a settings card of rows that change display options through SettingsViewModel. Most rows
 * offer two routes to one update. Clicking the row reads the settings at click time through
 * getAddButtonSettings and writes the inverse, while the trailing switch class writes the value
 * the Switch reports. No option value is stored here: rows read cardSettings during composition,
 * so a switch moves only once the change reaches cardSettings. The progress style row instead sets
 * the toggle flag, and the last two rows exist only while extendedOptionsVisible is true.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import s0.F2_2
import s0.a1_2
import raltatix.ru.monica.data.EnabledState
import app.vault2.SettingsViewModel

/**
 * Keeps only references, so no field here holds a stale copy of the settings. Each handler and
 * each composition reads cardSettings afresh.
 */
internal class AdjustmentCardContent(
    private val viewModel: SettingsViewModel,
    private val cardSettings: F2_2,
    private val toggle: a1_2
) {

    /**
     * Decides the new value from the state read now: ENABLED becomes DISABLED, and any other
     * value, DISABLED included, becomes ENABLED. This matches EnabledStateSwitchContent, whose
     * switch is checked only for ENABLED, so a row click and a switch tap agree on direction.
     */
    private fun toggleEnabledState(
        viewModel: SettingsViewModel,
        cardSettings: F2_2
    ) {
        val currentSettings = getAddButtonSettings(cardSettings)
        val enabled = currentSettings.validatorUnifiedProgressBar == EnabledState.ENABLED
        viewModel.setViewMode(if (enabled) EnabledState.DISABLED else EnabledState.ENABLED)
    }

    /**
     * Unlike the other handlers, this sets the flag to true rather than flipping it, so clicking
     * the progress style row twice leaves it true. Nothing in this class sets it back to false.
     */
    private fun enableCardAdjustment(toggle: a1_2) {
        setFlagValue(toggle, true)
    }

    /**
     * Flips validatorVibrationEnabled from the value read at click time. It can only be reached while extended
     * options are visible.
     */
    private fun toggleSecondaryOption(
        viewModel: SettingsViewModel,
        cardSettings: F2_2
    ) {
        val currentSettings = getAddButtonSettings(cardSettings)
        viewModel.setSecureFlag(!currentSettings.validatorVibrationEnabled)
    }

    /**
     * Inverts authenticatorCardHideCodeByDefault using the value read when the click happens, not
     * the one the row was composed with. The trailing switch reaches the same view model method
     * with the Switch's new value.
     */
    private fun toggleHideCodeByDefault(
        viewModel: SettingsViewModel,
        cardSettings: F2_2
    ) {
        val currentSettings = getAddButtonSettings(cardSettings)
        viewModel.updateAuthenticatorCardHideCodeByDefault(!currentSettings.authenticatorCardHideCodeByDefault)
    }

    /**
     * Same read-and-negate pattern, for validatorSmoothProgress.
     */
    private fun toggleValidatorSmoothProgress(
        viewModel: SettingsViewModel,
        cardSettings: F2_2
    ) {
        val currentSettings = getAddButtonSettings(cardSettings)
        viewModel.updateValidatorSmoothProgress(!currentSettings.validatorSmoothProgress)
    }

    /**
     * Same read-and-negate pattern for copyNextCodeWhenExpiring. Its row is composed only while
     * extended options are visible.
     */
    private fun toggleCopyNextCodeWhenExpiring(
        viewModel: SettingsViewModel,
        cardSettings: F2_2
    ) {
        val currentSettings = getAddButtonSettings(cardSettings)
        viewModel.updateCopyNextCodeWhenExpiring(!currentSettings.copyNextCodeWhenExpiring)
    }

    /**
     * Operator invoke lets callers use the instance like a composable function. It lays out a
     * titled column of rows that all share one container color.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text  = stringResource(ResourceIds.sectionTitle),
                style = MaterialTheme.typography.A()
            )

            // Headline, supporting and leading slots come from prebuilt ComposableSingletons
            // lambdas. The trailing switch is a new content object each time its lambda runs, and
            // that object reads cardSettings itself.
            ListItem(
                headlineContent   = ComposableSingletons.hideCodeHeadline,
                modifier          = Modifier.clickable { toggleHideCodeByDefault(viewModel, cardSettings) },
                supportingContent = ComposableSingletons.hideCodeSupporting,
                leadingContent    = ComposableSingletons.hideCodeLeading,
                trailingContent   = { HideCodeByDefaultSwitchContent(viewModel = viewModel, cardSettings = cardSettings).drawContent() },
                colors            = ListItemDefaults.colors(containerColor = Color.e())
            )
            // Inset 16dp on each side and drawn with the b0() color copied at alpha 0.45. The same
            // divider separates every pair of rows.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color    = MaterialTheme.colorScheme.b0().copy(alpha = 0.45f)
            )

            ListItem(
                headlineContent   = ComposableSingletons.enabledStateHeadline,
                modifier          = Modifier.clickable { toggleEnabledState(viewModel, cardSettings) },
                supportingContent = ComposableSingletons.enabledStateSupporting,
                leadingContent    = ComposableSingletons.enabledStateLeading,
                trailingContent   = { EnabledStateSwitchContent(viewModel, cardSettings).drawContent() },
                colors            = ListItemDefaults.colors(containerColor = Color.e())
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color    = MaterialTheme.colorScheme.b0().copy(alpha = 0.45f)
            )

            // This row has no switch. Its supporting text and leading icon both derive from
            // validatorProgressBarStyle, so they change together, and a click only sets the toggle
            // flag.
            ListItem(
                headlineContent   = ComposableSingletons.progressStyleHeadline,
                modifier          = Modifier.clickable { enableCardAdjustment(toggle) },
                supportingContent = { ValueTextContent(cardSettings).drawContent() },
                leadingContent    = { IndicatorIconContent(cardSettings).drawContent() },
                trailingContent   = ComposableSingletons.progressStyleTrailing,
                colors            = ListItemDefaults.colors(containerColor = Color.e())
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color    = MaterialTheme.colorScheme.b0().copy(alpha = 0.45f)
            )

            ListItem(
                headlineContent   = ComposableSingletons.smoothProgressHeadline,
                modifier          = Modifier.clickable { toggleValidatorSmoothProgress(viewModel, cardSettings) },
                supportingContent = ComposableSingletons.smoothProgressSupporting,
                leadingContent    = ComposableSingletons.smoothProgressLeading,
                trailingContent   = {
                    ValidatorSmoothProgressSwitchContent(
                        viewModel = viewModel,
                        cardSettings = cardSettings
                    ).drawContent()
                },
                colors            = ListItemDefaults.colors(containerColor = Color.e())
            )

            // The last two rows only appear while this setting is on
            val isCurrentlyEnabled = getAddButtonSettings(cardSettings).extendedOptionsVisible
            // The rows follow extendedOptionsVisible as read in the latest composition. Each
            // divider here sits before its row, so when the block is skipped the card ends at the
            // smooth progress row with no trailing divider.
            if (isCurrentlyEnabled) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color    = MaterialTheme.colorScheme.b0().copy(alpha = 0.45f)
                )
                ListItem(
                    headlineContent   = ComposableSingletons.secureFlagHeadline,
                    modifier          = Modifier.clickable { toggleSecondaryOption(viewModel, cardSettings) },
                    supportingContent = ComposableSingletons.secureFlagSupporting,
                    leadingContent    = ComposableSingletons.secureFlagLeading,
                    trailingContent   = { SecureFlagSwitchContent(viewModel, cardSettings).drawContent() },
                    colors            = ListItemDefaults.colors(containerColor = Color.e())
                )
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color    = MaterialTheme.colorScheme.b0().copy(alpha = 0.45f)
                )
                ListItem(
                    headlineContent   = ComposableSingletons.copyNextCodeHeadline,
                    modifier          = Modifier.clickable { toggleCopyNextCodeWhenExpiring(viewModel, cardSettings) },
                    supportingContent = ComposableSingletons.copyNextCodeSupporting,
                    leadingContent    = ComposableSingletons.copyNextCodeLeading,
                    trailingContent   = { CopyNextCodeSwitchContent(viewModel, cardSettings).drawContent() },
                    colors            = ListItemDefaults.colors(containerColor = Color.e())
                )
            }
        }
    }
}
