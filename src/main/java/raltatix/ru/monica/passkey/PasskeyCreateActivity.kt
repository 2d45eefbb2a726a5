/*
 * Handles a passkey registration handed over by the credential provider's create entry. onCreate
 * reads the caller's public-key request from the launching intent, copies the relying party and
 * user out of its JSON into the pending fields, and shows the Compose content. The UI fills the
 * pending storage fields and then calls proceedWithCreation, which either raises the
 * master-password dialog or goes straight to createPasskey. createPasskey generates the key pair,
 * builds a PasskeyEntry from the pending fields, stores it, and returns the registration JSON. Any
 * failure ends the activity with a create exception in the result intent instead.
 */
package raltatix.ru.monica.passkey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.provider.PendingIntentHandler
import androidx.credentials.provider.ProviderCreateCredentialRequest
import androidx.lifecycle.lifecycleScope
import app.palette.AppTheme
import app.passkey.CredentialIdCodec
import app.passkey.DomainNormalizer
import app.keepass.KeePassPasskeyCreator
import app.keepass.PasskeyConflictResolver
import app.passkey.PasskeyAuthenticator
import app.vault.VaultService
import app.vault.WorkspaceService
import crypto2.CryptoManager
import kotlinx.coroutines.launch
import org.json.JSONObject
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry

/**
 * Started by the credential provider's create entry: asks where to save the passkey, verifies
 * the master password, then creates the key pair and answers the caller.
 */
class PasskeyCreateActivity : ComponentActivity() {

    /**
     * Lazy, so the Context-taking objects are only built on first use, once the activity has its
     * context attached rather than at construction.
     */
    val viewModel by lazy { PasskeyCreateViewModel(this) }
    val securityManager by lazy { CryptoManager(this) }
    val auditLogger = PasskeyAuditLogger()

    /**
     * Compose state, so changes recompose the screen; proceedWithCreation sets the dialog flag to
     * true when a master password exists.
     */
    val showMasterPasswordDialog = mutableStateOf(false)
    val masterPasswordError = mutableStateOf(false)

    /**
     * Chosen storage location, filled by the UI before creation and copied unchanged into the
     * PasskeyEntry; a non-null pendingKeepassDatabaseId also makes the entry KEEPASS_COMPAT with
     * syncStatus PENDING.
     */
    var pendingPasswordEntryId: Long? = null
    var pendingCategoryId: Long? = null
    var pendingKeepassDatabaseId: Long? = null
    var pendingKeepassGroupPath: String? = null
    var pendingVaultId: Long? = null
    var pendingVaultFolderId: String? = null
    var pendingMiveraVaultId: Long? = null
    var pendingMiveraFolderId: String? = null
    /**
     * Set once in onCreate from the request; proceedWithCreation passes these four values on to
     * createPasskey.
     */
    var pendingRequestJson = ""
    var pendingRpId = ""
    var pendingUserName = ""
    var pendingUserDisplayName = ""

    /**
     * Kept for createPasskey, which needs the calling app info and clientDataHash; it stays null
     * when onCreate rejected the request, and createPasskey then does nothing.
     */
    private var request: ProviderCreateCredentialRequest? = null

    /**
     * The seven location fields of an entry, so a new passkey can be put where an existing
     * password lives; storageTargetFor maps the password's mdbx fields onto vaultId and
     * vaultFolderId.
     */
    data class StorageTarget(
        val categoryId: Long?,
        val keepassDatabaseId: Long?,
        val keepassGroupPath: String?,
        val vaultId: Long?,
        val vaultFolderId: String?,
        val miveraVaultId: Long?,
        val miveraFolderId: String?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * A null provider request, or a calling request that is not a public-key request, both end
         * at the error below.
         */
        val providerRequest = PendingIntentHandler.retrieveProviderCreateCredentialRequest(intent)
        val callingRequest = providerRequest?.callingRequest as? CreatePublicKeyCredentialRequest
        if (callingRequest == null) {
            finishWithError(CreateCredentialUnknownException("No passkey request"))
            return
        }
        request = providerRequest
        /**
         * getJSONObject requires both "rp" and "user" to be present in the request JSON.
         */
        val options = JSONObject(callingRequest.requestJson)
        val rp = options.getJSONObject("rp")
        val user = options.getJSONObject("user")
        pendingRequestJson = callingRequest.requestJson
        pendingRpId = DomainNormalizer.normalizeDomain(rp.optString("id"))
            ?: android.net.Uri.parse(callingRequest.origin ?: "").host.orEmpty()
        pendingUserName = user.optString("name")
        pendingUserDisplayName = user.optString("displayName")
        /**
         * The title shows rp.name, or the rp id when the name is blank or absent.
         */
        val site = rp.optString("name").ifBlank { pendingRpId }
        auditLogger.log("PASSKEY_CREATE_REQUESTED", pendingRpId)
        setContent {
            AppTheme {
                // PasskeyCreateContent returns a composable that is invoked here, and it receives
                // the activity itself so the screen can call back into it.
                PasskeyCreateContent(this, site, pendingUserName, pendingRpId, pendingUserDisplayName)()
            }
        }
    }

    /**
     * For "alice" and "Example" this gives "alice · Example"; a blank user name gives just
     * "Example".
     */
    fun formatSiteTitle(user: String, site: String): String = if (user.isBlank()) site else "$user · $site"

    /** With a master password set, it is asked for first; the dialog's confirm creates the passkey. */
    fun proceedWithCreation() {
        if (securityManager.isMasterPasswordSet()) {
            showMasterPasswordDialog.value = true
        } else {
            createPasskey(pendingRequestJson, pendingRpId, pendingUserName, pendingUserDisplayName)
        }
    }

    fun storageTargetFor(password: PasswordEntry) = StorageTarget(
        categoryId = password.categoryId,
        keepassDatabaseId = password.keepassDatabaseId,
        keepassGroupPath = password.keepassGroupPath,
        vaultId = password.mdbxDatabaseId,
        vaultFolderId = password.mdbxFolderId,
        miveraVaultId = password.miveraVaultId,
        miveraFolderId = password.miveraFolderId
    )

    /**
     * Reads the folders of one vault straight from the database's DAO, as a list typed List<Any>.
     */
    suspend fun loadMiveraFolders(vaultId: Long): List<Any> = viewModel.database.miveraFolderDao().getFoldersByVault(vaultId)

    /**
     * Nulls are dropped before joining, so recordEvent("created") for rp "example.com" logs
     * "created example.com".
     */
    fun recordEvent(event: String, errorType: String? = null, errorMessage: String? = null) {
        Log.i(TAG, listOfNotNull(event, pendingRpId, errorType, errorMessage).joinToString(" "))
    }

    fun createPasskey(requestJson: String, rpId: String, userName: String, userDisplayName: String) {
        // The cast below holds because onCreate stored the request only after checking that its
        // type is a public-key request.
        val providerRequest = request ?: return
        val callingRequest = providerRequest.callingRequest as CreatePublicKeyCredentialRequest
        lifecycleScope.launch {
            try {
                val options = JSONObject(requestJson)
                val user = options.getJSONObject("user")
                // The master key has to be available before encryptData wraps the private key
                // further down.
                if (securityManager.isLocked) securityManager.restoreMasterKey()
                val callingAppInfo = providerRequest.callingAppInfo
                // Without an origin in the request, as for a native app, the origin is derived
                // from the calling app's signing info.
                val registration = PasskeyAuthenticator.register(
                    rpId,
                    options.getString("challenge"),
                    callingRequest.origin ?: PasskeyAuthenticator.appOrigin(callingAppInfo.signingInfo),
                    callingRequest.clientDataHash,
                    backedUp = true
                )
                val keepass = pendingKeepassDatabaseId != null
                // The !! throws when canonicalId returns null, which lands in the catch below;
                // privateKeyAlias holds the encoded private key encrypted by the CryptoManager.
                val entry = PasskeyEntry(
                    credentialId = CredentialIdCodec.canonicalId(PasskeyAuthenticator.encode(registration.credentialId))!!,
                    rpId = rpId,
                    rpName = options.getJSONObject("rp").optString("name"),
                    userId = user.getString("id"),
                    userName = userName,
                    userDisplayName = userDisplayName,
                    publicKeyAlgorithm = PasskeyAuthenticator.ALGORITHM_ES256,
                    publicKey = PasskeyAuthenticator.encodeKey(registration.keyPair.public.encoded),
                    privateKeyAlias = securityManager.encryptData(PasskeyAuthenticator.encodeKey(registration.keyPair.private.encoded)),
                    transports = PasskeyAuthenticator.TRANSPORTS,
                    aaguid = PasskeyAuthenticator.AAGUID,
                    isBackedUp = true,
                    boundPasswordId = pendingPasswordEntryId,
                    categoryId = pendingCategoryId,
                    keepassDatabaseId = pendingKeepassDatabaseId,
                    keepassGroupPath = pendingKeepassGroupPath,
                    mdbxDatabaseId = pendingVaultId,
                    mdbxFolderId = pendingVaultFolderId,
                    miveraVaultId = pendingMiveraVaultId,
                    miveraFolderId = pendingMiveraFolderId,
                    syncStatus = if (keepass) "PENDING" else "NONE",
                    passkeyMode = if (keepass) "KEEPASS_COMPAT" else "LEGACY"
                )
                // Bridge over the local KeePass database DAO, used by both the conflict resolver
                // and the KeePass creator.
                val bridge = WorkspaceService(VaultService(this@PasskeyCreateActivity, viewModel.database.localKeePassDatabaseDao(), securityManager))
                // Looks for a stored passkey with the same user handle and rp id; only the first
                // match is considered.
                val replaced = viewModel.passkeyDao.getByUserHandle(entry.userId).firstOrNull { it.rpId == rpId }
                if (replaced != null) {
                    // A new passkey for the same account takes the place of the stored one.
                    PasskeyConflictResolver(bridge).resolve(replaced, entry) {
                        // The callback deletes the old row before inserting the new entry;
                        // getOrThrow sends any resolver failure into the catch.
                        viewModel.passkeyDao.deletePasskeyById(replaced.id)
                        viewModel.passkeyDao.insertPasskey(it)
                    }.getOrThrow()
                } else if (KeePassPasskeyCreator(bridge).syncPasskeyToKeePass(entry, { viewModel.passkeyDao.insertPasskey(it) }, { recordEvent("keepass_sync_failed", errorMessage = it) })) {
                    // When the sync reports true, the stored row is re-read by credential id and
                    // marked synced, but only for KeePass-bound entries; sync failures are only
                    // logged through recordEvent.
                    viewModel.passkeyDao.getPasskeyByCredentialId(entry.credentialId)?.takeIf { keepass }?.let { viewModel.passkeyDao.markSynced(listOf(it.id)) }
                }
                auditLogger.log("PASSKEY_CREATED", rpId)
                recordEvent("created")
                // The response carries the registration JSON produced by
                // PasskeyAuthenticator.register.
                val result = Intent()
                PendingIntentHandler.setCreateCredentialResponse(result, CreatePublicKeyCredentialResponse(registration.responseJson))
                setResult(Activity.RESULT_OK, result)
                finish()
            } catch (e: Exception) {
                // Catches every exception from the steps above, including JSON, decryption and
                // database failures, and reports it as a create failure.
                auditLogger.log("PASSKEY_CREATE_FAILED", rpId)
                recordEvent("create_failed", errorType = e::class.java.simpleName, errorMessage = e.message)
                finishWithError(CreateCredentialUnknownException(e.message))
            }
        }
    }

    /**
     * Credential Manager reads the exception from the returned intent, so the result code stays
     * RESULT_OK even for errors.
     */
    private fun finishWithError(error: CreateCredentialException) {
        val result = Intent()
        PendingIntentHandler.setCreateCredentialException(result, error)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private companion object {
        const val TAG = "PasskeyCreate"
    }
}

/** Passkey events for the log: the event name and the site it concerns. */
class PasskeyAuditLogger {
    /**
     * Writes one line under the tag PasskeyAudit, for example "PASSKEY_CREATED example.com".
     */
    fun log(event: String, detail: String) {
        Log.i("PasskeyAudit", "$event $detail")
    }
}
