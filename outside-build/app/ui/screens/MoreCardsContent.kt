/*
 * Emits up to six settings entries through getLayoutFlag, each gated by its own show flag, in a
 * fixed order: language, color scheme, cardC, bottom navigation, extensions, last. Titles come
 * from string resources. The language, color and cardC entries take their descriptions from
 * summaries supplied by the caller instead. Two entries set shared toggles rather than invoking
 * callbacks, so whatever observes toggleA and toggleB decides what happens next.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.monica.content.ResourceIds
import k0.C1_2
import k0.J2_2
import k0.U_2
import k0.g1_2
import k0.v0_2
import k0.z2_2

private class MoreCardsContent(
    private val showLanguage: Boolean,
    private val context: Context,
    private val languageSummary: String,
    private val showColor: Boolean,
    private val colorSummary: String,
    private val onColorClick: () -> Unit,
    private val showCardC: Boolean,
    private val cardCSummary: String,
    private val showBottomNav: Boolean,
    private val onBottomNavClick: () -> Unit,
    private val showExtensions: Boolean,
    private val onExtensionsClick: () -> Unit,
    private val showLast: Boolean,
    private val onLastClick: () -> Unit,
    private val toggleA: MutableState<Boolean>,
    private val toggleB: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        // Clicking sets toggleA through setWaitFlag; no callback runs here.
        if (showLanguage) {
            getLayoutFlag(
                icon = C1_2.a(Icons.a()),
                title = context.getString(ResourceIds.languageTitle),
                description = languageSummary,
                onClick = { setWaitFlag(toggleA, true)
                }
            )
        }

        // onColorClick is wrapped in a new lambda rather than passed directly, as the other
        // callback entries are.
        if (showColor) {
            getLayoutFlag(
                icon = U_2.a(Icons.a()),
                title = context.getString(ResourceIds.colorSchemeTitle),
                description = colorSummary,
                onClick = { onColorClick()
                },
                modifier = cardTestTag("color_scheme_card")
            )
        }

        // Clicking raises toggleB via setOtherFlag; resetAndRecreate lowers a toggle with the same
        // helper after saving a language.
        if (showCardC) {
            getLayoutFlag(
                icon = g1_2.a(Icons.a()),
                title = context.getString(ResourceIds.cardCTitle),
                description = cardCSummary,
                onClick = {
                    setOtherFlag(toggleB, true) },
            )
        }

        // The bottom navigation and extensions entries forward clicks straight to their callbacks
        // and carry tags from cardTestTag.
        if (showBottomNav) {
            getLayoutFlag(
                icon = J2_2.a(Icons.a()),
                title = context.getString(ResourceIds.bottomNavSettingsTitle),
                description = context.getString(ResourceIds.bottomNavSettingsDescription),
                onClick = onBottomNavClick,
                modifier = cardTestTag("bottom_nav_settings_card")
            )
        }

        if (showExtensions) {
            getLayoutFlag(
                icon = v0_2.a(Icons.a()),
                title = context.getString(ResourceIds.extensionsSettingsTitle),
                description = context.getString(ResourceIds.extensionsSettingsDescription),
                onClick = onExtensionsClick,
                modifier = cardTestTag("extensions_settings_card")
            )
        }

        // The last entry has neither a test tag nor a caller-supplied summary; its description is
        // a fixed resource string.
        if (showLast) {
            getLayoutFlag(
                icon = z2_2.a(Icons.a()),
                title = context.getString(ResourceIds.lastCardTitle),
                description = context.getString(ResourceIds.lastCardDescription),
                onClick = onLastClick,
            )
        }
    }
}
