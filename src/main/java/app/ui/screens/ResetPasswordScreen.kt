/*
 * Collects an optional current master password, a new one and its confirmation, then checks them
 * in order on submit through CryptoManager and InputSanitizer. Only when every check passes is the
 * new password stored, the session marked unlocked and onResetComplete called. Otherwise the first
 * failing check sets an error message, which any later keystroke clears. Each field keeps its own
 * visibility flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.MasterPasswordTextField
import crypto2.CryptoManager
import crypto2.InputSanitizer
import raltatix.ru.monica.R

/**
 * Sets a new master password. The current one is asked for unless [skipCurrentPassword] (after
 * the security questions were answered); the session counts as unlocked afterwards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ResetPasswordScreen(
    cryptoManager: CryptoManager,
    onNavigateBack: () -> Unit,
    onResetComplete: () -> Unit,
    skipCurrentPassword: Boolean
) {
    // Stays empty and is never checked when skipCurrentPassword is true.
    var current by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    var currentVisible by remember { mutableStateOf(false) }
    var newVisible by remember { mutableStateOf(false) }
    var confirmVisible by remember { mutableStateOf(false) }
    // String resource id of the error shown under the fields, or null when there is none.
    var errorRes by remember { mutableStateOf<Int?>(null) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ChangePasswordComposables.titleText,
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        ChangePasswordComposables.backIcon()
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The current-password field is left out entirely when skipCurrentPassword is set.
            if (!skipCurrentPassword) {
                MasterPasswordTextField(
                    value = current,
                    onValueChange = { current = it; errorRes = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = ChangePasswordComposables.currentPasswordLabel,
                    leadingIcon = ChangePasswordComposables.currentPasswordIcon,
                    passwordVisible = currentVisible,
                    onVisibilityChange = { currentVisible = it }
                )
            }
            // Editing any field clears the error, so a message always refers to the last submit.
            MasterPasswordTextField(
                value = newPassword,
                onValueChange = { newPassword = it; errorRes = null },
                modifier = Modifier.fillMaxWidth(),
                label = ChangePasswordComposables.newPasswordLabel,
                leadingIcon = ResetPasswordComposables.lambda2 as @Composable () -> Unit,
                passwordVisible = newVisible,
                onVisibilityChange = { newVisible = it }
            )
            MasterPasswordTextField(
                value = confirm,
                onValueChange = { confirm = it; errorRes = null },
                modifier = Modifier.fillMaxWidth(),
                label = ChangePasswordComposables.confirmPasswordLabel,
                leadingIcon = ResetPasswordComposables.lambda3 as @Composable () -> Unit,
                passwordVisible = confirmVisible,
                onVisibilityChange = { confirmVisible = it }
            )
            // Shown only after a submit found a problem, in the error color.
            errorRes?.let { Text(stringResource(it), color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                (ResetPasswordComposables.lambda4 as @Composable () -> Unit)()
                Text(stringResource(R.string.change_password_tip), style = MaterialTheme.typography.bodySmall)
            }
            // The button stays disabled until both the new and the confirmation fields have text.
            // The current-password field does not count toward enabling it.
            Button(
                onClick = {
                    errorRes = when {
                        // The checks run in this order and the first failure wins. A wrong current
                        // password is reported before any problem with the new one. The length
                        // check runs before the match check, so a short pair that also differs
                        // reports password_invalid.
                        !skipCurrentPassword && !cryptoManager.verifyMasterPassword(current) -> R.string.wrong_password
                        !InputSanitizer.isLongEnough(newPassword) -> R.string.password_invalid
                        newPassword != confirm -> R.string.passwords_mismatch
                        else -> null
                    }
                    if (errorRes == null) {
                        // The new password is stored before the session is marked unlocked, and
                        // onResetComplete runs last, after both.
                        cryptoManager.setMasterPassword(newPassword)
                        cryptoManager.markUnlocked()
                        onResetComplete()
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = newPassword.isNotEmpty() && confirm.isNotEmpty(),
                content = ChangePasswordComposables.submitButtonContent
            )
        }
    }
}
