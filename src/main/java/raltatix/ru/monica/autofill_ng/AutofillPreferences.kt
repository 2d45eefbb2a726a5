/*
 * Stores and reads Autofill-NG settings, saved entries and key sets in a Preferences DataStore.
 * Every read is a Flow mapped from the store's data, and each setting falls back to a fixed
 * default when its key is absent. Every write runs inside one dataStore.edit transaction. Edits
 * that touch several keys, such as the bounded key sets and the entry replacement, therefore land
 * together. JSON strings carry each SavedEntry in a string set, and the same set is read by
 * sortedEntries and written by includeEntry, removeRecent and MergeEntriesSuspend. Nested Flow and
 * FlowCollector classes map single keys to values with their own defaults.
 */
package raltatix.ru.monica.autofill_ng

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import matching.DomainMatchStrategy
import org.json.JSONArray
import org.json.JSONObject

/**
 * The delegate keeps one store for the file "autofill_preferences", and every instance built from
 * a Context shares it.
 */
private val Context.autofillDataStore: DataStore<Preferences> by preferencesDataStore(name = "autofill_preferences")

/**
 * Autofill-NG settings kept in a preferences DataStore:
 *
 *  * four on/off flags, each on unless set otherwise;
 *  * a set of marked keys;
 *  * bounded sets (at most 256 keys) of recently used and ignored keys;
 *  * the stored entries, one serialised entry per key.
 */
class AutofillPreferences(private val dataStore: DataStore<Preferences>) {

    // Going through applicationContext means the store is not tied to an activity's lifetime.
    // Instances built this way and through the primary constructor see the same data when given
    // the same store.
    constructor(context: Context) : this(context.applicationContext.autofillDataStore)

    // Both flows come from the companion's extension functions, so they apply the same defaults as
    // any other caller of those functions: inline suggestions default to true, and the strategy
    // falls back to BASE_DOMAIN.
    val inlineSuggestionsEnabled: Flow<Boolean> = dataStore.data.isInlineSuggestionsEnabled()
    val domainMatchStrategy: Flow<DomainMatchStrategy> = dataStore.data.getDomainMatchingStrategy()
    // An empty set when the blacklist key was never written. addToBlacklist, removeFromBlacklist
    // and the companion's blacklist extensions all edit this same key.
    val blacklistPackages: Flow<Set<String>> = dataStore.data.map { it[AUTOFILL_BLACKLIST] ?: emptySet() }

    /** Fields never filled: "identifier:field" keys, added through [removeKey]. */
    val blockedFields: Flow<Set<String>> = IgnoredSetFlow(dataStore.data)

    /** Where autofill takes its entries from. */
    enum class ProviderType { ALL, LOCAL, KEEPASS, MIVERA }

    // The default applies only when the key is absent; a stored false stays false even where the
    // default is true.
    private fun flag(key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> = dataStore.data.map { it[key] ?: default }

    val fillAppsEnabled: Flow<Boolean> = flag(FILL_APPS, true)
    val fillBrowsersEnabled: Flow<Boolean> = flag(FILL_BROWSERS, true)
    val fuzzyMatchEnabled: Flow<Boolean> = flag(FUZZY_MATCH, true)
    val autoSubmitEnabled: Flow<Boolean> = flag(AUTO_SUBMIT, false)
    val savePromptEnabled: Flow<Boolean> = flag(SAVE_PROMPT, true)
    val updatePromptEnabled: Flow<Boolean> = flag(UPDATE_PROMPT, true)
    val showAccountIconsEnabled: Flow<Boolean> = flag(SHOW_ACCOUNT_ICONS, true)
    val showUsernameEnabled: Flow<Boolean> = flag(SHOW_USERNAME, true)
    val otpAutoCopyEnabled: Flow<Boolean> = flag(OTP_AUTO_COPY, false)
    val otpNotificationEnabled: Flow<Boolean> = flag(OTP_NOTIFICATION, false)
    // Emits 30 until a value is stored. setOtpNotificationDuration's parameter is named seconds,
    // and the value is read back unchanged, with no range check.
    val otpNotificationDuration: Flow<Int> = dataStore.data.map { it[OTP_NOTIFICATION_DURATION] ?: 30 }
    val manualSelectionEnabled: Flow<Boolean> = flag(MANUAL_SELECTION, true)
    val suggestOnFocusEnabled: Flow<Boolean> = flag(SUGGEST_ON_FOCUS, true)
    val blacklistEnabled: Flow<Boolean> = flag(BLACKLIST_ENABLED, true)
    // Converting the stored set to a list keeps the set's iteration order, and there are no
    // duplicates.
    val saveBlockedTargets: Flow<List<String>> = dataStore.data.map { (it[SAVE_BLOCKED_TARGETS] ?: emptySet()).toList() }
    /** What the save sheet puts in a new entry: the form's app, its website, and a title made from them. */
    val showAutofillPackage: Flow<Boolean> = flag(SHOW_AUTOFILL_PACKAGE, true)
    val showAutofillWebsite: Flow<Boolean> = flag(SHOW_AUTOFILL_WEBSITE, true)
    val showAutofillSmartTitle: Flow<Boolean> = flag(SHOW_AUTOFILL_SMART_TITLE, true)
    // The stored name must match an enum constant exactly, case included. A missing or unknown
    // name gives ALL, so a renamed constant silently falls back to ALL.
    val providerType: Flow<ProviderType> = dataStore.data.map { prefs ->
        ProviderType.entries.firstOrNull { it.name == prefs[PROVIDER_TYPE] } ?: ProviderType.ALL
    }
    // Null when the key is absent; setMiveraVaultId(null) removes its key, so miveraVaultId then
    // reads null as well.
    val keePassDatabaseId: Flow<Long?> = dataStore.data.map { it[KEEPASS_DATABASE_ID] }
    val miveraVaultId: Flow<Long?> = dataStore.data.map { it[MIVERA_VAULT_ID] }

    /** Loads the stored settings once, so the flows above start from them. */
    suspend fun initialize() {
        // Reading the first value makes DataStore load its file; a read error surfaces here to the
        // caller rather than in a later collector.
        dataStore.data.first()
    }

    // Each setter runs one edit transaction; the Writer classes get the value and the
    // MutablePreferences to write into, and the flows above reflect the change after the edit
    // commits.
    suspend fun setInlineSuggestionsEnabled(enabled: Boolean) { dataStore.edit { EnabledWriter(enabled).runOn(it) } }
    suspend fun setFillAppsEnabled(enabled: Boolean) { dataStore.edit { FillWriter(enabled).runOn(it) } }
    suspend fun setFillBrowsersEnabled(enabled: Boolean) { dataStore.edit { SwitchWriter(enabled).runOn(it) } }
    suspend fun setFuzzyMatchEnabled(enabled: Boolean) { dataStore.edit { FeatureWriter(enabled).runOn(it) } }
    suspend fun setAutoSubmitEnabled(enabled: Boolean) { dataStore.edit { ToggleWriter(enabled).runOn(it) } }
    suspend fun setSavePromptEnabled(enabled: Boolean) { dataStore.edit { CheckWriter(enabled).runOn(it) } }
    suspend fun setUpdatePromptEnabled(enabled: Boolean) { dataStore.edit { FlagWriter(enabled).runOn(it) } }
    suspend fun setShowAccountIconsEnabled(enabled: Boolean) { dataStore.edit { ThemeWriter(enabled).runOn(it) } }
    suspend fun setShowUsernameEnabled(enabled: Boolean) { dataStore.edit { VisibleWriter(enabled).runOn(it) } }
    // Unlike its neighbours, this setter writes the key directly instead of going through a
    // Writer.
    suspend fun setOtpAutoCopyEnabled(enabled: Boolean) { dataStore.edit { it[OTP_AUTO_COPY] = enabled } }
    suspend fun setOtpNotificationEnabled(enabled: Boolean) { dataStore.edit { ShowWriter(enabled).runOn(it) } }
    suspend fun setOtpNotificationDuration(seconds: Int) { dataStore.edit { IntWriter(seconds).runOn(it) } }
    suspend fun setManualSelectionEnabled(enabled: Boolean) { dataStore.edit { OverlayWriter(enabled).runOn(it) } }
    suspend fun setSuggestOnFocusEnabled(enabled: Boolean) { dataStore.edit { HintWriter(enabled).runOn(it) } }
    suspend fun setBlacklistEnabled(enabled: Boolean) { dataStore.edit { LockWriter(enabled).runOn(it) } }
    suspend fun setDomainMatchStrategy(strategy: DomainMatchStrategy) { dataStore.edit { EnumWriter(strategy).runOn(it) } }
    suspend fun setProviderType(type: ProviderType) { dataStore.edit { EnumNameWriter(type).runOn(it) } }
    // A nullable id is passed through; the Mivera setter below removes its key on null, so a later
    // read of that flow gives null.
    suspend fun setKeePassDatabaseId(id: Long?) { dataStore.edit { NullableLongWriter(id).runOn(it) } }
    suspend fun setMiveraVaultId(id: Long?) {
        dataStore.edit { if (id == null) it.remove(MIVERA_VAULT_ID) else it[MIVERA_VAULT_ID] = id }
    }

    /**
     * The save sheet's "never save" button: the form's app and website join [saveBlockedTargets],
     * for which the service offers no save any more. A null one is left out.
     */
    suspend fun blockSaving(packageName: String?, website: String?) {
        // listOfNotNull drops null arguments: blockSaving("app", null) adds only "app", and with
        // both null the set is written back unchanged, or as an empty set if it was missing.
        dataStore.edit { prefs ->
            prefs[SAVE_BLOCKED_TARGETS] = (prefs[SAVE_BLOCKED_TARGETS] ?: emptySet()) + listOfNotNull(packageName, website)
        }
    }

    // Goes through the companion extension with no web domain, so only the package is added; a
    // package already present leaves the set as it was.
    suspend fun addToBlacklist(packageName: String) {
        dataStore.addToBlacklist(packageName, null)
    }

    suspend fun removeFromBlacklist(packageName: String) {
        // Removing a package that is not in the set leaves the same contents; SetWriter receives
        // the already reduced set.
        dataStore.edit { SetWriter((it[AUTOFILL_BLACKLIST] ?: emptySet()) - packageName).runOn(it) }
    }

    /** A stored entry: [name] is its key, [score] orders entries, highest first. */
    data class SavedEntry(
        val name: String,
        val score: Int,
        val label: String?,
        val text: String?,
        val tags: List<String>,
    )

    /** A marked key as stored. */
    data class AutofillKey(val value: String)

    // Blank strings, including whitespace-only ones, give null, so knownEntries skips them.
    private fun entryKey(serialized: String): AutofillKey? = serialized.takeIf { it.isNotBlank() }?.let(::AutofillKey)

    // Any parse failure, such as malformed JSON or a missing "name", is caught by runCatching and
    // gives null. Callers then skip or keep that string rather than fail.
    private fun loadEntry(serialized: String): SavedEntry? = runCatching {
        val json = JSONObject(serialized)
        // A missing "tags" array reads as empty; a missing "score" reads as 0 through optInt.
        val tags = json.optJSONArray("tags") ?: JSONArray()
        // Fields missing from the JSON come back as label and text null because of the has()
        // checks, matching serializeEntry, which writes them only when non-null.
        SavedEntry(
            name = json.getString("name"),
            score = json.optInt("score"),
            label = json.optString("label").takeIf { json.has("label") },
            text = json.optString("text").takeIf { json.has("text") },
            tags = List(tags.length()) { tags.getString(it) },
        )
    }.getOrNull()

    // Omitting null label and text lets loadEntry restore them as null; the entry round-trips
    // through the pair of functions.
    private fun serializeEntry(entry: SavedEntry): String = JSONObject()
        .put("name", entry.name)
        .put("score", entry.score)
        .apply { entry.label?.let { put("label", it) } }
        .apply { entry.text?.let { put("text", it) } }
        .put("tags", JSONArray(entry.tags))
        .toString()


    // These four include flags default to true and have no setter here.
    val includeUsernameFlag: Flow<Boolean> = dataStore.data.map { it[INCLUDE_USERNAME_KEY] ?: true }
    val includePasswordFlag: Flow<Boolean> = dataStore.data.map { it[INCLUDE_PASSWORD_KEY] ?: true }
    val includeUrlFlag: Flow<Boolean>      = dataStore.data.map { it[INCLUDE_URL_KEY] ?: true }
    val includeJwtFlag: Flow<Boolean>      = dataStore.data.map { it[INCLUDE_JWT_KEY] ?: true }

    /** The marked keys that could be parsed; unparsable ones are skipped. */
    val knownEntries: Flow<List<AutofillKey>> = dataStore.data
        .map { it[MARKED_KEYS_KEY] ?: emptySet() }
        .map { keys -> keys.mapNotNull { serialized -> entryKey(serialized) } }

    /** The stored entries that could be decoded, in display order. */
    val sortedEntries: Flow<List<SavedEntry>> = dataStore.data.map { prefs ->
        (prefs[ENTRIES_KEY] ?: emptySet())
            .mapNotNull { serialized -> loadEntry(serialized) }
            .sortedWith(MergeEntriesSuspend.ByScoreComparator())
    }

    /** Adds [keys] to the marked set; with [replace] the previous set is discarded first. */
    suspend fun addMarkedKeys(keys: Set<String>, replace: Boolean) {
        // With replace true and an empty keys set, an empty set is stored. With replace false,
        // keys already present stay once, because it is a set union.
        dataStore.edit { prefs ->
            val current = if (replace) emptySet<String>() else prefs[MARKED_KEYS_KEY] ?: emptySet()
            prefs[MARKED_KEYS_KEY] = current + keys
        }
    }

    /** Adds [key] to the ignored set, dropping the oldest key once 256 are stored. */
    suspend fun removeKey(key: String) {
        // The read and the write happen in one edit, so concurrent calls cannot both see 255 keys
        // and push the set past the bound.
        dataStore.edit { prefs ->
            val ignored = prefs[IGNORED_KEYS_KEY] ?: emptySet()
            // The bound applies only when key is new: with 256 stored and a new key, one element
            // is dropped and one added, leaving 256. A key already present leaves the set
            // unchanged.
            prefs[IGNORED_KEYS_KEY] = if (!ignored.contains(key) && ignored.size >= 256) {
                // first() is the first element in the stored set's iteration order, which is the
                // one evicted.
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
    suspend fun includeEntry(entry: SavedEntry) {
        // The entry's name is the key for both the recent set and the replacement of stored
        // entries.
        val key = entry.name
        dataStore.edit { prefs ->
            val recent = prefs[RECENT_KEYS_KEY] ?: emptySet()
            // Same bounded insertion as removeKey, but on the recent set; 256 recent keys plus a
            // new one stays at 256.
            prefs[RECENT_KEYS_KEY] = if (!recent.contains(key) && recent.size >= 256) {
                recent - recent.first() + key
            } else {
                recent + key
            }
            // Every stored string is decoded to compare names, so each call costs one JSON parse
            // per stored entry. Strings that fail to decode give null, never match, and are kept.
            val entries = (prefs[ENTRIES_KEY] ?: emptySet())
                .filter { serialized -> loadEntry(serialized)?.name != key }
                .toMutableSet()
            // Added after filtering, so exactly one decodable entry with this name remains,
            // assuming none failed to decode.
            entries.add(serializeEntry(entry))
            prefs[ENTRIES_KEY] = entries
        }
    }

    /** Removes [key] from the recent set and drops every stored entry with that key. */
    suspend fun removeRecent(key: String) {
        // Both keys change in one transaction, so readers never see the name gone from one set but
        // still present in the other.
        dataStore.edit { prefs ->
            prefs[RECENT_KEYS_KEY] = (prefs[RECENT_KEYS_KEY] ?: emptySet()) - key
            // Entries that cannot be decoded are kept, as in includeEntry.
            prefs[ENTRIES_KEY] = (prefs[ENTRIES_KEY] ?: emptySet())
                .filter { serialized -> loadEntry(serialized)?.name != key }
                .toSet()
        }
    }

  // Emits one Boolean per upstream Preferences value, true when "visible" is unset. Repeated equal
  // values are passed on, because no distinct step runs.
  public class VisibleFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    /**
     * Wraps the downstream collector, so each collect of this flow starts one collect of upstream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(VisibleFlowCollector(collector))

    public class VisibleFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Boolean>(AutofillPreferences_visible) ?: true)
      }
    }
  }

  // Same pattern as VisibleFlow for the "autofill" key, defaulting to true.
  public class AutoFillFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(AutoFillFlowCollector(collector))

    public class AutoFillFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Boolean>(AutofillPreferences_autofill) ?: true)
      }
    }
  }

  // Emits the "field_set" string set, or an empty set when absent; SetDefaultsSuspend removes that
  // key, after which this flow emits empty.
  public class FieldSetFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>): Unit = upstream.collect(FieldSetFlowCollector(collector))

    public class FieldSetFlowCollector(
      private val collector: FlowCollector<Set<String>>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Set<String>>(AutofillPreferences_fieldSet) ?: emptySet<String>())
      }
    }
  }

  // Merges a batch of entries into the stored ones by name and keeps at most 256. With dropBuried
  // true the stored entries are ignored, and only the batch, merged among itself, is written.
  private class MergeEntriesSuspend(
    private val dropBuried: Boolean,
    private val autofillPreferences: AutofillPreferences,
    private val setOfEntry: List<SavedEntry>,
  ) {
    public suspend fun invokeWith(editor: MutablePreferences) {
      val entries = mutableMapOf<String, SavedEntry>()
      // Loading happens inside the caller's edit, so the stored entries read here are the ones
      // this transaction replaces.
      if (!dropBuried) {
        // Reads the same set as sortedEntries, since entryIds is an alias of ENTRIES_KEY;
        // undecodable strings are skipped and so are lost on write.
        val strings = editor.get<Set<String>>(AutofillPreferences_entryIds) ?: emptySet<String>()
        var loaded = emptyList<SavedEntry>()
        for (item in strings) {
          val entry = autofillPreferences.loadEntry(item) ?: continue
          loaded = loaded + entry
        }
        // If two stored strings decode to the same name, the later one in iteration order wins the
        // map slot.
        for (entry in loaded) {
          entries[entry.name] = entry
        }
      }
      // Merged results go back into the map, so a repeated name within setOfEntry merges with the
      // earlier merge.
      for (fresh in setOfEntry) {
        val old = entries[fresh.name]
        var merged = fresh
        // The higher-scored entry wins; missing label/text come from the other one, tags are united.
        if (old != null) {
          // Ties go to fresh. For example, old (score 5, label "a") and fresh (score 3, label
          // null, tags [x]) give old with label "a" and tags old+[x], and score stays 5.
          if (fresh.score >= old.score) {
            merged = fresh.copy(label = fresh.label ?: old.label,
                text = fresh.text ?: old.text, tags = (fresh.tags + old.tags).distinct())
          } else {
            val label = old.label ?: fresh.label
            val text = old.text ?: fresh.text
            merged = old.copy(label = label, text = text, tags =
                (old.tags + fresh.tags).distinct())
          }
        }
        // Stored under the fresh name, which equals old's name whenever old was found.
        entries[fresh.name] = merged
      }
      // Sorts by score, highest first, then cuts to 256, so with 300 merged entries the 44
      // lowest-scored are dropped. Entries of equal score keep their map order, because the sort
      // is stable.
      val next = entries.values.sortedWith(ByScoreComparator()).take(256)
      // The names set is written from the same trimmed list, so it matches the names of the stored
      // entries.
      editor.set<Set<String>>(AutofillPreferences_entryNames, next.map { it.name }.toSet())
      // Overwrites the whole entry set with the trimmed list.
      editor.set<Set<String>>(AutofillPreferences_entryIds,
          next.map { autofillPreferences.serializeEntry(it) }.toSet())
    }

    /**
     * Arguments are swapped in compareValues, giving a descending order: scores 3, 9 and 5 sort as
     * 9, 5, 3.
     */
    public class ByScoreComparator : Comparator<SavedEntry> {
      override fun compare(original: SavedEntry?, target: SavedEntry?): Int = compareValues(target?.score, original?.score)
    }
  }

  // Records collectedText as the current and last name in one edit, with timestamp and
  // serializeEntryId as the accompanying numbers.
  private class SaveCredentialSuspend(
    private val collectedText: String,
    private val timestamp: Long,
    private val serializeEntryId: Long,
  ) {
    public suspend fun invokeWith(editor: MutablePreferences) {
      // Both old values are read before anything is overwritten; the comparison below needs the
      // previous name.
      val existingName = editor.get<String>(AutofillPreferences_currentName)
      val existingStamp = editor.get<Long>(AutofillPreferences_current)
      editor.set<String>(AutofillPreferences_currentName, collectedText)
      // The "current_since" stamp survives only when the name is unchanged and a stamp exists. For
      // example, name "a" with stamp 100 saved again as "a" at 200 keeps 100; a different name, or
      // a missing stamp, gets 200.
      editor.set<Long>(AutofillPreferences_current,
          (if (existingName == collectedText) existingStamp ?: timestamp else timestamp))
      // The remaining keys are overwritten on every call whatever their prior values, and the
      // count restarts at 0.
      editor.set<Boolean>(AutofillPreferences_active, true)
      editor.set<String>(AutofillPreferences_lastName, collectedText)
      editor.set<Long>(AutofillPreferences_lastPeriod, serializeEntryId)
      editor.set<Long>(AutofillPreferences_startedAt, timestamp)
      editor.set<String>(AutofillPreferences_name, collectedText)
      editor.set<Int>(AutofillPreferences_count, 0)
      editor.set<Long>(AutofillPreferences_lastUpdated, timestamp)
    }
  }

  // Removes the "field_set" key, so FieldSetFlow and any reader fall back to an empty set, rather
  // than storing an empty set.
  private object SetDefaultsSuspend {
    public suspend fun invokeWith(it: MutablePreferences) {
      it.remove(AutofillPreferences_fieldSet)
    }
  }

  // Emits the "throttled" flag per upstream value; unlike most flows here it defaults to false.
  public class ThrottledFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(BoolSettingCollectorFalseDefaultD(collector))

    public class BoolSettingCollectorFalseDefaultD(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        collector.emit(value.get<Boolean>(AutofillPreferences_throttled) ?: false)
      }
    }
  }

  // Emits "ready", true when unset.
  public class ReadyFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(ReadyFlowCollector(collector))

    public class ReadyFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Boolean>(AutofillPreferences_ready) ?: true)
      }
    }
  }

  // Reads the same key that removeKey writes, because ignoredSet aliases IGNORED_KEYS_KEY; this is
  // the flow behind blockedFields.
  public class IgnoredSetFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>): Unit = upstream.collect(IgnoredSetFlowCollector(collector))

    public class IgnoredSetFlowCollector(
      private val collector: FlowCollector<Set<String>>,
    ) : FlowCollector<Preferences> {
      // The default comes from defaultIgnoredSet on each emission, so changing that function
      // changes what blockedFields shows for an unset key.
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(
                value.get<Set<String>>(AutofillPreferences_ignoredSet) ?: defaultIgnoredSet())
      }
    }
  }

  // Emits "enable", defaulting to false when the key is absent.
  public class EnabledFlow(
    private val upstream: Flow<Preferences>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit = upstream.collect(EnabledFlowCollector(collector))

    public class EnabledFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Preferences> {
      override suspend fun emit(value: Preferences): Unit {
        val _collector = collector
        _collector.emit(value.get<Boolean>(AutofillPreferences_enable) ?: false)
      }
    }
  }

    // Key names are the stored file's schema; renaming a string makes existing stored values
    // unreadable under the new key.
    companion object {
        private val INCLUDE_USERNAME_KEY = booleanPreferencesKey("include_username")
        private val INCLUDE_PASSWORD_KEY = booleanPreferencesKey("include_password")
        private val INCLUDE_URL_KEY = booleanPreferencesKey("include_url")
        private val INCLUDE_JWT_KEY = booleanPreferencesKey("include_jwt")
        /**
         * Marked, entry, ignored and recent sets are separate keys; only the entry set holds JSON,
         * and the others hold plain strings.
         */
        private val MARKED_KEYS_KEY = stringSetPreferencesKey("marked_keys")
        private val ENTRIES_KEY = stringSetPreferencesKey("saved_entries")
        private val IGNORED_KEYS_KEY = stringSetPreferencesKey("ignored_keys")
        private val RECENT_KEYS_KEY = stringSetPreferencesKey("recent_keys")

        /**
         * These keys serve the nested flow and edit classes; two of them are aliases rather than
         * new keys.
         */
        private val AutofillPreferences_visible = booleanPreferencesKey("visible")
        private val AutofillPreferences_autofill = booleanPreferencesKey("autofill")
        private val AutofillPreferences_fieldSet = stringSetPreferencesKey("field_set")
        /**
         * Aliasing ENTRIES_KEY makes MergeEntriesSuspend write the set that sortedEntries,
         * includeEntry and removeRecent use.
         */
        private val AutofillPreferences_entryIds = ENTRIES_KEY
        private val AutofillPreferences_entryNames = stringSetPreferencesKey("saved_entry_names")
        private val AutofillPreferences_currentName = stringPreferencesKey("current_name")
        private val AutofillPreferences_current = longPreferencesKey("current_since")
        private val AutofillPreferences_active = booleanPreferencesKey("active")
        private val AutofillPreferences_lastName = stringPreferencesKey("last_name")
        private val AutofillPreferences_lastPeriod = longPreferencesKey("last_period")
        private val AutofillPreferences_startedAt = longPreferencesKey("started_at")
        private val AutofillPreferences_name = stringPreferencesKey("name")
        private val AutofillPreferences_count = intPreferencesKey("count")
        private val AutofillPreferences_lastUpdated = longPreferencesKey("last_updated")
        private val AutofillPreferences_ready = booleanPreferencesKey("ready")
        /**
         * Aliasing IGNORED_KEYS_KEY ties IgnoredSetFlow to removeKey.
         */
        private val AutofillPreferences_ignoredSet = IGNORED_KEYS_KEY
        private val AutofillPreferences_enable = booleanPreferencesKey("enable")
        private val AutofillPreferences_throttled = booleanPreferencesKey("throttled")

        /**
         * Returns a fresh empty set on each call; IgnoredSetFlow uses it as its default.
         */
        fun defaultIgnoredSet(): Set<String> = emptySet()

        private val AUTOFILL_BLACKLIST = stringSetPreferencesKey("autofill_blacklist")
        private val AUTOFILL_BLACKLIST_APPS = stringSetPreferencesKey("autofill_blacklist_apps")
        /**
         * The two cached sets are only cleared here, by invalidateCache.
         */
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
        private val FILL_APPS = booleanPreferencesKey("fill_apps")
        private val FILL_BROWSERS = booleanPreferencesKey("fill_browsers")
        private val FUZZY_MATCH = booleanPreferencesKey("fuzzy_match")
        private val AUTO_SUBMIT = booleanPreferencesKey("auto_submit")
        private val SAVE_PROMPT = booleanPreferencesKey("save_prompt")
        private val UPDATE_PROMPT = booleanPreferencesKey("update_prompt")
        private val SHOW_ACCOUNT_ICONS = booleanPreferencesKey("show_account_icons")
        private val SHOW_USERNAME = booleanPreferencesKey("show_username")
        private val OTP_AUTO_COPY = booleanPreferencesKey("otp_auto_copy")
        private val OTP_NOTIFICATION = booleanPreferencesKey("otp_notification")
        private val OTP_NOTIFICATION_DURATION = intPreferencesKey("otp_notification_duration")
        private val MANUAL_SELECTION = booleanPreferencesKey("manual_selection")
        private val SUGGEST_ON_FOCUS = booleanPreferencesKey("suggest_on_focus")
        private val BLACKLIST_ENABLED = booleanPreferencesKey("blacklist_enabled")
        private val SAVE_BLOCKED_TARGETS = stringSetPreferencesKey("save_blocked_targets")
        private val SHOW_AUTOFILL_PACKAGE = booleanPreferencesKey("show_autofill_package")
        private val SHOW_AUTOFILL_WEBSITE = booleanPreferencesKey("show_autofill_website")
        private val SHOW_AUTOFILL_SMART_TITLE = booleanPreferencesKey("show_autofill_smart_title")
        // A name with its count, and whether the count was reset since the name was set (StringLongWriter).
        private val TRACKED_NAME = stringPreferencesKey("tracked_name")
        private val TRACKED_COUNT = longPreferencesKey("tracked_count")
        private val TRACKED_RESET = booleanPreferencesKey("tracked_reset")
        /**
         * Stores the ProviderType's name, not its ordinal, so reordering the enum keeps stored
         * values valid.
         */
        private val PROVIDER_TYPE = stringPreferencesKey("provider_type")
        private val KEEPASS_DATABASE_ID = longPreferencesKey("keepass_database_id")
        private val MIVERA_VAULT_ID = longPreferencesKey("mivera_vault_id")

        /**
         * Internal getters hand the private keys to same-module code such as the Writer classes;
         * each returns exactly the key shown, for example timeoutKey gives KEEPASS_DATABASE_ID.
         */
        internal fun enabledKey() = ENABLE_INLINE_SUGGESTIONS
        internal fun fillKey() = FILL_APPS
        internal fun switchKey() = FILL_BROWSERS
        internal fun featureKey() = FUZZY_MATCH
        internal fun toggleKey() = AUTO_SUBMIT
        internal fun checkKey() = SAVE_PROMPT
        internal fun flagKey() = UPDATE_PROMPT
        internal fun themeKey() = SHOW_ACCOUNT_ICONS
        internal fun visibleKey() = SHOW_USERNAME
        internal fun showKey() = OTP_NOTIFICATION
        internal fun intKey() = OTP_NOTIFICATION_DURATION
        internal fun overlayKey() = MANUAL_SELECTION
        internal fun hintKey() = SUGGEST_ON_FOCUS
        internal fun lockKey() = BLACKLIST_ENABLED
        internal fun enumKey() = DOMAIN_MATCH_STRATEGY
        internal fun enumNameKey() = PROVIDER_TYPE
        internal fun timeoutKey() = KEEPASS_DATABASE_ID
        internal fun setKey() = AUTOFILL_BLACKLIST
        internal fun nameKey() = TRACKED_NAME
        internal fun countKey() = TRACKED_COUNT
        internal fun resetKey() = TRACKED_RESET

        /**
         * Usage data of an entry; entries with the highest [lastUsed] come first.
         */
        data class EntryUsage(val lastUsed: Long)

        /**
         * The fallback for removeBlacklistedApp when no blacklist is stored.
         */
        fun defaultBlacklistedApps(): Set<String> = emptySet()

        /**
         * The three "only" flags and the fallback UI flag default to false.
         */
        fun Flow<Preferences>.getOnlyPasswords(): Flow<Boolean> = map { it[ENABLE_ONLY_PASSWORDS] ?: false }

        fun Flow<Preferences>.isInlineSuggestionsEnabled(): Flow<Boolean> = map { it[ENABLE_INLINE_SUGGESTIONS] ?: true }

        fun Flow<Preferences>.getOnlyAddresses(): Flow<Boolean> = map { it[ENABLE_ONLY_ADDRESSES] ?: false }

        /**
         * Unknown or missing stored values fall back to [DomainMatchStrategy.BASE_DOMAIN].
         */
        fun Flow<Preferences>.getDomainMatchingStrategy(): Flow<DomainMatchStrategy> = map { prefs ->
            val name = prefs[DOMAIN_MATCH_STRATEGY] ?: "BASE_DOMAIN"
            // valueOf throws for a name that matches no constant, and the catch turns that into
            // BASE_DOMAIN instead of ending the flow.
            try {
                DomainMatchStrategy.valueOf(name)
            } catch (e: Exception) {
                DomainMatchStrategy.BASE_DOMAIN
            }
        }

        /**
         * False when unset.
         */
        fun Flow<Preferences>.getUseFallbackUi(): Flow<Boolean> = map { it[USE_FALLBACK_UI] ?: false }

        /**
         * Defaults to 30 when unset.
         */
        fun Flow<Preferences>.getAutofillResponseTime(): Flow<Int> = map { it[ENABLE_AUTOFILL_RESPONSE_TIME] ?: 30 }

        fun Flow<Preferences>.isInlineSuggestionsUiEnabled(): Flow<Boolean> = map { it[ENABLE_INLINE_SUGGESTIONS_UI] ?: true }

        fun Flow<Preferences>.getOnlyCreditcards(): Flow<Boolean> = map { it[ENABLE_ONLY_CREDITCARDS] ?: false }

        /**
         * Adds the app package and the web domain, when present, to the blacklist.
         */
        suspend fun DataStore<Preferences>.addToBlacklist(appPackage: String?, webDomain: String?) = edit { prefs ->
            val current = prefs[AUTOFILL_BLACKLIST] ?: emptySet()
            // Builds a new set from the current one, so the stored value is replaced rather than
            // changed in place. Nulls are skipped, and with both null the set is written back
            // unchanged.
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

        /**
         * Same effect as the class's removeFromBlacklist, but writes the reduced set directly;
         * removing an absent package changes nothing.
         */
        suspend fun DataStore<Preferences>.removeBlacklistedApp(packageName: String) = edit { prefs ->
            val current = prefs[AUTOFILL_BLACKLIST] ?: defaultBlacklistedApps()
            prefs[AUTOFILL_BLACKLIST] = current - packageName
        }

        /**
         * Stores empty sets instead of removing the keys, so both keys stay present with no
         * elements.
         */
        suspend fun DataStore<Preferences>.invalidateCache() = edit { prefs ->
            prefs[CACHED_PACKAGES] = emptySet()
            prefs[CACHED_DOMAINS] = emptySet()
        }

        /**
         * The sort is stable, so entries with equal lastUsed keep their input order;
         * [EntryUsage(1), EntryUsage(7)] becomes [7, 1].
         */
        fun sortByLastUsed(entries: List<EntryUsage>): List<EntryUsage> = entries.sortedByDescending { it.lastUsed }
    }
}
