/*
 * Draws two stacked text fields bound to three Compose states owned by the caller: the first edits
 * primaryState, and the second edits secondaryState as a password entry whose masking follows
 * passwordVisibleState. Edits go straight back into the states through private extension wrappers,
 * so the caller sees each new value on the next recomposition. The trailing icon of the second
 * field is a PasswordToggleContent built on the same visibility state, so tapping it flips the
 * masking here.
 */
package app.mivera.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextField

internal class MiveraLoginFieldsContent(
    private val primaryState: MutableState<String>,
    private val secondaryState: MutableState<String>,
    private val passwordVisibleState: MutableState<Boolean>,
) {
    /**
     * These private extensions forward to setPrimary and setSecondary and act on whichever state
     * they are called on, so each onValueChange calls them on its own field's state.
     */
    private fun MutableState<String>.setPrimaryText(it: String) {
        setPrimary(it)
    }

    private fun MutableState<String>.setSecondaryText(it: String) {
        setSecondary(it)
    }

    @Composable
    fun renderCredentialFields() {
        // One fillMaxWidth modifier is shared by the column and both fields. Only the first field
        // appends heightIn(min = 96.dp), so it starts taller than the second.
        val modifier = Modifier.fillMaxWidth()
        Column(modifier = modifier) {
            OutlinedTextField(
                value = primaryState.primary,
                onValueChange = { primaryState.setPrimaryText(it) },
                modifier = modifier.heightIn(min = 96.dp),
                label = MiveraLoginLambdas.instance.clientCertificateLabel,
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = secondaryState.secondary,
                onValueChange = { secondaryState.setSecondaryText(it) },
                modifier = modifier,
                label = MiveraLoginLambdas.instance.certPasswordLabel,
                trailingIcon = { PasswordToggleContent(passwordVisibleState).renderPasswordToggle() },
                visualTransformation =
                    if (passwordVisibleState.isPasswordVisible) {
                        // When the state reports visible, the text shows as typed. Otherwise
                        // PasswordVisualTransformation masks each character on screen while the
                        // stored value stays plain text.
                        VisualTransformation.None
                    } else {
                        PasswordVisualTransformation()
                    },
                singleLine = true,
            )
        }
    }
}
