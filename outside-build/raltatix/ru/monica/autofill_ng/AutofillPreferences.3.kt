package raltatix.ru.monica.autofill_ng

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Autofill-NG settings kept in a preferences DataStore:
 *
 *  * four on/off flags, each on unless set otherwise;
 *  * a set of marked keys;
 *  * bounded sets (at most 256 keys) of recently used and ignored keys;
 *  * the stored entries, one serialised entry per key.
 */
class AutofillPreferences(private val dataStore: DataStore<Preferences>) {

    /**
     * A flag that was never written reads as true.
     */
    val includeUsernameFlag: Flow<Boolean> = dataStore.data.map { it[INCLUDE_USERNAME_KEY] ?: true }
    val includePasswordFlag: Flow<Boolean> = dataStore.data.map { it[INCLUDE_PASSWORD_KEY] ?: true }
    val includeUrlFlag: Flow<Boolean>      = dataStore.data.map { it[INCLUDE_URL_KEY] ?: true }
    val includeJwtFlag: Flow<Boolean>      = dataStore.data.map { it[INCLUDE_JWT_KEY] ?: true }

    /** The marked keys that could be parsed; unparsable ones are skipped. */
    val knownEntries: Flow<List<AutofillKey>> = dataStore.data
        .map { it[MARKED_KEYS_KEY] ?: emptySet() }
        .map { keys -> keys.mapNotNull { serialized -> entryKey(serialized) } }

    /** The stored entries that could be decoded, in display order. */
    val sortedEntries: Flow<List<AutofillEntry>> = dataStore.data.map { prefs ->
        (prefs[ENTRIES_KEY] ?: emptySet())
            .mapNotNull { serialized -> decodeEntry(serialized) }
            .sortedWith(EntryComparator())
    }

    /** Adds [keys] to the marked set; with [replace] the previous set is discarded first. */
    suspend fun addMarkedKeys(keys: Set<String>, replace: Boolean) {
        dataStore.edit { prefs ->
            val current = if (replace) emptySet<String>() else prefs[MARKED_KEYS_KEY] ?: emptySet()
            prefs[MARKED_KEYS_KEY] = current + keys
        }
    }

    /** Adds [key] to the ignored set, dropping the oldest key once 256 are stored. */
    suspend fun removeKey(key: String) {
        dataStore.edit { prefs ->
            val ignored = prefs[IGNORED_KEYS_KEY] ?: emptySet()
            // Only a new key can overflow the set: a key already present leaves the size
            // unchanged, and a full set of 256 loses its first key in iteration order before the
            // new one goes in, so it stays at 256.
            prefs[IGNORED_KEYS_KEY] = if (!ignored.contains(key) && ignored.size >= 256) {
                ignored - ignored.first() + key
            } else {
                ignored + key
            }
        }
    }

    /**
     * Records [entry] as recently used (keeping at most 256 recent keys) and
     * stores it, replacing any stored entry with the same key.
     */
    suspend fun includeEntry(entry: AutofillEntry) {
        val key = entry.key
        dataStore.edit { prefs ->
            val recent = prefs[RECENT_KEYS_KEY] ?: emptySet()
            // Same bound as the ignored set: with 256 recent keys, a new key evicts the first key
            // in iteration order and the size stays 256.
            prefs[RECENT_KEYS_KEY] = if (!recent.contains(key) && recent.size >= 256) {
                recent - recent.first() + key
            } else {
                recent + key
            }
            // Entries that fail to decode compare as null, so they are never filtered out here and
            // stay stored.
            val entries = (prefs[ENTRIES_KEY] ?: emptySet())
                .filter { serialized -> decodeEntry(serialized)?.key != key }
                .toMutableSet()
            // Filtering first leaves at most one decodable entry per key.
            entries.add(encodeEntry(entry))
            prefs[ENTRIES_KEY] = entries
        }
    }

    /** Removes [key] from the recent set and drops every stored entry with that key. */
    suspend fun removeRecent(key: String) {
        dataStore.edit { prefs ->
            prefs[RECENT_KEYS_KEY] = (prefs[RECENT_KEYS_KEY] ?: emptySet()) - key
            prefs[ENTRIES_KEY] = (prefs[ENTRIES_KEY] ?: emptySet())
                .filter { serialized -> decodeEntry(serialized)?.key != key }
                .toSet()
        }
    }
}
