/*
 * Renders one lazy-list item as a toggleable section whose switch is read through isEmailFlagSet
 * and written through setEmailFlag on emailEnabled, with MultiValueFieldsSection as its body.
 * Every other constructor value is forwarded unchanged.
 */
package app.ui.screens

import I0.F_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import k0.F1_2

class PasswordFieldItemContent(
    private val emailEnabled: MutableState<Boolean>,
    private val emails: F_2,
    private val phones: F_2,
    private val isReadOnly: Boolean,
    private val pinState: MutableState<String>,
    private val accountState: MutableState<String>,
    private val websiteState: MutableState<String>,
    private val isCompact: Boolean,
) {
    @Composable
    fun ItemContent(itemScope: LazyItemScope) {
        SecureFieldSection(
            title = stringResource(ResourceIds.passwordFieldsTitle),
            icon = F1_2.a(Icons.Default),
            checked = isEmailFlagSet(emailEnabled),
            onCheckedChange = { value ->
                setEmailFlag(emailEnabled, value)
            },
        ) {
            // isReadOnly and isCompact are plain Booleans fixed at construction, so changing them
            // needs a new instance, while the MutableState fields update in place.
            MultiValueFieldsSection(
                emails = emails,
                phones = phones,
                isReadOnly = isReadOnly,
                pinState = pinState,
                accountState = accountState,
                websiteState = websiteState,
                isCompact = isCompact,
            )
        }
    }
}
