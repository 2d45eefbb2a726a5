/*
 * Exposes the stored app settings and preset custom fields as StateFlows for the UI, and passes
 * each user change on to the preferences repository. Reads come from settingsManager through
 * stateIn, and writes are launched in viewModelScope without waiting. A setter therefore returns
 * before storage changes, and the new value shows up later on settingsState. Only updateLanguage
 * suspends until its write is done. TOTP entries come from the optional item repository, and
 * several methods are aliases, so two names can write the same setting.
 */
package app.vault2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vault.ItemRepository
import database.CategoryPreferencesRepository
import database.SavedCategoryFilterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.AppLanguage
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.ColorScheme
import raltatix.ru.monica.data.EnabledState
import raltatix.ru.monica.data.EntryType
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
 * entryRepository may be null; only totpState depends on it, and every other member works without
 * it.
 */
class SettingsViewModel(
    private val settingsManager: CategoryPreferencesRepository,
    private val entryRepository: ItemRepository?
) : ViewModel() {
    
    /**
     * Shared in viewModelScope, upstream collection starts with the first subscriber and stops
     * 5000 ms after the last one leaves. Because of that grace period, a quick resubscription such
     * as a configuration change keeps the same collection. Until the repository emits, collectors
     * see the default AppSettings(), not the stored values.
     */
    val settingsState: StateFlow<AppSettings> = settingsManager.settingsFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = AppSettings()
        )

    /**
     * Returns the same instance as settingsState, so collectors of either name observe one shared
     * upstream collection.
     */
    val settings: StateFlow<AppSettings> get() = settingsState

    @JvmName("settingsStateFlow")
    fun getSettingsState(): StateFlow<AppSettings> = settingsState

    /**
     * Emits an empty list until the repository delivers the stored fields, so an empty list can
     * mean "not loaded yet" as well as "none saved".
     */
    val customFields: StateFlow<List<PresetCustomField>> = settingsManager.customFieldsFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    // Falls back to a fixed empty list when no repository is available.
    val totpState: StateFlow<List<Any?>> = entryRepository?.getFlowByType(EntryType.TOTP)
        ?.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        ) ?: MutableStateFlow(emptyList())

    /**
     * The minutes value is passed on unchecked, so zero or negative values reach the repository as
     * given.
     */
    fun setAutoLockMinutes(minutes: Int) {
        viewModelScope.launch { settingsManager.updateAutoLockMinutes(minutes) }
    }
    
    fun updateClipboardAutoClearSeconds(seconds: Int) {
        viewModelScope.launch { settingsManager.updateClipboardAutoClearSeconds(seconds) }
    }

    /**
     * Writes the same setting as updateAuthenticatorProgressState, which only delegates here.
     */
    fun setViewMode(mode: EnabledState) {
        viewModelScope.launch { settingsManager.updateValidatorUnifiedProgressBar(mode) }
    }
    
    fun updateColorScheme(colorScheme: ColorScheme) {
        viewModelScope.launch { settingsManager.updateColorScheme(colorScheme) }
    }
    
    fun updateBiometricEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateBiometricEnabled(enabled) }
    }
    
    /**
     * The five values are forwarded positionally. Reordering the arguments here or at call sites
     * silently assigns colours to the wrong slots.
     */
    fun updateCustomColors(p1: Long, p2: Long, p3: Long, p4: Long, p5: Long) {
        // The launch is tied to viewModelScope, so the write is cancelled if the ViewModel is
        // cleared before it completes.
        viewModelScope.launch { settingsManager.updateCustomColors(p1, p2, p3, p4, p5) }
    }
    
    fun setAutoFillEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateAutofillAuthEnabled(enabled) }
    }

    fun setLanguage(language: AppLanguage) {
        viewModelScope.launch { settingsManager.updateLanguage(language) }
    }

    /**
     * Unlike the setters, this suspends until the language is stored, so a caller can recreate the
     * activity right after it returns.
     */
    suspend fun updateLanguage(language: AppLanguage) {
        // Runs in the caller's coroutine rather than in viewModelScope, so cancelling the caller
        // also cancels this write.
        settingsManager.updateLanguage(language)
    }
    
    fun updatePasswordListCompact(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordListCompact(enabled) }
    }
    
    fun setSecureFlag(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateValidatorVibrationEnabled(enabled) }
    }
    
    fun updatePasswordListShowNotes(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordListShowNotes(enabled) }
    }
    
    /**
     * The list is forwarded as given; its order and any duplicates are kept by this method.
     */
    fun updatePasswordCardDisplayFields(fields: List<String>) {
        viewModelScope.launch { settingsManager.updatePasswordCardDisplayFields(fields) }
    }
    
    fun setSortMode(mode: ListDisplayMode) {
        viewModelScope.launch { settingsManager.setDisplayMode(mode) }
    }
    
    fun updatePasswordCardShowAuthenticator(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordCardShowAuthenticator(enabled) }
    }

    /**
     * Together with setFieldVisibility (update) and removeField (delete by id), this method covers
     * adding a preset field. The results reach the UI only through customFields.
     */
    fun saveCustomField(field: PresetCustomField) {
        viewModelScope.launch { settingsManager.addPresetCustomField(field) }
    }
    
    /**
     * The repository flow is returned directly, without stateIn. It has no initial value here, is
     * not tied to viewModelScope, and lasts only as long as the collector's own scope. The scope
     * string must match the one given to saveScopeState for the two to refer to the same saved
     * filter.
     */
    fun observeByScope(scope: String): Flow<Any?> {
        return settingsManager.getFilterState(scope)
    }
    
    fun removeField(fieldId: String) {
        viewModelScope.launch { settingsManager.deletePresetCustomField(fieldId) }
    }
    
    /**
     * Despite its name, this method stores a ScanMode through updateScanMode.
     */
    fun setListMode(mode: ScanMode) {
        viewModelScope.launch { settingsManager.updateScanMode(mode) }
    }
    
    fun setCompactMode(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateCompactMode(enabled) }
    }
    
    fun setQuickActions(mode: QuickActionType) {
        viewModelScope.launch { settingsManager.updateAddButtonBehaviorMode(mode) }
    }
    
    /**
     * The whole PresetCustomField is passed, so any property of the field can change here, not
     * only its visibility.
     */
    fun setFieldVisibility(field: PresetCustomField) {
        viewModelScope.launch { settingsManager.updatePresetCustomField(field) }
    }

    /**
     * The limit is not range-checked here; zero or negative values are stored as given.
     */
    fun setRetryLimit(limit: Int) {
        viewModelScope.launch { settingsManager.updateMaxUnlockAttempts(limit) }
    }

    /**
     * A raw string is forwarded to updateExpandModeName with no check against known values.
     */
    fun setSearchMode(mode: String) {
        viewModelScope.launch { settingsManager.updateExpandModeName(mode) }
    }

    fun setThemeMode(themeMode: ThemeMode) {
        viewModelScope.launch { settingsManager.updateThemeMode(themeMode) }
    }

    fun updateIconDisplayMode(strategy: IconDisplayMode) {
        viewModelScope.launch { settingsManager.updateIconDisplayMode(strategy) }
    }

    /**
     * This takes the complete tab order in one call. updateBottomNavVisibility changes a single tab's flag
     * instead.
     */
    fun setTabOrder(order: List<ItemCategory>) {
        viewModelScope.launch { settingsManager.updateBottomNavOrder(order) }
    }

    /**
     * Changes the flag for one tab only and leaves the stored order from setTabOrder untouched.
     */
    fun updateBottomNavVisibility(tab: ItemCategory, enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateBottomNavVisibility(tab, enabled) }
    }

    fun setProgressBarStyle(style: ProgressStyle) {
        StringBuilder().append("Updating progress bar style to: ").append(style)
        viewModelScope.launch {
            settingsManager.updateValidatorProgressBarStyle(style)
        }
    }

    /**
     * Writes under the same scope key that observeByScope reads. A collector of that flow sees the
     * new state only after the launched write completes.
     */
    fun saveScopeState(scope: String, state: SavedCategoryFilterState) {
        viewModelScope.launch { settingsManager.saveCategoryFilter(scope, state) }
    }

    fun updatePasswordPageAggregateEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordPageAggregateEnabled(enabled) }
    }

    fun updatePasswordListQuickAccessEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordListQuickAccessEnabled(enabled) }
    }

    fun updatePasswordListCategoryQuickFiltersEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordListCategoryQuickFiltersEnabled(enabled) }
    }

    fun updatePasswordListQuickFiltersEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordListQuickFiltersEnabled(enabled) }
    }

    /**
     * Item identifiers are plain strings and are not checked here against the order passed to
     * updatePasswordListTopModulesOrder.
     */
    fun updatePasswordListQuickFilterItems(items: List<String>) {
        viewModelScope.launch { settingsManager.updatePasswordListQuickFilterItems(items) }
    }

    fun updatePasswordListTopModulesOrder(order: List<QuickFilterKind>) {
        viewModelScope.launch { settingsManager.updatePasswordListTopModulesOrder(order) }
    }

    fun updatePasswordListShowUsername(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordListShowUsername(enabled) }
    }

    fun updatePasswordListShowWebsite(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordListShowWebsite(enabled) }
    }

    fun updatePasswordCardShowUsername(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordCardShowUsername(enabled) }
    }

    fun updatePasswordCardShowWebsite(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordCardShowWebsite(enabled) }
    }

    /**
     * This flag is separate from updatePasswordCardShowAuthenticator; each method writes only its
     * own setting.
     */
    fun updatePasswordCardHideOtherContentWhenAuthenticator(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updatePasswordCardHideOtherContentWhenAuthenticator(enabled) }
    }

    fun updateAuthenticatorCardDisplayFields(fields: List<String>) {
        viewModelScope.launch { settingsManager.updateAuthenticatorCardDisplayFields(fields) }
    }

    fun updateAuthenticatorCardHideCodeByDefault(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateAuthenticatorCardHideCodeByDefault(enabled) }
    }

    fun updateAuthenticatorShowIssuer(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateAuthenticatorShowIssuer(enabled) }
    }

    fun updateValidatorSmoothProgress(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateValidatorSmoothProgress(enabled) }
    }

    /**
     * Like every setter here, the call returns immediately, and the stored value is visible later
     * through settingsState.
     */
    fun updateCopyNextCodeWhenExpiring(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateCopyNextCodeWhenExpiring(enabled) }
    }

    fun updateIconCardsEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateIconCardsEnabled(enabled) }
    }

    /**
     * The shown fields of a password row, in their order; the unshown ones are not passed.
     */
    fun setFieldOrder(fields: List<Tier>) {
        viewModelScope.launch { settingsManager.updateFieldKindNames(fields) }
    }

    /**
     * Alias for updatePasswordCardDisplayFields, so both names write the same setting through one
     * launch.
     */
    fun updatePasswordCardFields(fields: List<String>) = updatePasswordCardDisplayFields(fields)

    /**
     * Alias for updateAuthenticatorCardDisplayFields.
     */
    fun updateAuthenticatorCardFields(fields: List<String>) = updateAuthenticatorCardDisplayFields(fields)

    /**
     * Alias for setViewMode, which stores the value through updateValidatorUnifiedProgressBar.
     */
    fun updateAuthenticatorProgressState(state: EnabledState) = setViewMode(state)
}
