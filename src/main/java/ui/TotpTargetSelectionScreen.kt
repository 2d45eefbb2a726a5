/*
 * Keeps a password picker sheet open. On selection, a coroutine copies the chosen authenticator's
 * secret into the picked entry and then calls onDone; dismissing calls onDone straight away.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.vault2.PasswordViewModel
import app.vault2.TotpViewModel
import kotlinx.coroutines.launch
import raltatix.ru.monica.R
import raltatix.ru.monica.ui.components.PasswordEntryPickerBottomSheet

/**
 * Picks the password entry that the authenticator chosen in the picker ([totpId]) is bound to: its
 * secret becomes the entry's authenticator key.
 */
@Composable
fun TotpTargetSelectionScreen(totpId: Long?, totpViewModel: TotpViewModel, passwordViewModel: PasswordViewModel, onDone: () -> Unit) {
    val passwords by passwordViewModel.passwordEntries.collectAsState()
    val scope = rememberCoroutineScope()
    PasswordEntryPickerBottomSheet(
        show = true,
        title = stringResource(R.string.totp_bind_target),
        passwords = passwords,
        onSelect = { entry ->
            scope.launch {
                // Null when totpId is null, the item is not found or its data does not parse; then
                // nothing is saved, but onDone still runs.
                val secret = totpId?.let { totpViewModel.getItemById(it) }?.let(totpViewModel::parseTotpData)?.secret
                if (secret != null) {
                    // The saved copy carries the decrypted password in place of the stored value,
                    // together with the new authenticator key.
                    passwordViewModel.saveEntry(entry.copy(password = passwordViewModel.decryptEntry(entry), authenticatorKey = secret))
                }
                onDone()
            }
        },
        onDismiss = onDone,
    )
}
