/*
 * Renders one lazy-list item as a toggleable section with a resource title, whose switch reads
 * flagState through isPhoneFlagSet and writes it through setPhoneFlag. The body is a
 * SecurityFieldsContent given the same states, flagState included, so a save in the body also
 * calls setPhoneFlag with true and can flip this switch.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import k0.W0_2
import setPasswordState.CardSettings

class ItemFieldContent(
    private val flagState: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val accountState: MutableState<String>,
    private val notesState: MutableState<String>,
    private val pinState: MutableState<String>,
    private val websiteState: MutableState<String>,
    private val settingsState: State<CardSettings>,
    private val context: Context,
) {
    @Composable
    fun ItemContent(itemScope: LazyItemScope) {
        SecureFieldSection(
            title = stringResource(ResourceIds.securityFieldsTitle),
            icon = W0_2.a(Icons.Default),
            checked = isPhoneFlagSet(flagState),
            onCheckedChange = { value ->
                setPhoneFlag(flagState, value)
            },
        ) {
            // A new SecurityFieldsContent is built on each composition, but it keeps only the
            // passed states, so typed values live in those states and survive.
            SecurityFieldsContent(
                emailState = emailState,
                accountState = accountState,
                notesState = notesState,
                pinState = pinState,
                websiteState = websiteState,
                settingsState = settingsState,
                context = context,
                phoneFlag = flagState,
            ).Content()
        }
    }
}
