/*
 * Icon button that flips the shared password-visibility flag on every click and hands that same
 * state to LockIconContent to draw.
 */
package app.mivera.settings

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun UnlockVaultDialogContent(unlockPasswordVisible: MutableState<Boolean>) {
    IconButton(
        onClick = { unlockPasswordVisible.value = !unlockPasswordVisible.value },
    ) { LockIconContent(unlockPasswordVisible) }
}
