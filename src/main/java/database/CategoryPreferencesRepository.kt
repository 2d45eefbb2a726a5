/*
 * Stores app settings and category display settings as key/value pairs in a Preferences DataStore,
 * and turns them back into typed values. Reading goes one way: each snapshot of preferenceFlow is
 * mapped into one of three results. These are an AppSettings, a preset custom field list, or a
 * per-scope filter state, with stored enum names and comma-joined lists parsed and missing keys
 * replaced by defaults. Every public write is a suspend function that makes exactly one edit call;
 * some set keys inline, others hand the mutable preferences to writer types declared elsewhere.
 * The companion and the file-level functions expose the otherwise private keys at module
 * visibility, so code outside the class can name the same stored entries.
 */
package database

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import raltatix.ru.monica.data.AppLanguage
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.BottomNavVisibility
import raltatix.ru.monica.data.ColorScheme
import raltatix.ru.monica.data.EnabledState
import raltatix.ru.monica.data.EntrySortField
import raltatix.ru.monica.data.IconDisplayMode
import raltatix.ru.monica.data.ItemCategory
import raltatix.ru.monica.data.ListDisplayMode
import raltatix.ru.monica.data.PresetCustomField
import raltatix.ru.monica.data.ProgressStyle
import raltatix.ru.monica.data.QuickActionType
import raltatix.ru.monica.data.QuickFilterKind
import raltatix.ru.monica.data.ScanMode
import raltatix.ru.monica.data.ThemeMode
import raltatix.ru.monica.data.Tier

/**
 * One shared instance per injection graph. Every public read is a Flow derived from the store's
 * data, so collecting it again starts a new read of the store.
 */
@Singleton
class CategoryPreferencesRepository @Inject constructor(
    context: Context
) {
    /**
     * Every read and write in this class goes through this one store, so all methods see each
     * other's committed edits.
     */
    private val preferencesStore = context.dataStore
    /**
     * This is the common source of every exposed Flow; each derived flow maps whole snapshots, not
     * single keys.
     */
    private val preferenceFlow = preferencesStore.data

    /**
     * Built from scratch for every snapshot by settingsOf, so a change to any key, filter keys
     * included, produces a freshly built AppSettings. A missing key falls back only for its own
     * field, not for the whole object.
     */
    val settingsFlow: Flow<AppSettings> = preferenceFlow.map { preferences -> settingsOf(preferences) }

    /**
     * An absent key parses as an empty JSON array. That is the same text
     * resetAllPresetCustomFields writes, so "reset" and "never set" read back identically.
     */
    val customFieldsFlow: Flow<List<PresetCustomField>> = preferenceFlow.map { preferences ->
        PresetCustomField.parse(preferences[PRESET_CUSTOM_FIELDS_JSON] ?: "[]")
    }

    /**
     * Both observe functions wrap the raw snapshot flow, not settingsFlow; which key each one
     * reads is decided inside those flow types.
     */
    fun observeFirstFlag(): Flow<Boolean> = BooleanSettingFlow(preferenceFlow)

    fun observeSecondFlag(): Flow<Boolean> = SecondBooleanSettingFlow(preferenceFlow)

    /**
     * saveFirstFlag and saveSecondFlag pass the writer object itself as the edit transform, while
     * the update functions below call a helper inside a lambda. Either way the change runs in a
     * single edit transaction.
     */
    suspend fun saveFirstFlag(value: Boolean) { preferencesStore.edit(BooleanSettingWriter2(value)) }

    suspend fun saveSecondFlag(value: Boolean) { preferencesStore.edit(SecondBooleanSettingWriter(value)) }

    /**
     * Each function from here through updateAuthenticatorCardHideCodeByDefault builds a new
     * emitter holding the value and runs it on the preferences of one edit. The companion's
     * firstFlagKey through twelfthFlagKey return the keys matching these function names, in this
     * same order.
     */
    suspend fun updateBiometricEnabled(enabled: Boolean) { preferencesStore.edit { FirstFlagEmitter(enabled).runOn(it) } }

    suspend fun updateAutofillAuthEnabled(enabled: Boolean) { preferencesStore.edit { SecondFlagEmitter(enabled).runOn(it) } }

    suspend fun updateAllowScreenshots(enabled: Boolean) { preferencesStore.edit { ThirdFlagEmitter(enabled).runOn(it) } }

    suspend fun updatePasswordPageAggregateEnabled(enabled: Boolean) { preferencesStore.edit { FourthFlagEmitter(enabled).runOn(it) } }

    suspend fun updatePasswordListQuickAccessEnabled(enabled: Boolean) { preferencesStore.edit { FifthFlagEmitter(enabled).runOn(it) } }

    suspend fun updatePasswordListCategoryQuickFiltersEnabled(enabled: Boolean) { preferencesStore.edit { SixthFlagEmitter(enabled).runOn(it) } }

    suspend fun updatePasswordListQuickFiltersEnabled(enabled: Boolean) { preferencesStore.edit { SeventhFlagEmitter(enabled).runOn(it) } }

    suspend fun updateIconCardsEnabled(enabled: Boolean) { preferencesStore.edit { EighthFlagEmitter(enabled).runOn(it) } }

    suspend fun updateValidatorSmoothProgress(enabled: Boolean) { preferencesStore.edit { NinthFlagEmitter(enabled).runOn(it) } }

    suspend fun updateValidatorVibrationEnabled(enabled: Boolean) { preferencesStore.edit { TenthFlagEmitter(enabled).runOn(it) } }

    suspend fun updateCopyNextCodeWhenExpiring(enabled: Boolean) { preferencesStore.edit { EleventhFlagEmitter(enabled).runOn(it) } }

    suspend fun updateAuthenticatorCardHideCodeByDefault(enabled: Boolean) { preferencesStore.edit { TwelfthFlagEmitter(enabled).runOn(it) } }

    /**
     * These four use the BoolWriteLambda helpers. The file-level firstBoolKey to fourthBoolKey
     * return the issuer key and the three password-list show keys, in this same order.
     */
    suspend fun updateAuthenticatorShowIssuer(enabled: Boolean) { preferencesStore.edit { FirstBoolWriteLambda(enabled).invokeOnScope(it) } }

    suspend fun updatePasswordListShowUsername(enabled: Boolean) { preferencesStore.edit { SecondBoolWriteLambda(enabled).invokeOnScope(it) } }

    suspend fun updatePasswordListShowWebsite(enabled: Boolean) { preferencesStore.edit { ThirdBoolWriteLambda(enabled).invokeOnScope(it) } }

    suspend fun updatePasswordListShowNotes(enabled: Boolean) { preferencesStore.edit { FourthBoolWriteLambda(enabled).invokeOnScope(it) } }

    /**
     * The next five hand writer objects straight to edit. The companion's booleanKey,
     * booleanAltKey, flagKey, booleanFlagKey and conjunctiveFlagKey return the keys these function
     * names refer to, in the same order.
     */
    suspend fun updatePasswordListCompact(enabled: Boolean) { preferencesStore.edit(BooleanWriter(enabled)) }

    suspend fun updatePasswordCardShowUsername(enabled: Boolean) { preferencesStore.edit(BooleanWriterAlt(enabled)) }

    suspend fun updatePasswordCardShowWebsite(enabled: Boolean) { preferencesStore.edit(FlagWriter(enabled)) }

    suspend fun updatePasswordCardShowAuthenticator(enabled: Boolean) { preferencesStore.edit(BooleanFlagWriter2(enabled)) }

    suspend fun updatePasswordCardHideOtherContentWhenAuthenticator(enabled: Boolean) {
        preferencesStore.edit(ConjunctiveFlagWriter(enabled))
    }

    /**
     * Written inline with no helper or accessor; settingsOf reads this key back directly as
     * compactMode.
     */
    suspend fun updateCompactMode(enabled: Boolean) { preferencesStore.edit { it[COMPACT_MODE] = enabled } }

    suspend fun updateThemeMode(mode: ThemeMode) { preferencesStore.edit { ThemeModeEmitter(mode).runOn(it) } }

    suspend fun updateIconDisplayMode(mode: IconDisplayMode) { preferencesStore.edit { IconDisplayModeEmitter(mode).runOn(it) } }

    /**
     * The order is handed to the emitter as given. On read, enumListOf drops names that match no
     * ItemCategory, and the result then passes through ItemCategory.normalizeOrder.
     */
    suspend fun updateBottomNavOrder(order: List<ItemCategory>) { preferencesStore.edit { NameListEmitter(order).runOn(it) } }

    /**
     * Visibility is stored as one boolean key per category, the eight BOTTOM_NAV_VISIBILITY keys.
     * A key never written reads as visible, because settingsOf defaults each one to true instead
     * of to the AppSettings default.
     */
    suspend fun updateBottomNavVisibility(category: ItemCategory, visible: Boolean) {
        preferencesStore.edit { TypeSwitchEmitter(category, visible).runOn(it) }
    }

    suspend fun updateScanMode(mode: ScanMode) { preferencesStore.edit(EnumNameWriter2(mode)) }

    suspend fun updateAddButtonBehaviorMode(mode: QuickActionType) { preferencesStore.edit(NameWriter2(mode)) }

    /**
     * enumNamesKey in the companion returns PASSWORD_LIST_TOP_MODULES_ORDER. On read, unknown
     * names are dropped before QuickFilterKind.normalizeOrder sees the list.
     */
    suspend fun updatePasswordListTopModulesOrder(order: List<QuickFilterKind>) { preferencesStore.edit(EnumNamesWriter(order)) }

    /**
     * Stored as given, with no range check here. Zero or negative values reach AppSettings
     * unchanged, since settingsOf copies the stored Int as is.
     */
    suspend fun updateClipboardAutoClearSeconds(seconds: Int) { preferencesStore.edit { it[CLIPBOARD_AUTO_CLEAR_SECONDS] = seconds } }

    /**
     * The companion's intValueKey returns AUTO_LOCK_MINUTES, the key settingsOf reads back as
     * autoLockMinutes.
     */
    suspend fun updateAutoLockMinutes(minutes: Int) { preferencesStore.edit { IntEmitter(minutes).runOn(it) } }

    /**
     * This goes through IntWriteLambda instead of an emitter; the file-level intKey returns
     * MAX_UNLOCK_ATTEMPTS, the key read back as maxUnlockAttempts.
     */
    suspend fun updateMaxUnlockAttempts(attempts: Int) { preferencesStore.edit { IntWriteLambda(attempts).invokeOnScope(it) } }

    /**
     * stringKey in the companion returns EXPAND_MODE_NAME, which settingsOf copies into
     * expandModeName without parsing.
     */
    suspend fun updateExpandModeName(name: String) { preferencesStore.edit(StringWriter(name)) }

    /**
     * Saved by constant name. Renaming an AppLanguage constant makes every value saved under the
     * old name read back as the default language.
     */
    suspend fun updateLanguage(language: AppLanguage) { preferencesStore.edit { it[LANGUAGE] = language.name } }

    suspend fun updateColorScheme(colorScheme: ColorScheme) { preferencesStore.edit { it[COLOR_SCHEME] = colorScheme.name } }

    /**
     * All five colors are set in one edit, so a collector never sees a snapshot holding only part
     * of the new palette.
     */
    suspend fun updateCustomColors(primary: Long, secondary: Long, tertiary: Long, neutral: Long, neutralVariant: Long) {
        preferencesStore.edit {
            it[CUSTOM_PRIMARY_COLOR] = primary
            it[CUSTOM_SECONDARY_COLOR] = secondary
            it[CUSTOM_TERTIARY_COLOR] = tertiary
            it[CUSTOM_NEUTRAL_COLOR] = neutral
            it[CUSTOM_NEUTRAL_VARIANT_COLOR] = neutralVariant
        }
    }

    suspend fun updateValidatorUnifiedProgressBar(state: EnabledState) {
        preferencesStore.edit { it[VALIDATOR_UNIFIED_PROGRESS_BAR] = state.name }
    }

    suspend fun updateValidatorProgressBarStyle(style: ProgressStyle) {
        preferencesStore.edit { it[VALIDATOR_PROGRESS_BAR_STYLE] = style.name }
    }

    /**
     * Joined with commas and split back by textListOf. An entry containing a comma therefore reads
     * back as two entries, and empty entries are dropped. An empty list is stored as an empty
     * string, which reads back as an empty list, not the default.
     */
    suspend fun updatePasswordCardDisplayFields(fields: List<String>) {
        preferencesStore.edit { it[PASSWORD_CARD_DISPLAY_FIELDS] = fields.joinToString(",") }
    }

    /**
     * FieldKindNamesWriter takes Tier values. The companion's fieldKindNamesKey returns
     * PASSWORD_CARD_DISPLAY_FIELDS, the same key updatePasswordCardDisplayFields writes as plain
     * strings.
     */
    suspend fun updateFieldKindNames(fields: List<Tier>) { preferencesStore.edit(FieldKindNamesWriter(fields)) }

    /**
     * Same comma encoding and the same empty-entry and empty-list rules as
     * updatePasswordCardDisplayFields.
     */
    suspend fun updateAuthenticatorCardDisplayFields(fields: List<String>) {
        preferencesStore.edit { it[AUTHENTICATOR_CARD_DISPLAY_FIELDS] = fields.joinToString(",") }
    }

    /**
     * Same comma encoding; the result is read back as passwordListQuickFilterItems.
     */
    suspend fun updatePasswordListQuickFilterItems(items: List<String>) {
        preferencesStore.edit { it[PASSWORD_LIST_QUICK_FILTER_ITEMS] = items.joinToString(",") }
    }

    /**
     * The helper runs on the mutable preferences inside one edit. The file-level listKey returns
     * PRESET_CUSTOM_FIELDS_JSON, the key the other preset functions parse and rewrite.
     */
    suspend fun updatePresetCustomField(field: PresetCustomField) {
        preferencesStore.edit { ReplaceListEntryLambda(field).invokeOnScope(it) }
    }

    /**
     * The filter type is written every time. Each optional part is either stored or has its key
     * removed, so a null clears any value left by an earlier save instead of keeping it.
     */
    suspend fun saveCategoryFilter(scope: String, state: SavedCategoryFilterState) {
        preferencesStore.edit { editor ->
            editor[filterTypeKey(scope)] = state.type
            // The let block ends in an assignment and so yields Unit, never null. The elvis branch
            // therefore runs only when primaryId itself is null; the two lines below follow the
            // same rule.
            state.primaryId?.let { editor[filterFirstIdKey(scope)] = it } ?: editor.remove(filterFirstIdKey(scope))
            state.secondaryId?.let { editor[filterSecondIdKey(scope)] = it } ?: editor.remove(filterSecondIdKey(scope))
            state.text?.let { editor[filterExtraKey(scope)] = it } ?: editor.remove(filterExtraKey(scope))
        }
    }

    // A stored enum name that no longer parses reads as the field's default.
    private fun settingsOf(preferences: Preferences): AppSettings {
        // This default instance supplies the fallback for every missing key, and the value of any
        // AppSettings field not passed below.
        val defaults = AppSettings()
        return AppSettings(
            themeMode = enumOf(preferences[THEME_MODE], defaults.themeMode),
            colorScheme = enumOf(preferences[COLOR_SCHEME], defaults.colorScheme),
            customPrimaryColor = preferences[CUSTOM_PRIMARY_COLOR] ?: defaults.customPrimaryColor,
            customSecondaryColor = preferences[CUSTOM_SECONDARY_COLOR] ?: defaults.customSecondaryColor,
            customTertiaryColor = preferences[CUSTOM_TERTIARY_COLOR] ?: defaults.customTertiaryColor,
            customNeutralColor = preferences[CUSTOM_NEUTRAL_COLOR] ?: defaults.customNeutralColor,
            customNeutralVariantColor = preferences[CUSTOM_NEUTRAL_VARIANT_COLOR] ?: defaults.customNeutralVariantColor,
            language = enumOf(preferences[LANGUAGE], defaults.language),
            autoLockMinutes = preferences[AUTO_LOCK_MINUTES] ?: defaults.autoLockMinutes,
            maxUnlockAttempts = preferences[MAX_UNLOCK_ATTEMPTS] ?: defaults.maxUnlockAttempts,
            biometricEnabled = preferences[BIOMETRIC_ENABLED] ?: defaults.biometricEnabled,
            allowScreenshots = preferences[ALLOW_SCREENSHOTS] ?: defaults.allowScreenshots,
            autofillAuthEnabled = preferences[AUTOFILL_AUTH_ENABLED] ?: defaults.autofillAuthEnabled,
            compactMode = preferences[COMPACT_MODE] ?: defaults.compactMode,
            iconDisplayMode = enumOf(preferences[ICON_DISPLAY_MODE], defaults.iconDisplayMode),
            iconCardsEnabled = preferences[ICON_CARDS_ENABLED] ?: defaults.iconCardsEnabled,
            scanMode = enumOf(preferences[SCAN_MODE], defaults.scanMode),
            bottomNavOrder = ItemCategory.normalizeOrder(
                enumListOf(preferences[BOTTOM_NAV_ORDER]) ?: defaults.bottomNavOrder
            ),
            bottomNavVisibility = BottomNavVisibility(
                vaultV2 = preferences[BOTTOM_NAV_VISIBILITY_VAULT_V2] ?: true,
                passwords = preferences[BOTTOM_NAV_VISIBILITY_PASSWORDS] ?: true,
                authenticator = preferences[BOTTOM_NAV_VISIBILITY_AUTHENTICATOR] ?: true,
                cardWallet = preferences[BOTTOM_NAV_VISIBILITY_CARD_WALLET] ?: true,
                generator = preferences[BOTTOM_NAV_VISIBILITY_GENERATOR] ?: true,
                notes = preferences[BOTTOM_NAV_VISIBILITY_NOTES] ?: true,
                send = preferences[BOTTOM_NAV_VISIBILITY_SEND] ?: true,
                passkey = preferences[BOTTOM_NAV_VISIBILITY_PASSKEY] ?: true
            ),
            passwordListTopModulesOrder = QuickFilterKind.normalizeOrder(
                enumListOf(preferences[PASSWORD_LIST_TOP_MODULES_ORDER]) ?: defaults.passwordListTopModulesOrder
            ),
            passwordListQuickFiltersEnabled = preferences[PASSWORD_LIST_QUICK_FILTERS_ENABLED]
                ?: defaults.passwordListQuickFiltersEnabled,
            passwordListQuickFilterItems = textListOf(preferences[PASSWORD_LIST_QUICK_FILTER_ITEMS])
                ?: defaults.passwordListQuickFilterItems,
            passwordListCategoryQuickFiltersEnabled = preferences[PASSWORD_LIST_CATEGORY_QUICK_FILTERS_ENABLED]
                ?: defaults.passwordListCategoryQuickFiltersEnabled,
            passwordListQuickAccessEnabled = preferences[PASSWORD_LIST_QUICK_ACCESS_ENABLED]
                ?: defaults.passwordListQuickAccessEnabled,
            passwordListShowUsername = preferences[PASSWORD_LIST_SHOW_USERNAME] ?: defaults.passwordListShowUsername,
            passwordListShowWebsite = preferences[PASSWORD_LIST_SHOW_WEBSITE] ?: defaults.passwordListShowWebsite,
            passwordListShowNotes = preferences[PASSWORD_LIST_SHOW_NOTES] ?: defaults.passwordListShowNotes,
            passwordListCompact = preferences[PASSWORD_LIST_COMPACT] ?: defaults.passwordListCompact,
            passwordPageAggregateEnabled = preferences[PASSWORD_PAGE_AGGREGATE_ENABLED]
                ?: defaults.passwordPageAggregateEnabled,
            addButtonBehaviorMode = enumOf(preferences[ADD_BUTTON_BEHAVIOR_MODE], defaults.addButtonBehaviorMode),
            passwordCardDisplayFields = textListOf(preferences[PASSWORD_CARD_DISPLAY_FIELDS])
                ?: defaults.passwordCardDisplayFields,
            passwordCardShowUsername = preferences[PASSWORD_CARD_SHOW_USERNAME] ?: defaults.passwordCardShowUsername,
            passwordCardShowWebsite = preferences[PASSWORD_CARD_SHOW_WEBSITE] ?: defaults.passwordCardShowWebsite,
            passwordCardShowAuthenticator = preferences[PASSWORD_CARD_SHOW_AUTHENTICATOR]
                ?: defaults.passwordCardShowAuthenticator,
            passwordCardHideOtherContentWhenAuthenticator = preferences[PASSWORD_CARD_HIDE_OTHER_CONTENT_WHEN_AUTHENTICATOR]
                ?: defaults.passwordCardHideOtherContentWhenAuthenticator,
            expandModeName = preferences[EXPAND_MODE_NAME] ?: defaults.expandModeName,
            authenticatorCardDisplayFields = textListOf(preferences[AUTHENTICATOR_CARD_DISPLAY_FIELDS])
                ?: defaults.authenticatorCardDisplayFields,
            authenticatorCardHideCodeByDefault = preferences[AUTHENTICATOR_CARD_HIDE_CODE_BY_DEFAULT]
                ?: defaults.authenticatorCardHideCodeByDefault,
            authenticatorShowIssuer = preferences[AUTHENTICATOR_SHOW_ISSUER] ?: defaults.authenticatorShowIssuer,
            validatorProgressBarStyle = enumOf(preferences[VALIDATOR_PROGRESS_BAR_STYLE], defaults.validatorProgressBarStyle),
            validatorUnifiedProgressBar = enumOf(
                preferences[VALIDATOR_UNIFIED_PROGRESS_BAR],
                defaults.validatorUnifiedProgressBar
            ),
            validatorSmoothProgress = preferences[VALIDATOR_SMOOTH_PROGRESS] ?: defaults.validatorSmoothProgress,
            validatorVibrationEnabled = preferences[VALIDATOR_VIBRATION_ENABLED] ?: defaults.validatorVibrationEnabled,
            copyNextCodeWhenExpiring = preferences[COPY_NEXT_CODE_WHEN_EXPIRING] ?: defaults.copyNextCodeWhenExpiring,
            passwordCardDisplayMode = enumOf(preferences[DISPLAY_MODE], defaults.passwordCardDisplayMode),
            clipboardAutoClearSeconds = preferences[CLIPBOARD_AUTO_CLEAR_SECONDS] ?: defaults.clipboardAutoClearSeconds
        )
    }

    /**
     * Linear scan over the constants. A null name matches nothing, so an absent key also yields
     * the default.
     */
    private inline fun <reified T : Enum<T>> enumOf(name: String?, default: T): T =
        enumValues<T>().firstOrNull { it.name == name } ?: default

    /**
     * Returns null only when nothing is stored, so the caller's default applies only then;
     * otherwise unknown names are dropped one by one. A stored value with three names, one of them
     * stale, gives the two matching constants in stored order. An empty stored string gives an
     * empty list, not null.
     */
    private inline fun <reified T : Enum<T>> enumListOf(names: String?): List<T>? =
        names?.split(",")?.mapNotNull { name -> enumValues<T>().firstOrNull { it.name == name } }

    /**
     * Same null rule as enumListOf, but keeps any non-empty text: "a,,b" gives [a, b], and ""
     * gives an empty list.
     */
    private fun textListOf(names: String?): List<String>? = names?.split(",")?.filter { it.isNotEmpty() }

    // 分类内字段持久化
    suspend fun setCategoryFields(fields: List<EntrySortField>) {
        preferencesStore.edit { editor ->
            editor[FIELD_ORDER] = fields.joinToString(",") { it.name }
            editor[DISPLAY_MODE] = displayModeFor(fields).name
        }
    }

    // Stores the mode together with the field order that belongs to it.
    suspend fun setDisplayMode(mode: ListDisplayMode) {
        // Both keys change in one edit, so the pair is never seen half updated. The stored
        // DISPLAY_MODE is also what settingsOf reads as passwordCardDisplayMode.
        preferencesStore.edit { editor ->
            editor[DISPLAY_MODE] = mode.name
            editor[FIELD_ORDER] = categoryFields(mode).joinToString(",") { it.name }
        }
    }

    private fun categoryFields(mode: ListDisplayMode): List<EntrySortField> =
        EntrySortField.entries.toList()

    private fun displayModeFor(fields: List<EntrySortField>): ListDisplayMode =
        ListDisplayMode.entries.firstOrNull { categoryFields(it) == fields }
            ?: ListDisplayMode.entries.first()

    // 分类字段显示开关
    suspend fun setShowCategoryField(enabled: Boolean) {
        // A single boolean key, overwritten on each call; the three switches below follow the same
        // pattern with their own keys.
        preferencesStore.edit { editor ->
            editor[SHOW_CATEGORY_FIELD] = enabled
        }
    }

    // 分类显示分组备注开关
    suspend fun setShowCategoryNotesSection(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_NOTES_SECTION] = enabled
        }
    }

    // 分类显示信息卡开关
    suspend fun setShowCategoryInfoCard(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_INFO_CARD] = enabled
        }
    }

    suspend fun setShowCategoryIcons(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_CATEGORY_ICONS] = enabled
        }
    }

    suspend fun setShowCategoryCount(enabled: Boolean) {
        preferencesStore.edit { editor ->
            editor[SHOW_CATEGORY_COUNT] = enabled
        }
    }

    /**
     * Stored as raw text; nothing here checks it against a list of categories.
     */
    suspend fun setSelectedCategory(name: String) {
        preferencesStore.edit { editor ->
            editor[SELECTED_CATEGORY] = name
        }
    }

    // Section names that are not listed here are ignored.
    suspend fun setSectionExpanded(section: String, expanded: Boolean) {
        // Matching is exact and case-sensitive, so "PaymentInfo" falls to the else branch and
        // changes nothing.
        preferencesStore.edit { editor ->
            when (section) {
                "paymentInfo" -> editor[SECTION_PAYMENT_INFO] = expanded
                "addressInfo" -> editor[SECTION_ADDRESS_INFO] = expanded
                "personalInfo" -> editor[SECTION_PERSONAL_INFO] = expanded
                "categoryAndNotes" -> editor[SECTION_CATEGORY_AND_NOTES] = expanded
                "securityVerification" -> editor[SECTION_SECURITY_VERIFICATION] = expanded
                "appBinding" -> editor[SECTION_APP_BINDING] = expanded
                else -> Unit
            }
        }
    }

    /**
     * Each call returns a new flow bound to one scope's four keys. A scope never saved reads as
     * type "all" with all three optional parts null.
     */
    fun getFilterState(scope: String): Flow<SavedCategoryFilterState> {
        return preferenceFlow.map { preferences ->
            SavedCategoryFilterState(
                preferences[filterTypeKey(scope)] ?: "all",
                preferences[filterFirstIdKey(scope)],
                preferences[filterSecondIdKey(scope)],
                preferences[filterExtraKey(scope)]
            )
        }
    }

    /**
     * Keys are built from the scope text, so each scope gets its own set: scope "passwords" uses
     * filter_type_passwords, filter_first_id_passwords and so on. Two scopes share keys only when
     * their texts are equal.
     */
    private fun filterTypeKey(scope: String) = stringPreferencesKey("filter_type_$scope")

    private fun filterFirstIdKey(scope: String) = longPreferencesKey("filter_first_id_$scope")

    private fun filterSecondIdKey(scope: String) = longPreferencesKey("filter_second_id_$scope")

    private fun filterExtraKey(scope: String) = stringPreferencesKey("filter_extra_$scope")

    /**
     * Parse, remove and rewrite all happen inside one edit, so this read-modify-write runs as a
     * single transaction. Entries are matched on id; if none match, the list is still renumbered
     * and rewritten.
     */
    suspend fun deletePresetCustomField(fieldName: String) {
        preferencesStore.edit { editor ->
            val currentJson = editor[PRESET_CUSTOM_FIELDS_JSON] ?: "[]"
            val current = PresetCustomField.parse(currentJson).toMutableList()
            // Every entry with this id is removed, so duplicates go together. Example: orders [0,
            // 1, 2] with the middle one deleted become [0, 1] after renumbering.
            current.removeAll { it.id == fieldName }

            // Re-sequence remaining items to avoid leaving gaps in order.
            val normalized = current.mapIndexed { index, field ->
                field.copy(order = index)
            }

            // serialize is the counterpart of the parse call above and of the one in
            // customFieldsFlow.
            editor[PRESET_CUSTOM_FIELDS_JSON] = PresetCustomField.serialize(normalized)
        }
    }

    suspend fun resetAllPresetCustomFields() {
        preferencesStore.edit { editor ->
            editor[PRESET_CUSTOM_FIELDS_JSON] = "[]"
        }
    }

    /**
     * Add a single preset custom field to the end of the list (highest order).
     *
     * @param field The custom field to add; it is stored with order set to max + 1
     */
    suspend fun addPresetCustomField(field: PresetCustomField) {
        // Read-modify-write inside one edit. Orders [0, 3] give the new field order 4; an empty
        // list gives maxOrder -1 and so order 0. Ids are not checked, so adding the same id twice
        // stores two entries.
        preferencesStore.edit { editor ->
            val currentJson = editor[PRESET_CUSTOM_FIELDS_JSON] ?: "[]"
            val current = PresetCustomField.parse(currentJson).toMutableList()
            val maxOrder = current.maxOfOrNull { it.order } ?: -1
            current.add(field.copy(order = maxOrder + 1))
            editor[PRESET_CUSTOM_FIELDS_JSON] = PresetCustomField.serialize(current)
        }
    }

    /**
     * These strings are the names persisted in the store. Renaming one orphans what users already
     * saved under it, and that setting then reads as its default.
     */
    companion object {
        private val SHOW_CATEGORY_FIELD = booleanPreferencesKey("show_category_field")
        private val FIELD_ORDER = stringPreferencesKey("category_field_order")
        private val DISPLAY_MODE = stringPreferencesKey("category_display_mode")
        /**
         * Internal rather than private so the file-level accessors after the class can return it.
         * The same holds for MAX_UNLOCK_ATTEMPTS, the three PASSWORD_LIST_SHOW keys and
         * AUTHENTICATOR_SHOW_ISSUER.
         */
        internal val PRESET_CUSTOM_FIELDS_JSON = stringPreferencesKey("preset_custom_fields_json")
        private val SHOW_NOTES_SECTION = booleanPreferencesKey("show_notes_section")
        private val SHOW_INFO_CARD = booleanPreferencesKey("show_info_card")
        private val SHOW_CATEGORY_ICONS = booleanPreferencesKey("show_category_icons")
        private val SHOW_CATEGORY_COUNT = booleanPreferencesKey("show_category_count")
        private val SELECTED_CATEGORY = stringPreferencesKey("selected_category")
        private val SECTION_PAYMENT_INFO = booleanPreferencesKey("section_payment_info")
        private val SECTION_ADDRESS_INFO = booleanPreferencesKey("section_address_info")
        private val SECTION_PERSONAL_INFO = booleanPreferencesKey("section_personal_info")
        private val SECTION_CATEGORY_AND_NOTES = booleanPreferencesKey("section_category_and_notes")
        private val SECTION_SECURITY_VERIFICATION = booleanPreferencesKey("section_security_verification")
        private val SECTION_APP_BINDING = booleanPreferencesKey("section_app_binding")
        private val THEME_MODE = stringPreferencesKey("theme_mode")
        private val COLOR_SCHEME = stringPreferencesKey("color_scheme")
        private val LANGUAGE = stringPreferencesKey("language")
        private val CUSTOM_PRIMARY_COLOR = longPreferencesKey("custom_primary_color")
        private val CUSTOM_SECONDARY_COLOR = longPreferencesKey("custom_secondary_color")
        private val CUSTOM_TERTIARY_COLOR = longPreferencesKey("custom_tertiary_color")
        private val CUSTOM_NEUTRAL_COLOR = longPreferencesKey("custom_neutral_color")
        private val CUSTOM_NEUTRAL_VARIANT_COLOR = longPreferencesKey("custom_neutral_variant_color")
        private val AUTO_LOCK_MINUTES = intPreferencesKey("auto_lock_minutes")
        private val CLIPBOARD_AUTO_CLEAR_SECONDS = intPreferencesKey("clipboard_auto_clear_seconds")
        internal val MAX_UNLOCK_ATTEMPTS = intPreferencesKey("max_unlock_attempts")
        private val BIOMETRIC_ENABLED = booleanPreferencesKey("biometric_enabled")
        private val ALLOW_SCREENSHOTS = booleanPreferencesKey("allow_screenshots")
        private val AUTOFILL_AUTH_ENABLED = booleanPreferencesKey("autofill_auth_enabled")
        private val COMPACT_MODE = booleanPreferencesKey("compact_mode")
        private val ICON_DISPLAY_MODE = stringPreferencesKey("icon_display_mode")
        private val ICON_CARDS_ENABLED = booleanPreferencesKey("icon_cards_enabled")
        private val SCAN_MODE = stringPreferencesKey("scan_mode")
        private val BOTTOM_NAV_ORDER = stringPreferencesKey("bottom_nav_order")
        private val BOTTOM_NAV_VISIBILITY_VAULT_V2 = booleanPreferencesKey("bottom_nav_visibility_vault_v2")
        private val BOTTOM_NAV_VISIBILITY_PASSWORDS = booleanPreferencesKey("bottom_nav_visibility_passwords")
        private val BOTTOM_NAV_VISIBILITY_AUTHENTICATOR = booleanPreferencesKey("bottom_nav_visibility_authenticator")
        private val BOTTOM_NAV_VISIBILITY_CARD_WALLET = booleanPreferencesKey("bottom_nav_visibility_card_wallet")
        private val BOTTOM_NAV_VISIBILITY_GENERATOR = booleanPreferencesKey("bottom_nav_visibility_generator")
        private val BOTTOM_NAV_VISIBILITY_NOTES = booleanPreferencesKey("bottom_nav_visibility_notes")
        private val BOTTOM_NAV_VISIBILITY_SEND = booleanPreferencesKey("bottom_nav_visibility_send")
        private val BOTTOM_NAV_VISIBILITY_PASSKEY = booleanPreferencesKey("bottom_nav_visibility_passkey")
        private val PASSWORD_LIST_TOP_MODULES_ORDER = stringPreferencesKey("password_list_top_modules_order")
        private val PASSWORD_LIST_QUICK_FILTERS_ENABLED = booleanPreferencesKey("password_list_quick_filters_enabled")
        private val PASSWORD_LIST_QUICK_FILTER_ITEMS = stringPreferencesKey("password_list_quick_filter_items")
        private val PASSWORD_LIST_CATEGORY_QUICK_FILTERS_ENABLED =
            booleanPreferencesKey("password_list_category_quick_filters_enabled")
        private val PASSWORD_LIST_QUICK_ACCESS_ENABLED = booleanPreferencesKey("password_list_quick_access_enabled")
        internal val PASSWORD_LIST_SHOW_USERNAME = booleanPreferencesKey("password_list_show_username")
        internal val PASSWORD_LIST_SHOW_WEBSITE = booleanPreferencesKey("password_list_show_website")
        internal val PASSWORD_LIST_SHOW_NOTES = booleanPreferencesKey("password_list_show_notes")
        private val PASSWORD_LIST_COMPACT = booleanPreferencesKey("password_list_compact")
        private val PASSWORD_PAGE_AGGREGATE_ENABLED = booleanPreferencesKey("password_page_aggregate_enabled")
        private val ADD_BUTTON_BEHAVIOR_MODE = stringPreferencesKey("add_button_behavior_mode")
        private val PASSWORD_CARD_DISPLAY_FIELDS = stringPreferencesKey("password_card_display_fields")
        private val PASSWORD_CARD_SHOW_USERNAME = booleanPreferencesKey("password_card_show_username")
        private val PASSWORD_CARD_SHOW_WEBSITE = booleanPreferencesKey("password_card_show_website")
        private val PASSWORD_CARD_SHOW_AUTHENTICATOR = booleanPreferencesKey("password_card_show_authenticator")
        private val PASSWORD_CARD_HIDE_OTHER_CONTENT_WHEN_AUTHENTICATOR =
            booleanPreferencesKey("password_card_hide_other_content_when_authenticator")
        private val EXPAND_MODE_NAME = stringPreferencesKey("expand_mode_name")
        private val AUTHENTICATOR_CARD_DISPLAY_FIELDS = stringPreferencesKey("authenticator_card_display_fields")
        private val AUTHENTICATOR_CARD_HIDE_CODE_BY_DEFAULT =
            booleanPreferencesKey("authenticator_card_hide_code_by_default")
        internal val AUTHENTICATOR_SHOW_ISSUER = booleanPreferencesKey("authenticator_show_issuer")
        private val VALIDATOR_PROGRESS_BAR_STYLE = stringPreferencesKey("validator_progress_bar_style")
        private val VALIDATOR_UNIFIED_PROGRESS_BAR = stringPreferencesKey("validator_unified_progress_bar")
        private val VALIDATOR_SMOOTH_PROGRESS = booleanPreferencesKey("validator_smooth_progress")
        private val VALIDATOR_VIBRATION_ENABLED = booleanPreferencesKey("validator_vibration_enabled")
        private val COPY_NEXT_CODE_WHEN_EXPIRING = booleanPreferencesKey("copy_next_code_when_expiring")
        /**
         * Neither chip-menu key is read by settingsOf; inside this file they are reached only
         * through the accessors further down.
         */
        private val CATEGORY_CHIP_MENU_ENABLED = booleanPreferencesKey("category_chip_menu_enabled")
        private val CATEGORY_CHIP_MENU_EXPANDED = booleanPreferencesKey("category_chip_menu_expanded")

        /**
         * These internal accessors return the private key objects, so code elsewhere in the module
         * can read and write the same entries while the keys stay private.
         */
        internal fun firstFlagKey() = BIOMETRIC_ENABLED
        internal fun secondFlagKey() = AUTOFILL_AUTH_ENABLED
        internal fun thirdFlagKey() = ALLOW_SCREENSHOTS
        internal fun fourthFlagKey() = PASSWORD_PAGE_AGGREGATE_ENABLED
        internal fun fifthFlagKey() = PASSWORD_LIST_QUICK_ACCESS_ENABLED
        internal fun sixthFlagKey() = PASSWORD_LIST_CATEGORY_QUICK_FILTERS_ENABLED
        internal fun seventhFlagKey() = PASSWORD_LIST_QUICK_FILTERS_ENABLED
        internal fun eighthFlagKey() = ICON_CARDS_ENABLED
        internal fun ninthFlagKey() = VALIDATOR_SMOOTH_PROGRESS
        internal fun tenthFlagKey() = VALIDATOR_VIBRATION_ENABLED
        internal fun eleventhFlagKey() = COPY_NEXT_CODE_WHEN_EXPIRING
        internal fun twelfthFlagKey() = AUTHENTICATOR_CARD_HIDE_CODE_BY_DEFAULT
        internal fun booleanKey() = PASSWORD_LIST_COMPACT
        internal fun booleanAltKey() = PASSWORD_CARD_SHOW_USERNAME
        internal fun flagKey() = PASSWORD_CARD_SHOW_WEBSITE
        internal fun booleanFlagKey() = PASSWORD_CARD_SHOW_AUTHENTICATOR
        internal fun conjunctiveFlagKey() = PASSWORD_CARD_HIDE_OTHER_CONTENT_WHEN_AUTHENTICATOR
        /**
         * boolSettingKey and boolSettingKey2 return the same key, as do secondBoolSettingKey and
         * secondBoolWriteKey. Anything using either name of a pair therefore works on one stored
         * value.
         */
        internal fun boolSettingKey() = CATEGORY_CHIP_MENU_ENABLED
        internal fun boolSettingKey2() = CATEGORY_CHIP_MENU_ENABLED
        internal fun secondBoolSettingKey() = CATEGORY_CHIP_MENU_EXPANDED
        internal fun secondBoolWriteKey() = CATEGORY_CHIP_MENU_EXPANDED
        internal fun themeModeKey() = THEME_MODE
        internal fun iconDisplayModeKey() = ICON_DISPLAY_MODE
        internal fun categoryListKey() = BOTTOM_NAV_ORDER
        internal fun enumNameKey() = SCAN_MODE
        internal fun nameKey() = ADD_BUTTON_BEHAVIOR_MODE
        internal fun enumNamesKey() = PASSWORD_LIST_TOP_MODULES_ORDER
        internal fun fieldKindNamesKey() = PASSWORD_CARD_DISPLAY_FIELDS
        internal fun intValueKey() = AUTO_LOCK_MINUTES
        internal fun stringKey() = EXPAND_MODE_NAME
        /**
         * One accessor per BottomNavVisibility field; settingsOf treats each missing key as true.
         */
        internal fun vaultV2EnabledKey() = BOTTOM_NAV_VISIBILITY_VAULT_V2
        internal fun passwordsEnabledKey() = BOTTOM_NAV_VISIBILITY_PASSWORDS
        internal fun authenticatorEnabledKey() = BOTTOM_NAV_VISIBILITY_AUTHENTICATOR
        internal fun cardWalletEnabledKey() = BOTTOM_NAV_VISIBILITY_CARD_WALLET
        internal fun generatorEnabledKey() = BOTTOM_NAV_VISIBILITY_GENERATOR
        internal fun notesEnabledKey() = BOTTOM_NAV_VISIBILITY_NOTES
        internal fun sendEnabledKey() = BOTTOM_NAV_VISIBILITY_SEND
        internal fun passkeyEnabledKey() = BOTTOM_NAV_VISIBILITY_PASSKEY
    }
}

/**
 * File-level accessors for the internal companion keys. They return the same key objects, so
 * access through them reaches the same stored entries as the class's own reads and writes.
 */
internal fun firstBoolKey() = CategoryPreferencesRepository.AUTHENTICATOR_SHOW_ISSUER
internal fun secondBoolKey() = CategoryPreferencesRepository.PASSWORD_LIST_SHOW_USERNAME
internal fun thirdBoolKey() = CategoryPreferencesRepository.PASSWORD_LIST_SHOW_WEBSITE
internal fun fourthBoolKey() = CategoryPreferencesRepository.PASSWORD_LIST_SHOW_NOTES
internal fun intKey() = CategoryPreferencesRepository.MAX_UNLOCK_ATTEMPTS
internal fun listKey() = CategoryPreferencesRepository.PRESET_CUSTOM_FIELDS_JSON
