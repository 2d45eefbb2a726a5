package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import app.monica.content.ResourceIds
import app.vault2.SettingsViewModel
import database.FingerprintAuthenticator
import raltatix.ru.monica.R

/** The auto-lock choices, in minutes; -1 never locks. */
private val AUTO_LOCK_MINUTES = listOf(1, 5, 15, 30, -1)

/**
 * Auto-lock time and biometric unlock. Turning biometrics on asks for confirmation, then for a
 * successful biometric check before the setting is stored; turning it off stores it at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MasterPasswordLockingSettingsScreen(viewModel: SettingsViewModel, biometricAuthHelper: FingerprintAuthenticator, onBack: () -> Unit) {
    val settings by viewModel.settingsState.collectAsState()
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = MasterPasswordLockingComposables.lambda1,
                navigationIcon = { IconButton(onClick = onBack, content = MasterPasswordLockingComposables.lambda2) },
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            MasterPasswordLockingComposables.lambda3()
            AUTO_LOCK_MINUTES.forEach { minutes ->
                ListItem(
                    headlineContent = {
                        Text(if (minutes == -1) stringResource(R.string.locking_never) else stringResource(R.string.locking_after_minutes, minutes))
                    },
                    leadingContent = { RadioButton(selected = settings.autoLockMinutes == minutes, onClick = null) },
                    modifier = Modifier.clickable { viewModel.setAutoLockMinutes(minutes) },
                )
            }
            ListItem(
                headlineContent = { Text(stringResource(ResourceIds.biometricSubtitle)) },
                trailingContent = { Switch(checked = settings.biometricEnabled, onCheckedChange = null) },
                modifier = Modifier.clickable {
                    if (settings.biometricEnabled) BiometricToggle(viewModel)(false) else showDialog.value = true
                },
            )
        }
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = { DeferredScreenLambda(context as FragmentActivity, biometricAuthHelper, context, viewModel, showDialog).invoke() },
                    content = MasterPasswordLockingComposables.lambda4,
                )
            },
            dismissButton = { TextButton(onClick = { showDialog.value = false }, content = MasterPasswordLockingComposables.lambda5) },
            title = MasterPasswordLockingComposables.lambda6,
            text = MasterPasswordLockingComposables.lambda7,
        )
    }
}

/** Closes the confirmation and runs the biometric check; only a success turns biometric unlock on. */
fun buildUnlockDialog(
    activity: FragmentActivity,
    biometricAuthHelper: FingerprintAuthenticator,
    context: Context,
    viewModel: SettingsViewModel,
    showDialog: MutableState<Boolean>,
) {
    showDialog.value = false
    if (!biometricAuthHelper.isBiometricAvailable()) {
        Toast.makeText(context, context.getString(ResourceIds.biometricUnavailable), Toast.LENGTH_SHORT).show()
        return
    }
    biometricAuthHelper.authenticate(
        activity,
        onSuccess = { BiometricToggle(viewModel)(true) },
        onError = { _, message -> Toast.makeText(context, context.getString(ResourceIds.biometricErrorFormat, message), Toast.LENGTH_SHORT).show() },
        onCancel = {},
    )
}
