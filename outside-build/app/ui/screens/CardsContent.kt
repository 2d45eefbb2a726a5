/*
 * Emits settings entries whose presence depends on constructor flags, always in the order sync,
 * autofill, slider row, appearance. The sync and autofill entries forward clicks to caller
 * lambdas. The slider row writes changes straight into SettingsViewModel. The appearance entry
 * only raises a shared toggle for other code to react to.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel
import k0.M2_2
import k0.c0_2
import k0.s2_2

private class CardsContent(
    private val syncEnabled: Boolean,
    private val context: Context,
    private val onSyncClick: () -> Unit,
    private val autofillEnabled: Boolean,
    private val onAutofillClick: () -> Unit,
    private val showSettings: Boolean,
    private val viewModel: SettingsViewModel,
    private val showAppearance: Boolean,
    private val cardState: State<*>,
    private val toggleState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        if (syncEnabled) {
            getLayoutFlag(
                icon = s2_2.a(Icons.a()),
                title = context.getString(ResourceIds.syncSettingsTitle),
                description = context.getString(ResourceIds.syncSettingsDescription),
                onClick = onSyncClick,
                modifier = cardTestTag("sync_settings_card")
            )
        }

        if (autofillEnabled) {
            getLayoutFlag(
                icon = M2_2.a(Icons.a()),
                title = context.getString(ResourceIds.autofillSettingsTitle),
                description = context.getString(ResourceIds.autofillSettingsDescription),
                onClick = onAutofillClick,
                modifier = cardTestTag("autofill_settings_card")
            )
        }

        // cardSettings(cardState) is evaluated separately for each field; the boolean callback
        // forwards to setLockOnExit and the int callback to setIconSize.
        if (showSettings) {
            cardSliderRow(
                cardSettings(cardState).cardBoolean,
                cardSettings(cardState).cardInt,
                { value: Boolean ->
                    viewModel.setLockOnExit(value)
                },
                { persistIcon: Int ->
                    viewModel.setIconSize(persistIcon)
                }
            )
        }

        // Unlike the other entries, this one gets no test tag and takes a contentColor from the
        // theme's colorScheme, and its click only sets toggleState through setPendingFlag rather
        // than calling a passed lambda.
        if (showAppearance) {
            getLayoutFlag(
                icon = c0_2.a(Icons.a()),
                title = context.getString(ResourceIds.appearanceTitle),
                description = context.getString(ResourceIds.appearanceDescription),
                onClick = {
                    setPendingFlag(toggleState, true)
                },
                contentColor = MaterialTheme.colorScheme.E()
            )
        }
    }
}
