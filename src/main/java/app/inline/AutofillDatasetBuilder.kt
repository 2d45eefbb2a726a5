/*
 * Turns a fill request and password entries into a FillResponse holding one partition per entry
 * that fills at least one credential field. The auto-lock timeout is read and synced to
 * SessionLock before CryptoManager decides whether an unlock is required. buildCredential and
 * buildDataset then turn each entry into a partition, taking inline specs from a shared counter
 * that the header spec reads last.
 */
package app.inline

import android.content.Context
import android.util.Log
import android.view.autofill.AutofillValue
import android.widget.inline.InlinePresentationSpec
import app.autofill.compose.CredentialFields
import app.autofill.compose.FieldDecryptor
import app.autofill.model.AutofillCipher
import app.autofill.model.AutofillCipherFactory
import app.autofill.model.AutofillEntries
import app.autofill.model.AutofillEntry
import app.autofill.model.AutofillRequest
import app.autofill.model.FillResponse
import app.autofill.model.FilledItem
import app.autofill.model.FilledPartition
import crypto2.CryptoManager
import crypto2.SessionLock
import database.CategoryPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import raltatix.ru.monica.data.PasswordEntry

internal class AutofillDatasetBuilder(
    private val context: Context,
    private val securityManager: CryptoManager
) {
    fun buildFillResponse(
        request: AutofillRequest.Fill,
        passwords: List<PasswordEntry>,
        useCustomFields: Boolean
    ): FillResponse {
        // Read before the unlock check and passed to it; a failed settings read falls back to 5
        // minutes.
        val timeoutMinutes = readAutoLockTimeout()
        val unlockRequired = securityManager.isUnlockRequired(context, timeoutMinutes)

        // One slot is kept for the header: with maxInlineSuggestions 4, partitions take specs 0 to
        // 2 and the header reads index 3. A limit of 1 or less gives no partition a spec.
        val maxInline = (request.maxInlineSuggestions - 1).coerceAtMost(Int.MAX_VALUE)
        var currentSpec = 0

        // Hands out the next inline spec; the counter only advances when a spec was found.
        fun nextInlineSpec(): InlinePresentationSpec? {
            if (request.inlineSpecs == null) return null
            return if (currentSpec < maxInline) {
                request.inlineSpecs.let {
                    val value = SafeListAccess.getOrLast(it, currentSpec)
                    if (value != null) currentSpec++
                    value
                }
            } else
                null
        }

        // Only credential entries can be filled; Filtered requests drop every other kind here,
        // while Direct entries are used as they are.
        val request_fields = when(request.entries) {
            is AutofillEntries.Direct -> request.entries.entries
            is AutofillEntries.Filtered -> request.entries.entries.filterIsInstance<AutofillEntry.Credential>()
        }
        // With no fillable field, no entry is decrypted and no partition is built.
        val partitions = if (request_fields.isEmpty()) {
            emptyList()
        } else {
            // Entries rejected by buildCredential never take a spec; partitions with no filled
            // item are dropped afterwards, and the rest keep password order.
            passwords
                .mapNotNull { password ->
                    buildCredential(password, request.query ?: "", useCustomFields, unlockRequired)
                }
                .map { credential ->
                    buildDataset(credential, request_fields, nextInlineSpec())
                }
                .filter { it.filledItems.isNotEmpty() }
                .take(Int.MAX_VALUE)
        }
        // Built last so currentSpec counts every spec handed out before the header looks one up.
        return FillResponse(
            filledItems = partitions,
            requestExtras = request.extras,
            fields = request.entries,
            query = request.query,
            headerPresentationSpec = request.inlineSpecs?.let { specs ->
                SafeListAccess.getOrLast(specs, currentSpec)
            },
            unlockRequired = unlockRequired
        )
    }

    private fun buildCredential(
        entry: PasswordEntry,
        query: String,
        useCustomFields: Boolean,
        unlockRequired: Boolean
    ): AutofillCipher.Entry? {
        // Nothing is decrypted on this path; password and TOTP carry fixed placeholder text.
        if (useCustomFields) {
            // Skips blank values down the chain: no primary username, a blank username and query
            // "user1" give the label "user1".
            val usernameLabel = CredentialFields.primaryUsername(entry)
                ?.takeIf { it.isNotBlank() }
                ?: entry.username.takeIf { it.isNotBlank() }
                ?: query.takeIf { it.isNotBlank() }
                ?: entry.title
            // Never falls back to the title, so it stays blank when username and query are both
            // blank.
            val actualUsername = entry.username.takeIf { it.isNotBlank() } ?: query
            val title = entry.title.takeIf { it.isNotBlank() } ?: usernameLabel?.takeIf { it.isNotBlank() }
                ?: actualUsername?.takeIf { it.isNotBlank() }
                ?: "Credential"
            
            return AutofillCipher.Entry(
                id = entry.id.toString(),
                title = title,
                username = usernameLabel,
                password = "PLACEHOLDER",
                totp = "PLACEHOLDER",
                username_ = actualUsername,
                url = entry.website.takeIf { it.isNotBlank() }
            )
        }

        // A blank stored value gives an empty string without calling the decryptor.
        val username = resolveFieldValue(entry.username)
        val password = resolveFieldValue(entry.password)
        // An entry with nothing to fill after decrypting is left out of the response entirely.
        if (username.isBlank() && password.isBlank()) return null
        
        return AutofillCipherFactory.create(entry, query, username, password)
    }

    private fun buildFilledField(
        field: AutofillEntry.Credential,
        value: String?
    ): FilledItem? {
        // A blank value leaves the field out rather than filling it with empty text.
        if (value.isNullOrBlank()) return null
        return FilledItem(field.data.autofillId, AutofillValue.forText(value))
    }

    private fun resolveFieldValue(value: String): String {
        if (value.isBlank()) return ""
        return FieldDecryptor.decrypt(securityManager, value, TAG)
    }

    companion object {
        private const val TAG = "FilledDataBuilderNg"
        private const val DEFAULT_AUTO_LOCK_MINUTES = 5
    }

    private fun buildDataset(
        credential: AutofillCipher.Entry,
        fields: List<AutofillEntry.Credential>,
        inlineSpec: InlinePresentationSpec?
    ): FilledPartition {
        val filledItems = fields.mapNotNull { fieldHint ->
            val value = when (fieldHint) {
                is AutofillEntry.Credential.Username -> credential.username
                is AutofillEntry.Credential.Password -> credential.password
            }
            buildFilledField(fieldHint, value)
        }
        return FilledPartition(
            autofillCipher = credential,
            filledItems = filledItems,
            inlinePresentationSpec = inlineSpec,
        )
    }

    /**
     * Blocks the calling thread until the settings flow emits, and stores the timeout in
     * SessionLock as a side effect.
     */
    private fun readAutoLockTimeout(): Int {
        // Any exception is logged as a warning and replaced by DEFAULT_AUTO_LOCK_MINUTES.
        return runCatching {
            val repository = CategoryPreferencesRepository(context.applicationContext)
            val timeout = runBlocking {
                repository.settingsFlow.first().autoLockMinutes
            }
            SessionLock.setAutoLockMinutes(timeout)
            timeout
        }.onFailure { throwable ->
            Log.w(TAG, "Failed to sync auto-lock timeout for autofill: ${throwable.message}")
        }.getOrDefault(DEFAULT_AUTO_LOCK_MINUTES)
    }
}
