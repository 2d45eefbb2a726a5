/*
 * Answers Credential Manager's begin-phase calls. Create requests are accepted only for passkeys
 * and answered at once with a single entry that launches PasskeyCreateActivity. Sign-in requests
 * are handled on an IO coroutine: for each public-key option the rp id is normalized, the stored
 * passkeys for it are read and narrowed by the request's allowCredentials list, and each remaining
 * passkey becomes an entry whose pending intent opens PasskeyGetActivity with that row id.
 * Clear-state requests are acknowledged without changing anything, and onDestroy cancels the scope
 * so unfinished lookups stop.
 */
package raltatix.ru.monica.passkey

import android.app.PendingIntent
import android.content.Intent
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.provider.BeginCreateCredentialRequest
import androidx.credentials.provider.BeginCreateCredentialResponse
import androidx.credentials.provider.BeginCreatePublicKeyCredentialRequest
import androidx.credentials.provider.BeginGetCredentialRequest
import androidx.credentials.provider.BeginGetCredentialResponse
import androidx.credentials.provider.BeginGetPublicKeyCredentialOption
import androidx.credentials.provider.CreateEntry
import androidx.credentials.provider.CredentialEntry
import androidx.credentials.provider.CredentialProviderService
import androidx.credentials.provider.ProviderClearCredentialStateRequest
import androidx.credentials.provider.PublicKeyCredentialEntry
import app.passkey.CredentialFilter
import app.passkey.CredentialIdCodec
import app.passkey.DomainNormalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import raltatix.ru.monica.R
import java.time.Instant

/**
 * The app as a credential provider: offers to save new passkeys, and lists the stored passkeys
 * of the asked-for relying party when an app or browser signs in.
 */
class PasskeyProviderService : CredentialProviderService() {

    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope for later requests; the IO
     * dispatcher carries the database reads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBeginCreateCredentialRequest(
        request: BeginCreateCredentialRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<BeginCreateCredentialResponse, CreateCredentialException>
    ) {
        // Any other credential type, such as a password, is answered with an error.
        if (request !is BeginCreatePublicKeyCredentialRequest) {
            callback.onError(CreateCredentialUnknownException("Only passkeys are saved here"))
            return
        }
        // With the fixed request code and FLAG_UPDATE_CURRENT, every create entry reuses one
        // PendingIntent; FLAG_MUTABLE lets the system add the request that PasskeyCreateActivity
        // later reads.
        val pendingIntent = PendingIntent.getActivity(
            this,
            REQUEST_CREATE,
            Intent(this, PasskeyCreateActivity::class.java),
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The entry is titled with the app name and carries the provider description string.
        val entry = CreateEntry.Builder(getString(R.string.app_name), pendingIntent)
            .setDescription(getString(R.string.passkey_provider_entry))
            .build()
        callback.onResult(BeginCreateCredentialResponse(listOf(entry)))
    }

    override fun onBeginGetCredentialRequest(
        request: BeginGetCredentialRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<BeginGetCredentialResponse, GetCredentialException>
    ) {
        // The callback is answered from this coroutine, either with the collected entries or with
        // an error.
        scope.launch {
            try {
                // A new view-model is built on each request only to reach the passkey DAO.
                val passkeyDao = PasskeyCreateViewModel(this@PasskeyProviderService).passkeyDao
                val entries = mutableListOf<CredentialEntry>()
                for (option in request.beginGetCredentialOptions.filterIsInstance<BeginGetPublicKeyCredentialOption>()) {
                    val options = JSONObject(option.requestJson)
                    // An option with no rpId, or one that normalizeDomain returns null for, is
                    // skipped and adds no entries.
                    val rpId = DomainNormalizer.normalizeDomain(options.optString("rpId")) ?: continue
                    val allowed = options.optJSONArray("allowCredentials")
                    // Ids from allowCredentials in canonical form; a missing array gives an empty
                    // set, ids that canonicalId returns null for are dropped, and duplicates
                    // collapse.
                    val allowedIds = (0 until (allowed?.length() ?: 0))
                        .mapNotNull { CredentialIdCodec.canonicalId(allowed!!.getJSONObject(it).optString("id")) }
                        .toSet()
                    // Only passkeys that isUsable accepts and that are not marked DELETED reach
                    // the allow-list filter, which compares ids through canonicalId.
                    val passkeys = CredentialFilter.filterByAllowedIds(
                        passkeyDao.getPasskeysByRpId(rpId).filter { CredentialFilter.isUsable(it) && it.syncStatus != "DELETED" },
                        allowedIds,
                        CredentialIdCodec::canonicalId
                    )
                    passkeys.forEach { passkey ->
                        val intent = Intent(this@PasskeyProviderService, PasskeyGetActivity::class.java)
                            .putExtra(PasskeyGetActivity.EXTRA_PASSKEY_ID, passkey.id)
                        // The row id as request code keeps each passkey's PendingIntent distinct,
                        // since intents that differ only in extras would otherwise share one; ids
                        // beyond the Int range wrap around.
                        val pendingIntent = PendingIntent.getActivity(
                            this@PasskeyProviderService,
                            passkey.id.toInt(),
                            intent,
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        // The entry shows the user name, the display name only when it is not
                        // blank, and lastUsedAt read as epoch milliseconds.
                        entries += PublicKeyCredentialEntry.Builder(this@PasskeyProviderService, passkey.userName, pendingIntent, option)
                            .setDisplayName(passkey.userDisplayName.ifBlank { null })
                            .setLastUsedTime(Instant.ofEpochMilli(passkey.lastUsedAt))
                            .build()
                    }
                }
                // When no option yields a passkey, the response holds an empty list.
                callback.onResult(BeginGetCredentialResponse(credentialEntries = entries))
            } catch (e: Exception) {
                // Any exception in the lookup, such as a JSON parse or database error, is reported
                // as an unknown get error.
                callback.onError(GetCredentialUnknownException(e.message))
            }
        }
    }

    override fun onClearCredentialStateRequest(
        request: ProviderClearCredentialStateRequest,
        cancellationSignal: CancellationSignal,
        callback: OutcomeReceiver<Void?, ClearCredentialException>
    ) {
        // Nothing stored is cleared; the request is simply acknowledged.
        callback.onResult(null)
    }

    override fun onDestroy() {
        // Cancels any lookups still running before the service goes away.
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        /**
         * Request code for the single create entry's PendingIntent.
         */
        const val REQUEST_CREATE = -1
    }
}
