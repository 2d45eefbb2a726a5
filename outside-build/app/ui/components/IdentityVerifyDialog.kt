package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * A dialog for verifying identity before performing sensitive operations.
 *
 * @param title The dialog title
 * @param message The dialog message explaining what operation requires verification
 * @param passwordValue Current password input value
 * @param onPasswordChange Callback when password value changes
 * @param onDismiss Callback when dialog is dismissed (cancelled)
 * @param onConfirm Callback when confirm button is clicked (submit)
 * @param confirmText Text for the confirm button
 * @param modifier Modifier for the dialog
 * @param icon Icon shown at the top of the dialog
 * @param showIcon Whether the confirm button is enabled; by default when the password is not blank
 * @param showCancel Whether the confirm button uses the primary content color
 * @param isLoading Whether the password field is shown in its error state
 * @param errorMessage Optional error message shown under the password field in the error state
 * @param showDismiss Whether to show the additional action button below the password field
 * @param onSelect Optional callback of the additional action button; the button is disabled when null
 * @param groupText Optional hint text shown under the additional action button
 */
@Composable
fun M3IdentityVerifyDialog(
    title: String,
    message: String,
    passwordValue: String,
    onPasswordChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String,
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Default.Lock,
    showIcon: Boolean = passwordValue.isNotBlank(),
    showCancel: Boolean = true,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    showDismiss: Boolean = true,
    onSelect: (() -> Unit)? = null,
    groupText: String? = null
) {
    // The showIcon default is re-read from passwordValue on every recomposition, so confirm
    // enables as soon as non-blank text is typed. Back presses and outside taps also call
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                enabled = showIcon,
                colors = if (showCancel) {
                    // When showCancel is false, the button falls back to the default text button
                    // colors.
                    ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary)
                } else {
                    ButtonDefaults.textButtonColors()
                }
            ) {
                TextButtonLabel(confirmText)
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Both this button and an outside dismissal end in the same onDismiss.
                Text("Cancel")
            }
        },
        icon = {
            Surface(
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f)
            ) {
                // The circle behind the icon is primaryContainer at 35% alpha. IconContent's
                // padding sets the circle's size.
                IconContent(icon)
            }
        },
        title = {
            Text(title, style = MaterialTheme.typography.headlineSmall)
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 320.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The body is capped at 320dp and scrolls, so long messages and hint text never
                // push the buttons out of view.
                Text(
                    message,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Error text is only shown while the field is in its error state
                val errorIconContent: (@Composable () -> Unit)? =
                    if (isLoading && !errorMessage.isNullOrBlank()) {
                        { ErrorMessageText(errorMessage) }
                    } else null
                // Arguments are positional, so they must follow PasswordTextField's parameter
                // order. Several adjacent Booleans and nulls would still compile if swapped.
                PasswordTextField(
                    passwordValue,
                    onPasswordChange,
                    Modifier.fillMaxWidth(),
                    { Text("Password") },
                    { Icon(Icons.Default.Lock, contentDescription = null) },
                    false,
                    {},
                    false,
                    isLoading,
                    errorIconContent,
                    null,
                    null,
                    ImeAction.Done,
                    false,
                    null
                )
                // showDismiss only controls visibility. When onSelect is null the button still
                // appears, but disabled.
                if (showDismiss) {
                    OutlinedButton(
                        onClick = { onSelect?.invoke() },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = onSelect != null,
                        shape = RoundedCornerShape(16.dp)
                    ) {
                        Text("Use biometrics")
                    }
                    // The hint sits inside the showDismiss block, so groupText is dropped whenever
                    // that button is hidden. Null or blank text is also skipped.
                    if (!groupText.isNullOrBlank()) {
                        Text(
                            groupText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        },
        shape = RoundedCornerShape(28.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        tonalElevation = 6.dp
    )
}
