/*
 * Signs a sign-in challenge with the passkey whose row id arrives in EXTRA_PASSKEY_ID. When a
 * master password is set and the CryptoManager is locked, onCreate first shows
 * MasterPasswordDialog: confirming runs assertPasskey only after the password verifies, and
 * dismissing returns a cancel error. Otherwise assertPasskey runs at once. It loads and checks the
 * passkey, decrypts its private key, signs with an incremented counter, stores the new counter and
 * usage time, and returns the response JSON; any failure becomes a GetCredentialUnknownException
 * in the result intent.
 */
package raltatix.ru.monica.passkey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.provider.PendingIntentHandler
import androidx.lifecycle.lifecycleScope
import app.palette.AppTheme
import app.passkey.CredentialFilter
import app.passkey.CredentialIdCodec
import app.passkey.PasskeyAuthenticator
import crypto2.CryptoManager
import dialogs.MasterPasswordDialog
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Started by a passkey's entry in the sign-in sheet: signs the caller's challenge with that
 * passkey, after the master password when the vault is locked.
 */
class PasskeyGetActivity : ComponentActivity() {

    /**
     * Lazy, so these are only built once the activity has its context attached.
     */
    private val viewModel by lazy { PasskeyCreateViewModel(this) }
    private val securityManager by lazy { CryptoManager(this) }
    private val auditLogger = PasskeyAuditLogger()
    /**
     * Set when the entered password fails to verify; as Compose state it recomposes the dialog
     * with isError on.
     */
    private val masterPasswordError = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both conditions must hold; with no master password, or one already unlocked, no dialog
        // is shown.
        if (securityManager.isMasterPasswordSet() && securityManager.isLocked) {
            setContent {
                AppTheme {
                    MasterPasswordDialog(
                        onDismiss = { finishWithError(GetCredentialUnknownException("User cancelled")) },
                        onConfirm = { password: String ->
                            if (securityManager.verifyMasterPassword(password)) assertPasskey() else masterPasswordError.value = true
                        },
                        isError = masterPasswordError.value
                    )
                }
            }
        } else {
            assertPasskey()
        }
    }

    private fun assertPasskey() {
        val request = PendingIntentHandler.retrieveProviderGetCredentialRequest(intent)
        // Only the first public-key option is used; any further options are ignored.
        val option = request?.credentialOptions?.filterIsInstance<GetPublicKeyCredentialOption>()?.firstOrNull()
        // Yields -1 when the extra is missing; that id is looked up like any other and, if no row
        // matches, reported as not available.
        val passkeyId = intent.getLongExtra(EXTRA_PASSKEY_ID, -1)
        if (request == null || option == null) {
            finishWithError(GetCredentialUnknownException("No passkey request"))
            return
        }
        lifecycleScope.launch {
            try {
                // A missing row, or one that CredentialFilter.isUsable rejects, throws here and
                // ends in the catch below.
                val passkey = viewModel.passkeyDao.getPasskeyById(passkeyId)
                    ?.takeIf { CredentialFilter.isUsable(it) }
                    ?: throw IllegalStateException("Passkey $passkeyId is not available")
                // The master key must be restored before the stored private key can be decrypted.
                if (securityManager.isLocked) securityManager.restoreMasterKey()
                val privateKey = PasskeyAuthenticator.decodePrivateKey(
                    securityManager.decryptDataIfMonicaCiphertext(passkey.privateKeyAlias)
                )
                // The counter rises by one per use: a stored count of 4 signs with 5, and 5 is
                // then stored.
                val signCount = passkey.signCount + 1
                val options = JSONObject(option.requestJson)
                val responseJson = PasskeyAuthenticator.assert(
                    rpId = passkey.rpId,
                    challenge = options.getString("challenge"),
                    origin = request.callingAppInfo.origin ?: PasskeyAuthenticator.appOrigin(request.callingAppInfo.signingInfo),
                    clientDataHash = option.clientDataHash,
                    credentialId = PasskeyAuthenticator.decode(CredentialIdCodec.toBase64Id(passkey.credentialId)!!),
                    privateKey = privateKey,
                    signCount = signCount,
                    userHandle = passkey.userId,
                    backedUp = passkey.isBackedUp
                )
                // Both updates share one timestamp; the sign count is written by row id, the
                // last-used time and use count by credential id.
                val now = System.currentTimeMillis()
                viewModel.passkeyDao.updateSignCount(passkey.id, signCount, now)
                viewModel.passkeyDao.updateLastUsed(passkey.credentialId, now, passkey.useCount + 1L)
                auditLogger.log("PASSKEY_ASSERTED", passkey.rpId)
                val result = Intent()
                PendingIntentHandler.setGetCredentialResponse(result, GetCredentialResponse(PublicKeyCredential(responseJson)))
                setResult(Activity.RESULT_OK, result)
                finish()
            } catch (e: Exception) {
                // Logs the error message rather than an rp id, because the passkey may not have
                // been loaded.
                auditLogger.log("PASSKEY_ASSERT_FAILED", e.message.orEmpty())
                finishWithError(GetCredentialUnknownException(e.message))
            }
        }
    }

    /**
     * The exception travels in the returned intent, so the result code stays RESULT_OK.
     */
    private fun finishWithError(error: GetCredentialException) {
        val result = Intent()
        PendingIntentHandler.setGetCredentialException(result, error)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        /**
         * PasskeyProviderService puts the passkey row id under this key in each entry's intent.
         */
        const val EXTRA_PASSKEY_ID = "raltatix.ru.monica.passkey.EXTRA_PASSKEY_ID"
    }
}
