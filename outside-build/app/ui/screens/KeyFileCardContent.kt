/*
 * Fills the key file card with a title, a password field and the key file name fields, inside 16dp
 * padding with 12dp spacing. Each MutableState is split into its current value plus a setter
 * lambda, so the child fields stay stateless.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

@Composable
internal fun KeyFileCardContent(
    keyEnabled: Boolean,
    password: MutableState<String>,
    keyFileName: MutableState<String>,
    displayName: MutableState<String>,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = stringResource(id = ResourceIds.sectionTitle),
            style = MaterialTheme.typography.titleMedium,
        )

        // The setter replaces the whole string on each edit, and the new text shows up after
        // recomposition.
        PasswordInputField(
            password.value,
            { value -> password.value = value },
        )

        // `keyEnabled` only reaches these name fields and does not affect the password field
        // above.
        KeyFileNameFields(
            keyFileName.value,
            { value -> keyFileName.value = value },
            displayName.value,
            { value -> displayName.value = value },
            keyEnabled,
        )
    }
}
