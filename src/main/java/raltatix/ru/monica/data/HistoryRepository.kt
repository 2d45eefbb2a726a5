/*
 * Keeps the generated-password history as one JSON array under a single key of a preferences
 * DataStore and exposes it as a Flow. Each write decodes the current array, changes it and stores
 * it again inside one edit call, so the read and the write happen together. A missing or
 * unreadable value reads as an empty list.
 */
package raltatix.ru.monica.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Generated-password history, newest first, kept as one JSON list in the password_history store.
 */
class HistoryRepository(private val context: Context) {

    companion object {
        private val historyKey = stringPreferencesKey("generation_history_json")
    }

    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(PasswordGenerationHistory.serializer())

    /**
     * runCatching turns malformed JSON into null, and the elvis turns that, or an absent key, into
     * an empty list. A write after that stores only what it adds.
     */
    private fun decode(raw: String?): List<PasswordGenerationHistory> =
        raw?.let { runCatching { json.decodeFromString(serializer, it) }.getOrNull() } ?: emptyList()

    val historyFlow: Flow<List<PasswordGenerationHistory>> =
        context.passwordHistoryStore().data.map { decode(it[historyKey]) }

    suspend fun addHistory(record: PasswordGenerationHistory) {
        context.passwordHistoryStore().edit {
            // The new record goes in front: with [B, A] stored, adding C stores [C, B, A].
            it[historyKey] = json.encodeToString(serializer, listOf(record) + decode(it[historyKey]))
        }
    }

    suspend fun removeByTimestamp(timestamp: Long) {
        context.passwordHistoryStore().edit {
            // Drops every record with that timestamp, so two records sharing one are removed
            // together. No match rewrites the list unchanged.
            it[historyKey] = json.encodeToString(serializer, decode(it[historyKey]).filter { record -> record.timestamp != timestamp })
        }
    }

    suspend fun deleteAll() {
        // Removing the key makes historyFlow emit an empty list.
        context.passwordHistoryStore().edit { it.remove(historyKey) }
    }

    suspend fun clearAll() = deleteAll()
}
