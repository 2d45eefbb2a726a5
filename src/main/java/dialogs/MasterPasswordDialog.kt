/*
 * Two composables for the master-password prompt: a stateless AlertDialog that takes every text,
 * flag and callback from its caller, and a wrapper that keeps the typed password in remembered
 * state and fills in fixed strings. Typed text goes out through onPasswordChange and comes back in
 * as password, so the field shows only what the caller stores. The wrapper turns isError into the
 * field's error look and message, and enables confirm only once something is typed. It always
 * passes isLoading false and showBiometricButton false, so it shows neither the spinner nor the
 * fingerprint button.
 */
package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.ui.components.MasterPasswordDialogComposables
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R

/**
 * Asks for the master password. [passwordVisible] marks a failed check, shown with
 * [passwordLabel] under the field; [extraFields] is the confirm button's text.
 */
@Composable
fun MasterPasswordDialog(
    title: String,
    contentText: String,
    password: String,
    onPasswordChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    extraFields: String,
    icon: ImageVector,
    showConfirmButton: Boolean,
    isLoading: Boolean,
    passwordVisible: Boolean,
    passwordLabel: String,
    showBiometricButton: Boolean,
    onBiometricAuth: (() -> Unit)?
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same callback the dismiss
    // button uses.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(imageVector = icon, contentDescription = null) },
        title = { Text(text = title) },
        text = {
            Column {
                Text(text = contentText)
                // Masked single-line input whose error outline and supporting text both follow
                // passwordVisible, so the message appears and disappears together with the red
                // outline.
                OutlinedTextField(
                    value = password,
                    onValueChange = onPasswordChange,
                    label = { Text(text = stringResource(R.string.verify_identity_hint)) },
                    singleLine = true,
                    isError = passwordVisible,
                    supportingText = if (passwordVisible) ({ Text(text = passwordLabel) }) else null,
                    visualTransformation = PasswordVisualTransformation(),
                    trailingIcon = if (showBiometricButton && onBiometricAuth != null) ({
                        // The fingerprint button is shown only when the flag is true and a
                        // callback is given; a true flag with a null callback shows no icon at
                        // all.
                        IconButton(onClick = onBiometricAuth) {
                            Icon(imageVector = Icons.Default.Fingerprint, contentDescription = null)
                        }
                    }) else null
                )
            }
        },
        confirmButton = {
            if (isLoading) {
                // While loading, a spinner takes the confirm button's place, so onConfirm cannot
                // be tapped again until isLoading turns false.
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                // showConfirmButton only enables or disables the button; the button stays visible
                // either way.
                TextButton(onClick = onConfirm, enabled = showConfirmButton) { Text(text = extraFields) }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = MasterPasswordDialogComposables.textButtonLambda)
        }
    )
}

/** The dialog with its own password state: [onConfirm] gets what was typed. */
@Composable
fun MasterPasswordDialog(
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    isError: Boolean
) {
    // remember keeps the typed text across recompositions; it starts empty each time the dialog
    // enters composition.
    var password by remember { mutableStateOf("") }
    // onConfirm reads password when the button is tapped, so the caller gets the current text:
    // typing "abc" enables the verify button, and a tap passes "abc".
    MasterPasswordDialog(
        title = stringResource(R.string.verify_identity),
        contentText = stringResource(R.string.verify_identity_message),
        password = password,
        onPasswordChange = { password = it },
        onDismiss = onDismiss,
        onConfirm = { onConfirm(password) },
        extraFields = stringResource(R.string.verify),
        icon = Icons.Default.Lock,
        showConfirmButton = password.isNotEmpty(),
        isLoading = false,
        passwordVisible = isError,
        passwordLabel = stringResource(R.string.master_password_incorrect),
        showBiometricButton = false,
        onBiometricAuth = null
    )
}
