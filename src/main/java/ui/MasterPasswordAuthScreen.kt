/*
 * Keeps the typed password, the count of wrong tries and a checking flag in remembered state.
 * submit is the only path to a check and is used by both the keyboard's Done action and the
 * button. It launches on the composition's scope, runs passwordVerifier on Dispatchers.Default,
 * and then either calls onAuthSuccess or clears the field and counts a failure. Theme colours come
 * from the collected settings.
 */
package ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.palette.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import raltatix.ru.monica.R
import raltatix.ru.monica.data.AppSettings

/**
 * Master-password entry for an app whose master password is already set. The password is checked
 * off the main thread by [passwordVerifier]; after the settings' maxUnlockAttempts wrong ones, or
 * on back, [onNavigateBack] runs.
 */
@Composable
fun MasterPasswordAuthScreen(
    settingsFlow: Flow<AppSettings>,
    activityTitle: String,
    backContentDescription: String,
    passwordLabelOverride: String,
    confirmPasswordLabelOverride: String,
    enterPasswordTextOverride: String,
    setMasterPasswordTextOverride: String,
    passwordMismatchTextOverride: String,
    unlockButtonTextOverride: String,
    authenticateTextOverride: String,
    forgotPasswordTextOverride: String,
    passwordVerifier: (String) -> Boolean,
    onAuthSuccess: () -> Unit,
    onNavigateBack: () -> Unit,
    autofillPackageName: String
) {
    // Until settingsFlow emits, the defaults of AppSettings() apply, including their
    // maxUnlockAttempts and theme colours.
    val settings by settingsFlow.collectAsState(initial = AppSettings())
    var password by remember { mutableStateOf("") }
    var failures by remember { mutableIntStateOf(0) }
    // True from launch until the verifier returns; submit refuses to start a second check while it
    // is set.
    var checking by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val submit: () -> Unit = submit@{
        // An empty field is not checked and does not count as a failure.
        if (checking || password.isEmpty()) return@submit
        checking = true
        scope.launch {
            // Runs passwordVerifier off the main thread. The launch belongs to
            // rememberCoroutineScope, so it is cancelled if the screen leaves the composition
            // before the check returns.
            val ok = withContext(Dispatchers.Default) { passwordVerifier(password) }
            checking = false
            if (ok) {
                onAuthSuccess()
            } else {
                // failures is never reset, so wrong tries add up for as long as the screen stays
                // composed.
                failures++
                password = ""
                // For example, with maxUnlockAttempts = 3, the third wrong password calls
                // onNavigateBack. settings is read at that moment, so a limit emitted later still
                // applies.
                if (failures >= settings.maxUnlockAttempts) onNavigateBack()
            }
        }
    }
    // System back leaves the same way as the top-left arrow.
    BackHandler(onBack = onNavigateBack)
    AppTheme(
        dynamicColor = settings.dynamicColor,
        customPrimaryColor = settings.customPrimaryColor,
        customSecondaryColor = settings.customSecondaryColor
    ) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, backContentDescription)
                    }
                    Text(activityTitle, style = MaterialTheme.typography.titleLarge)
                }
                // Shows the authenticate text and the package name together on one line, separated
                // by a middle dot.
                Text("$authenticateTextOverride · $autofillPackageName", style = MaterialTheme.typography.bodyMedium)
                // The error state and the wrong_password supporting text appear after the first
                // failure and stay, because failures only grows.
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(passwordLabelOverride) },
                    placeholder = { Text(enterPasswordTextOverride) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { submit() }),
                    isError = failures > 0,
                    supportingText = if (failures > 0) {
                        { Text(stringResource(R.string.wrong_password)) }
                    } else null
                )
                // Disabling the button only covers taps; the Done key relies on submit's own
                // checking guard.
                Button(onClick = submit, enabled = !checking, modifier = Modifier.fillMaxWidth()) {
                    Text(unlockButtonTextOverride)
                }
            }
        }
    }
}
