package raltatix.ru.monica.autofill_ng

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import matching.DomainMatchStrategy

internal object AutofillPreferences {

    private val AUTOFILL_BLACKLIST = stringSetPreferencesKey("autofill_blacklist")
    private val AUTOFILL_BLACKLIST_APPS = stringSetPreferencesKey("autofill_blacklist_apps")
    private val CACHED_PACKAGES = stringSetPreferencesKey("cached_packages")
    private val CACHED_DOMAINS = stringSetPreferencesKey("cached_domains")
    private val ENABLE_INLINE_SUGGESTIONS = booleanPreferencesKey("enable_inline_suggestions")
    private val ENABLE_INLINE_SUGGESTIONS_UI = booleanPreferencesKey("enable_inline_suggestions_ui")
    private val ENABLE_AUTOFILL_RESPONSE_TIME = intPreferencesKey("enable_autofill_response_time")
    private val ENABLE_ONLY_PASSWORDS = booleanPreferencesKey("enable_only_passwords")
    private val ENABLE_ONLY_ADDRESSES = booleanPreferencesKey("enable_only_addresses")
    private val ENABLE_ONLY_CREDITCARDS = booleanPreferencesKey("enable_only_creditcards")
    private val USE_FALLBACK_UI = booleanPreferencesKey("use_fallback_ui")
    private val DOMAIN_MATCH_STRATEGY = stringPreferencesKey("domain_match_strategy")

    /**
     * Usage data of an entry; entries with the highest [lastUsed] come first.
     */
    data class EntryUsage(val lastUsed: Long)

    fun defaultBlacklistedApps(): Set<String> = emptySet()

    fun Flow<Preferences>.getOnlyPasswords(): Flow<Boolean> = map { it[ENABLE_ONLY_PASSWORDS] ?: false }

    /**
     * Inline suggestions default to on, while the "only" filters default to off.
     */
    fun Flow<Preferences>.isInlineSuggestionsEnabled(): Flow<Boolean> = map { it[ENABLE_INLINE_SUGGESTIONS] ?: true }

    fun Flow<Preferences>.getOnlyAddresses(): Flow<Boolean> = map { it[ENABLE_ONLY_ADDRESSES] ?: false }

    /**
     * Unknown or missing stored values fall back to [DomainMatchStrategy.BASE_DOMAIN].
     */
    fun Flow<Preferences>.getDomainMatchingStrategy(): Flow<DomainMatchStrategy> = map { prefs ->
        val name = prefs[DOMAIN_MATCH_STRATEGY] ?: "BASE_DOMAIN"
        // valueOf is case-sensitive and throws on any name that is not a constant, so a lowercase
        // or renamed stored value also ends up as BASE_DOMAIN.
        try {
            DomainMatchStrategy.valueOf(name)
        } catch (e: Exception) {
            DomainMatchStrategy.BASE_DOMAIN
        }
    }

    fun Flow<Preferences>.getUseFallbackUi(): Flow<Boolean> = map { it[USE_FALLBACK_UI] ?: false }

    fun Flow<Preferences>.getAutofillResponseTime(): Flow<Int> = map { it[ENABLE_AUTOFILL_RESPONSE_TIME] ?: 30 }

    fun Flow<Preferences>.isInlineSuggestionsUiEnabled(): Flow<Boolean> = map { it[ENABLE_INLINE_SUGGESTIONS_UI] ?: true }

    fun Flow<Preferences>.getOnlyCreditcards(): Flow<Boolean> = map { it[ENABLE_ONLY_CREDITCARDS] ?: false }

    /**
     * Adds the app package and the web domain, when present, to the blacklist.
     */
    suspend fun DataStore<Preferences>.addToBlacklist(appPackage: String?, webDomain: String?) = edit { prefs ->
        val current = prefs[AUTOFILL_BLACKLIST] ?: emptySet()
        // The read and the write happen inside one edit transaction, so concurrent adds are not
        // lost. The set drops duplicates, and with both arguments null the key is still written,
        // as an empty set if it was absent.
        prefs[AUTOFILL_BLACKLIST] = buildSet {
            addAll(current)
            if (appPackage != null) {
                add(appPackage)
            }
            if (webDomain != null) {
                add(webDomain)
            }
        }
    }

    suspend fun DataStore<Preferences>.removeBlacklistedApp(packageName: String) = edit { prefs ->
        val current = prefs[AUTOFILL_BLACKLIST_APPS] ?: defaultBlacklistedApps()
        // Removing a package that is not listed leaves the set unchanged. If the key was absent,
        // the default set is stored.
        prefs[AUTOFILL_BLACKLIST_APPS] = current - packageName
    }

    suspend fun DataStore<Preferences>.invalidateCache() = edit { prefs ->
        prefs[CACHED_PACKAGES] = emptySet()
        prefs[CACHED_DOMAINS] = emptySet()
    }

    /**
     * The sort is stable, so entries with equal lastUsed keep their input order. The input list is
     * left untouched.
     */
    fun sortByLastUsed(entries: List<EntryUsage>): List<EntryUsage> = entries.sortedByDescending { it.lastUsed }
}
