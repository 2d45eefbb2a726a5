/*
 * Builds a JSON export of the vault in the Credential Exchange Format. The export holds one
 * account, whose items come from three sources. For ALL, these are logins and their authenticator
 * keys, then the stored TOTP items; passkeys are always read. The export runs on the IO dispatcher
 * and decrypts each secret. An item whose secret stays encrypted is skipped, and a credential type
 * the request leaves out is counted as unsupported. The payload is returned together with the
 * counts.
 */
package raltatix.ru.monica.credentialexchange

import android.content.Context
import app.media.TotpDataParser
import app.passkey.CredentialFilter
import app.passkey.CredentialIdCodec
import app.passkey.PasskeyAuthenticator
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import java.util.Date
import java.util.UUID

/**
 * Builds the Credential Exchange Format (CXF) payload of the vault: logins as basic-auth, their
 * authenticator keys and the authenticator items as totp, and passkeys. Credential types the
 * importer does not list in its request are left out and counted as unsupported; entries that
 * can't be read are skipped.
 */
class CredentialExporter(private val context: Context) {

    /**
     * Each credential written adds to its own count. skippedCount counts unreadable sources, and
     * unsupportedCount counts each refused credential type.
     */
    class ExportResult(
        val passwordCount: Int,
        val passkeyCount: Int,
        val totpCount: Int,
        val skippedCount: Int,
        val unsupportedCount: Int,
        val payload: String
    )

    suspend fun export(format: ExportFormat, requestJson: String): ExportResult = withContext(Dispatchers.IO) {
        val database = PasswordDatabase.getDatabase(context)
        val crypto = CryptoManager(context)
        /**
         * The master key is restored before any decryption, so secrets can be read even when the
         * vault is locked.
         */
        if (crypto.isLocked) crypto.restoreMasterKey()
        /**
         * A request that is not valid JSON, or that has no credentialTypes array, gives null, and
         * null accepts every type.
         */
        val supported = runCatching { JSONObject(requestJson).optJSONArray("credentialTypes") }.getOrNull()
            ?.let { types -> (0 until types.length()).map { types.getString(it) }.toSet() }
        val items = JSONArray()
        var passwordCount = 0
        var passkeyCount = 0
        var totpCount = 0
        var skipped = 0
        var unsupported = 0

        /**
         * Each refusal adds one, so a login whose basic-auth and totp are both refused counts
         * twice.
         */
        fun accepts(type: String): Boolean = (supported == null || type in supported).also { if (!it) unsupported++ }

        /**
         * Returns null when the value still looks encrypted after decryption, which marks it
         * unreadable.
         */
        fun readable(value: String): String? =
            crypto.decryptDataIfMonicaCiphertext(value).takeUnless { crypto.isEncrypted(it) }

        if (format == ExportFormat.ALL) {
            // Deleted entries are left out without being counted.
            for (entry in database.passwordEntryDao().getAll().filterNot { it.isDeleted }) {
                val password = readable(entry.password)
                val key = readable(entry.authenticatorKey)
                // If either secret is unreadable, the whole entry is skipped and counted once.
                if (password == null || key == null) {
                    skipped++
                    continue
                }
                val credentials = JSONArray()
                if (accepts("basic-auth")) {
                    credentials.put(
                        JSONObject()
                            .put("type", "basic-auth")
                            .put("username", field("string", entry.username))
                            .put("password", field("concealed-string", password))
                    )
                    passwordCount++
                }
                if (key.isNotBlank() && accepts("totp")) {
                    // Authenticator keys on logins are written with fixed settings: a 30-second
                    // period, 6 digits and SHA1.
                    credentials.put(totp(key, 30, 6, "SHA1", entry.title, entry.username))
                    totpCount++
                }
                // An entry with no accepted credential adds no item.
                if (credentials.length() == 0) continue
                // A blank website leaves urls as an empty array.
                val scope = JSONObject().put("urls", JSONArray().apply { if (entry.website.isNotBlank()) put(entry.website) })
                if (entry.appPackageName.isNotBlank()) {
                    scope.put("androidApps", JSONArray().put(JSONObject().put("bundleId", entry.appPackageName).put("name", entry.appName)))
                }
                // The "password:", "totp:" and "passkey:" prefixes keep item ids from different
                // tables distinct.
                items.put(item("password:${entry.id}", entry.title, entry.createdAt, entry.updatedAt, credentials).put("scope", scope))
            }
            for (secureItem in database.secureItemDao().loadByType(EntryType.TOTP).filterNot { it.isDeleted }) {
                // The parser receives the decrypt function, and a null result marks the item as
                // unreadable.
                val data = TotpDataParser.parseTotpData(secureItem.itemData, secureItem.title, crypto::decryptDataIfMonicaCiphertext)
                if (data == null) {
                    skipped++
                    continue
                }
                // The type check comes after parsing, so an unreadable item counts as skipped,
                // never as unsupported.
                if (!accepts("totp")) continue
                val credential = totp(data.secret, data.period, data.digits, data.algorithm, data.issuer, data.accountName)
                items.put(item("totp:${secureItem.id}", secureItem.title, secureItem.createdAt, secureItem.updatedAt, JSONArray().put(credential)))
                totpCount++
            }
        }
        /**
         * Passkeys are exported in every format; only those marked DELETED are left out.
         */
        for (passkey in database.passkeyDao().getAllPasskeysOrdered().filter { it.syncStatus != "DELETED" }) {
            // A passkey that CredentialFilter rejects, or whose key cannot be read, is skipped.
            val key = if (CredentialFilter.isUsable(passkey)) readable(passkey.privateKeyAlias) else null
            if (key == null) {
                skipped++
                continue
            }
            if (!accepts("passkey")) continue
            val credential = JSONObject()
                .put("type", "passkey")
                .put("credentialId", CredentialIdCodec.toBase64Id(passkey.credentialId))
                .put("rpId", passkey.rpId)
                .put("username", passkey.userName)
                .put("userDisplayName", passkey.userDisplayName)
                .put("userHandle", passkey.userId)
                .put("key", key)
            val scope = JSONObject().put("urls", JSONArray().put("https://${passkey.rpId}"))
            items.put(
                item("passkey:${passkey.id}", passkey.rpName.ifBlank { passkey.rpId }, Date(passkey.createdAt), Date(passkey.lastUsedAt), JSONArray().put(credential))
                    .put("scope", scope)
            )
            passkeyCount++
        }

        /**
         * The account id is random, so it differs on every export.
         */
        val account = JSONObject()
            .put("id", PasskeyAuthenticator.encode(UUID.randomUUID().toString().toByteArray()))
            .put("username", "")
            .put("email", "")
            .put("collections", JSONArray())
            .put("items", items)
        val payload = JSONObject()
            .put("version", JSONObject().put("major", 1).put("minor", 0))
            .put("exporterRpId", context.packageName)
            .put("exporterDisplayName", context.applicationInfo.loadLabel(context.packageManager).toString())
            .put("timestamp", System.currentTimeMillis() / 1000)
            .put("accounts", JSONArray().put(account))
        ExportResult(passwordCount, passkeyCount, totpCount, skipped, unsupported, payload.toString())
    }

    private fun field(fieldType: String, value: String): JSONObject =
        JSONObject().put("fieldType", fieldType).put("value", value)

    private fun item(id: String, title: String, createdAt: Date, modifiedAt: Date, credentials: JSONArray): JSONObject =
        JSONObject()
            .put("id", PasskeyAuthenticator.encode(id.toByteArray()))
            .put("creationAt", createdAt.time / 1000)
            .put("modifiedAt", modifiedAt.time / 1000)
            .put("title", title)
            .put("credentials", credentials)

    private fun totp(secret: String, period: Int, digits: Int, algorithm: String, issuer: String, username: String): JSONObject =
        JSONObject()
            .put("type", "totp")
            .put("secret", secret.replace(" ", "").uppercase())
            .put("period", period)
            .put("digits", digits)
            .put("algorithm", algorithm.lowercase())
            .put("issuer", issuer)
            .put("username", username)
}
