/*
 * Renders a password screen that either creates a new password through an enter-then-confirm flow
 * or checks an entered password, with an optional biometric path. Inputs, visibility flags, error
 * text and the current stage live in remembered state, and the main button's click handler uses
 * isFlagEnabled, showHint and the stage to decide whether to advance, validate, call onSetPassword
 * or call onVerifyPassword. Every success route ends in runUnlockAction, which may mark the
 * CryptoManager unlocked before calling onSuccess. After a biometric success, resolveAccessState
 * checks the crypto state in a fixed order; only a PROCEED result unlocks, and any other result
 * becomes error text.
 */
package app.ui.components

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import crypto2.CryptoManager
import crypto2.InputSanitizer
import database.FingerprintAuthenticator
import app.monica.content.ResourceIds

/**
 * When isFlagEnabled is true, the screen runs the create flow, and biometrics are never offered.
 * When it is false, the screen checks an existing password. iconIndex is passed on unchanged as
 * the autoLockMinutes argument of resolveAccessState.
 */
@Composable
fun PasswordVerificationContent(
    modifier: Modifier = Modifier, isFlagEnabled: Boolean = false, isPromptEnabled: Boolean = false,
    showHint: Boolean = false, isRequired: Boolean = false, iconIndex: Int = 5, isAutoVerify: Boolean = true,
    onVerifyPassword: (String) -> Boolean, onSetPassword: (String) -> Unit = {}, onSuccess: () -> Unit,
    onAction: (() -> Unit)? = null
) {
    val ctx = LocalContext.current
    val activity = ctx as? FragmentActivity
    var inputField by remember { mutableStateOf("") }
    var confirmInput by remember { mutableStateOf("") }
    var passwordVisible by remember { mutableStateOf(false) }
    var confirmVisible by remember { mutableStateOf(false) }
    var errorText by remember { mutableStateOf("") }
    // Starting in the confirm stage when isPromptEnabled is true also applies outside the create
    // flow, so the verify branch then checks confirmInput instead of inputField.
    var isConfirmStage by remember { mutableStateOf(isPromptEnabled) }
    val authenticator = remember { FingerprintAuthenticator(ctx) }
    val cryptoManager = remember(ctx) { CryptoManager(ctx.applicationContext) }
    // Computed once for the lifetime of this composition, because remember has no keys here, so a
    // later change in biometric enrollment is not picked up.
    val biometricReady = remember { authenticator.isFingerprintAuthReady() }
    // All three conditions must hold. For example, isRequired = false hides the biometric button
    // and suppresses the automatic prompt even on a ready device.
    val canUseBiometric = !isFlagEnabled && biometricReady && isRequired
    // Guards the automatic prompt. The effect below restarts whenever one of its keys changes, but
    // this flag keeps it to a single automatic prompt.
    var hasAutoPrompted by remember { mutableStateOf(false) }

    // Turns a non-PROCEED state into visible error text. PROCEED clears the message.
    fun showAccessStateResult(state: VerificationState) {
        errorText = when (state) {
            VerificationState.REQUIRE_PASSWORD_REENTRY -> ctx.getString(ResourceIds.password_reentry_required)
            VerificationState.LOCKED -> ctx.getString(ResourceIds.vault_locked)
            VerificationState.PROCEED -> ""
        }
    }

    // Shows the biometric prompt once automatically when it is available
    LaunchedEffect(isFlagEnabled, biometricReady, isRequired, activity) {
        if (!hasAutoPrompted && canUseBiometric && activity != null) {
            hasAutoPrompted = true
            authenticator.authenticate(
                activity,
                onSuccess = {
                    val state = resolveAccessState(cryptoManager, ctx, iconIndex)
                    if (state == VerificationState.PROCEED) runUnlockAction(isAutoVerify, cryptoManager, onSuccess) else showAccessStateResult(state)
                },
                onError = { _, errorMsg -> errorText = ctx.getString(ResourceIds.biometric_error, errorMsg) },
                onCancel = { }
            )
        }
    }

    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(ResourceIds.verification_title),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            when {
                // The subtitle follows the stage. For example, isFlagEnabled = true with
                // isConfirmStage = false shows the create subtitle.
                isFlagEnabled && !isConfirmStage -> stringResource(ResourceIds.create_password_subtitle)
                isFlagEnabled && isConfirmStage -> stringResource(ResourceIds.confirm_password)
                else -> stringResource(ResourceIds.enter_password_subtitle)
            },
            modifier = Modifier.padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
        if (isFlagEnabled && !isConfirmStage) {
            Text(
                stringResource(ResourceIds.password_requirements_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
        if (!isFlagEnabled && showHint) {
            Text(
                stringResource(ResourceIds.password_optional_hint),
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Spacer(Modifier.height(32.dp))

        // A single field serves both stages. Its value, label and visibility switch with
        // isConfirmStage, and each edit clears any error.
        MasterPasswordTextField(
            value = if (isConfirmStage) confirmInput else inputField,
            onValueChange = { input ->
                if (isConfirmStage) confirmInput = input else inputField = input
                errorText = ""
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(if (isConfirmStage) stringResource(ResourceIds.confirm_password) else stringResource(ResourceIds.password_label)) },
            passwordVisible = if (isConfirmStage) confirmVisible else passwordVisible,
            onVisibilityChange = { visible -> if (isConfirmStage) confirmVisible = visible else passwordVisible = visible },
            onInputFiltered = { errorText = ctx.getString(ResourceIds.input_rejected) }
        )

        // The spacer and the message only take space while an error is set.
        if (errorText.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(errorText, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }

        Spacer(Modifier.height(24.dp))

        Button(
            onClick = {
                when {
                    // In this case the button unlocks without calling onVerifyPassword, and the
                    // enabled rule below keeps it clickable even with an empty field.
                    !isFlagEnabled && showHint -> runUnlockAction(isAutoVerify, cryptoManager, onSuccess)
                    isFlagEnabled -> when {
                        // The first click in the create flow only advances to the confirm stage.
                        // The entered values are checked on the second click.
                        !isConfirmStage -> isConfirmStage = true
                        // The length check runs on the first entry only after confirmation. On
                        // failure, confirmInput is cleared and the flow returns to the first
                        // stage, while inputField is kept.
                        !InputSanitizer.isLongEnough(inputField) -> { errorText = ctx.getString(ResourceIds.password_invalid); confirmInput = ""; isConfirmStage = false }
                        // A mismatch resets the flow the same way. For example, entering
                        // "abc12345" and then "abc1234" returns to the first stage with only the
                        // first entry still filled.
                        inputField != confirmInput -> { errorText = ctx.getString(ResourceIds.passwords_mismatch); confirmInput = ""; isConfirmStage = false }
                        else -> { onSetPassword(inputField); runUnlockAction(isAutoVerify, cryptoManager, onSuccess) }
                    }
                    // This case is reached only when isFlagEnabled is false and showHint is false.
                    // A false result from onVerifyPassword falls through to the wrong-password
                    // message.
                    onVerifyPassword(if (isConfirmStage) confirmInput else inputField) -> runUnlockAction(isAutoVerify, cryptoManager, onSuccess)
                    else -> errorText = ctx.getString(ResourceIds.wrong_password)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = showHint || (if (isConfirmStage) confirmInput else inputField).isNotEmpty()
        ) {
            Text(
                when {
                    isFlagEnabled && !isConfirmStage -> stringResource(ResourceIds.next_step)
                    isFlagEnabled && isConfirmStage -> stringResource(ResourceIds.confirm)
                    else -> stringResource(ResourceIds.unlock)
                }
            )
        }

        // This button uses the same callbacks as the automatic prompt and can be pressed any
        // number of times. A cancel leaves the current error text unchanged.
        if (canUseBiometric && activity != null) {
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = {
                    authenticator.authenticate(
                        activity,
                        onSuccess = {
                            val state = resolveAccessState(cryptoManager, ctx, iconIndex)
                            if (state == VerificationState.PROCEED) runUnlockAction(isAutoVerify, cryptoManager, onSuccess) else showAccessStateResult(state)
                        },
                        onError = { _, errorMsg -> errorText = ctx.getString(ResourceIds.biometric_error, errorMsg) },
                        onCancel = { }
                    )
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(ResourceIds.confirm_password)) }
        }
        // The forgot-password link appears only outside the create flow and only when the caller
        // supplies onAction.
        if (!isFlagEnabled && onAction != null) {
            Spacer(Modifier.height(16.dp))
            TextButton(onClick = onAction) { Text(stringResource(ResourceIds.forgotPassword)) }
        }
    }
}

/**
 * With verifyPasswordInput = false, onSuccess runs without markUnlocked being called. When it is
 * true, markUnlocked runs first.
 */
private fun runUnlockAction(verifyPasswordInput: Boolean, cryptoManager: CryptoManager, onSuccess: () -> Unit) { if (verifyPasswordInput) cryptoManager.markUnlocked(); onSuccess() }
/**
 * The checks run from cheapest to most involved, and any one of them can grant access early. The
 * enum result is mapped only when all of them fail.
 */
private fun resolveAccessState(cryptoManager: CryptoManager, context: Context, autoLockMinutes: Int): VerificationState {
    if (!cryptoManager.requiresUnlock()) return VerificationState.PROCEED
    // An exception from checkRuntimeKey is caught, and getOrNull then yields null, which is
    // treated as "no runtime key" instead of letting the exception escape the biometric callback.
    val runtimeKeyAvailable = runCatching { cryptoManager.checkRuntimeKey() }.getOrNull() == true
    if (runtimeKeyAvailable) return VerificationState.PROCEED
    val inMemoryKeyAvailable = cryptoManager.isKeyInMemory()
    if (inMemoryKeyAvailable) return VerificationState.PROCEED

    // Called with the application context, so the check does not hold on to the activity.
    val access = cryptoManager.checkAccess(context.applicationContext, autoLockMinutes)
    // wrapper 重建失败但运行时 MDK 仍然存在时，允许访问，避免锁定循环。
    if (access == CryptoManager.AccessResult.REQUIRES_PASSWORD_REENTRY) {
        // A successful rebuild grants access at once. If it fails, the runtime master key is
        // checked as the last fallback.
        if (cryptoManager.rebuildKeyWrapper()) return VerificationState.PROCEED
        if (cryptoManager.hasRuntimeMasterKey()) {
            Log.w("PasswordVerification", "Biometric post-check: wrapper rebuild failed but runtime MDK exists; allowing access to avoid lock loop")
            return VerificationState.PROCEED
        }
    }
    // This when expression lists no else branch, so it compiles only if it covers every
    // AccessResult value. Adding a new value would force this mapping to be updated.
    val state = when (access) { CryptoManager.AccessResult.ACCESSIBLE -> VerificationState.PROCEED; CryptoManager.AccessResult.REQUIRES_PASSWORD_REENTRY -> VerificationState.REQUIRE_PASSWORD_REENTRY; CryptoManager.AccessResult.LOCKED -> VerificationState.LOCKED }
    // Logs the mapped state for every result that reaches this point, including ACCESSIBLE, which
    // maps to PROCEED.
    Log.w("PasswordVerification", "Biometric post-check: direct unlock failed, result=$state, autoLockMinutes=$autoLockMinutes")
    return state
}
