/*
 * Renders a single-line outlined password field whose typed text always passes through
 * InputSanitizer before it reaches the caller. The caller owns both the text and the visibility
 * flag: it must store the sanitized string it receives and feed it back as value, or the field
 * keeps showing the old text. The eye button only asks the caller to flip passwordVisible, and the
 * masking follows whatever the caller passes back. onInputFiltered runs only after a keystroke
 * from which the sanitizer removed unsupported characters.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import crypto2.InputSanitizer
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff

/**
 * Specialized text field for master password input with visibility toggle
 */
@Composable
fun MasterPasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    passwordVisible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    supportingText: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    imeAction: ImeAction = ImeAction.Done,
    showVisibilityToggle: Boolean = true,
    onInputFiltered: (() -> Unit)? = null,
) {
    // The focus requester is chained on only when one is given; otherwise the caller's modifier is
    // used unchanged.
    val finalModifier = focusRequester?.let { modifier.focusRequester(it) } ?: modifier
    // A new PasswordVisualTransformation is created on each recomposition while the text is
    // hidden; only the displayed text is masked, and value stays plain.
    val visualTransformation =
        if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
    val shape = RoundedCornerShape(28.dp)

    // Password keyboard type with no auto-capitalization or autocorrect, so the keyboard is not
    // asked to change or suggest characters in the secret.
    val keyboardOptions = KeyboardOptions.Default.copy(
        capitalization = KeyboardCapitalization.None,
        autoCorrectEnabled = false,
        keyboardType = KeyboardType.Password,
        imeAction = imeAction
    )

    // The icon shows the current state (Visibility while shown), and the content description names
    // the action a tap performs (hide while shown).
    val trailingIcon: (@Composable () -> Unit)? = if (showVisibilityToggle) {
        {
            IconButton(onClick = { onVisibilityChange(!passwordVisible) }) {
                Icon(
                    imageVector = if (passwordVisible)
                        Icons.Default.Visibility
                    else
                        Icons.Default.VisibilityOff,
                    contentDescription = if (passwordVisible)
                        stringResource(ResourceIds.hidePassword)
                    else
                        stringResource(ResourceIds.showPassword)
                )
            }
        }
    } else {
        // With the toggle disabled, the trailing slot stays empty.
        null
    }

    OutlinedTextField(
        value = value,
        onValueChange = { raw ->
            handleRawInput(onValueChange, onInputFiltered, raw)
        },
        modifier = finalModifier,
        enabled = enabled,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        isError = isError,
        supportingText = supportingText,
        shape = shape,
    )
}

/** Passes the sanitized input on and reports when unsupported characters were filtered out. */
private fun handleRawInput(
    onValueChange: (String) -> Unit,
    onInputFiltered: (() -> Unit)?,
    raw: String,
) {
    // Sanitizing happens on every edit, including pasted text, because each change arrives here as
    // the whole new string.
    val sanitizationResult = InputSanitizer.sanitize(raw)
    // The sanitized text is delivered before the filter notice, so the state update is requested
    // even when characters were dropped.
    onValueChange(sanitizationResult.sanitized)
    if (sanitizationResult.filteredUnsupportedCharacters) {
        // Optional: without a listener, filtering happens silently.
        onInputFiltered?.invoke()
    }
}
