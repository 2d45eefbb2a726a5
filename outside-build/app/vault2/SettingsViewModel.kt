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
import raltatix.ru.monica.data.Algorithm
import raltatix.ru.monica.data.ColorScheme
import raltatix.ru.monica.data.EnabledState
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.IconDisplayMode
import raltatix.ru.monica.data.ItemCategory
import raltatix.ru.monica.data.ListDisplayMode
import raltatix.ru.monica.data.PresetCustomField
import raltatix.ru.monica.data.ProgressStyle
import raltatix.ru.monica.data.QuickActionType
import raltatix.ru.monica.data.ScanMode
import raltatix.ru.monica.data.ThemeMode

/**
 * Thin bridge to settingsManager. Every setter launches a separate coroutine on viewModelScope and
 * returns at once, so callers get no completion or error signal. Pending writes are cancelled when
 * the ViewModel is cleared.
 */
class SettingsViewModel(
    private val settingsManager: CategoryPreferencesRepository,
    private val entryRepository: ItemRepository?
) : ViewModel() {
    
    /**
     * WhileSubscribed(5000) keeps the upstream collection alive for 5 seconds after the last
     * collector leaves, so a quick resubscribe (for example, a configuration change) reuses it
     * instead of restarting. Until settingsFlow first emits, readers see the AppSettings()
     * defaults rather than stored values.
     */
    val settingsState: StateFlow<AppSettings> = settingsManager.settingsFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = AppSettings()
        )

    /**
     * An empty list here can mean either that nothing is stored or that the first emission has not
     * arrived yet. The value alone does not tell the two apart.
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
     * The minute count is forwarded unchecked, including zero or negative values. Any range rule
     * has to live in settingsManager or the caller.
     */
    fun setAutoLockMinutes(minutes: Int) {
        viewModelScope.launch { settingsManager.setAutoLockMinutes(minutes) }
    }
    
    fun setViewMode(mode: EnabledState) {
        viewModelScope.launch { settingsManager.setViewMode(mode) }
    }
    
    fun setColorScheme(colorScheme: ColorScheme) {
        viewModelScope.launch { settingsManager.setColorScheme(colorScheme) }
    }
    
    fun setScreenshotBlocked(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setScreenshotBlocked(enabled) }
    }
    
    fun setBiometricEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setBiometricEnabled(enabled) }
    }
    
    /**
     * The five values are forwarded positionally. Reordering the arguments here or at call sites
     * silently assigns intervals to the wrong slots.
     */
    fun setSyncIntervals(p1: Long, p2: Long, p3: Long, p4: Long, p5: Long) {
        viewModelScope.launch { settingsManager.setSyncIntervals(p1, p2, p3, p4, p5) }
    }

    fun setAutoFillEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setAutoFillEnabled(enabled) }
    }

    fun setClipboardAutoClear(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setClipboardAutoClear(enabled) }
    }

    fun setShowIcons(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setShowIcons(enabled) }
    }

    fun setLanguage(language: AppLanguage) {
        viewModelScope.launch { settingsManager.setLanguage(language) }
    }
    
    fun setCompactLayout(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setCompactLayout(enabled) }
    }
    
    fun setShowPasswordStrength(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setShowPasswordStrength(enabled) }
    }
    
    fun setAutoBackup(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setAutoBackup(enabled) }
    }
    
    /**
     * The delay is forwarded unchecked. Any bounds are applied beyond this class, if at all.
     */
    fun setDelayMillis(delayMillis: Long) {
        viewModelScope.launch { settingsManager.setDelayMillis(delayMillis) }
    }
    
    fun setHapticFeedback(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setHapticFeedback(enabled) }
    }
    
    fun setSearchHistory(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setSearchHistory(enabled) }
    }
    
    fun setShowNotes(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setShowNotes(enabled) }
    }
    
    fun setVisibleFields(fields: List<String>) {
        viewModelScope.launch { settingsManager.setVisibleFields(fields) }
    }
    
    fun setSortMode(mode: ListDisplayMode) {
        viewModelScope.launch { settingsManager.setSortMode(mode) }
    }
    
    fun setPasswordVisible(visible: Boolean) {
        viewModelScope.launch { settingsManager.setPasswordVisible(visible) }
    }
    
    fun setTotpEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setTotpEnabled(enabled) }
    }

    fun setQuickUnlockEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setQuickUnlockEnabled(enabled) }
    }
    
    /**
     * This takes one field name and a flag. setVisibleFields passes a whole list in one call.
     */
    fun setFieldHidden(field: String, hidden: Boolean) {
        viewModelScope.launch { settingsManager.setFieldHidden(field, hidden) }
    }
    
    fun setFilterMode(mode: String) {
        viewModelScope.launch { settingsManager.setFilterMode(mode) }
    }
    
    fun setMarkdownPreview(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setMarkdownPreview(enabled) }
    }
    
    fun setPinRequired(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setPinRequired(enabled) }
    }
    
    fun setPinnedItems(items: List<String>) {
        viewModelScope.launch { settingsManager.setPinnedItems(items) }
    }
    
    fun setNotificationsEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setNotificationsEnabled(enabled) }
    }
    
    fun setCloudSyncEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setCloudSyncEnabled(enabled) }
    }
    
    fun setLocalBackupEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setLocalBackupEnabled(enabled) }
    }
    
    /**
     * Save and remove calls are launched independently. A removeField issued right after
     * saveCustomField is not sequenced after the save's completion here.
     */
    fun saveCustomField(field: PresetCustomField) {
        viewModelScope.launch { settingsManager.saveCustomField(field) }
    }
    
    fun setSortOrder(order: List<String>) {
        viewModelScope.launch { settingsManager.setSortOrder(order) }
    }
    
    /**
     * The flow is handed back without stateIn, so it has no initial value and is not shared. Each
     * collector starts its own collection in the collector's scope, not in viewModelScope.
     */
    fun observeByScope(scope: String): Flow<Any?> {
        return settingsManager.setGroupFlag(scope)
    }
    
    fun setEncryptionEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setEncryptionEnabled(enabled) }
    }

    /**
     * The reload runs asynchronously. Its effect reaches the UI only through whatever settingsFlow
     * emits afterwards.
     */
    fun reloadSettings() {
        viewModelScope.launch { settingsManager.reloadSettings() }
    }

    fun setSecureMode(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setSecureMode(enabled) }
    }
    
    /**
     * The field is identified only by fieldId. Nothing here checks that a matching field exists.
     */
    fun removeField(fieldId: String) {
        viewModelScope.launch { settingsManager.removeField(fieldId) }
    }
    
    fun setAllowedTypes(types: List<String>) {
        viewModelScope.launch { settingsManager.setAllowedTypes(types) }
    }
    
    fun setListMode(mode: ScanMode) {
        viewModelScope.launch { settingsManager.setListMode(mode) }
    }
    
    fun setDisplayMode(mode: String) {
        viewModelScope.launch { settingsManager.setDisplayMode(mode) }
    }
    
    fun setCompactMode(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setCompactMode(enabled) }
    }
    
    fun setAppearanceMode(mode: QuickActionType) {
        viewModelScope.launch { settingsManager.setAppearanceMode(mode) }
    }
    
    fun setSecureScreen(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setSecureScreen(enabled) }
    }
    
    fun setQuickActions(actions: List<String>) {
        viewModelScope.launch { settingsManager.setQuickActions(actions) }
    }
    
    fun setHideBalances(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setHideBalances(enabled) }
    }

    fun setMenuOrder(order: List<String>) {
        viewModelScope.launch { settingsManager.setMenuOrder(order) }
    }

    fun setFieldVisibility(field: PresetCustomField) {
        viewModelScope.launch { settingsManager.setFieldVisibility(field) }
    }

    fun setDefaultLabel(label: Algorithm) {
        viewModelScope.launch { settingsManager.setDefaultLabel(label) }
    }

    fun setAutoSync(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setAutoSync(enabled) }
    }

    fun setFieldOrder(fields: List<String>) {
        viewModelScope.launch { settingsManager.setFieldOrder(fields) }
    }

    fun setCopyWarning(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setCopyWarning(enabled) }
    }

    fun setShowHints(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setShowHints(enabled) }
    }

    fun setHistoryEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setHistoryEnabled(enabled) }
    }

    fun setRememberLogin(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setRememberLogin(enabled) }
    }

    fun setPreviewEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setPreviewEnabled(enabled) }
    }

    fun setAutoCapitalize(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setAutoCapitalize(enabled) }
    }

    fun setSpellCheck(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setSpellCheck(enabled) }
    }

    /**
     * The limit is forwarded unchecked, so zero or negative values reach settingsManager as given.
     */
    fun setRetryLimit(limit: Int) {
        viewModelScope.launch { settingsManager.setRetryLimit(limit) }
    }

    fun setVibrateOnCopy(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setVibrateOnCopy(enabled) }
    }

    fun setCrashReporting(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setCrashReporting(enabled) }
    }

    fun setSearchMode(mode: String) {
        viewModelScope.launch { settingsManager.setSearchMode(mode) }
    }

    fun setSyncOnWifi(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setSyncOnWifi(enabled) }
    }

    fun setThemeMode(themeMode: ThemeMode) {
        viewModelScope.launch { settingsManager.setThemeMode(themeMode) }
    }

    /**
     * Null is forwarded as is rather than replaced with a default.
     */
    fun setDefaultScope(scope: String?) {
        viewModelScope.launch { settingsManager.setDefaultScope(scope) }
    }

    /**
     * The size is forwarded unchecked. Any clamping happens beyond this class, if at all.
     */
    fun setIconSize(size: Int) {
        viewModelScope.launch { settingsManager.setIconSize(size) }
    }

    fun setBiometricOnly(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setBiometricOnly(enabled) }
    }

    fun setLockOnExit(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setLockOnExit(enabled) }
    }

    fun setGroupByType(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setGroupByType(enabled) }
    }

    fun setMergeStrategy(strategy: IconDisplayMode) {
        viewModelScope.launch { settingsManager.setMergeStrategy(strategy) }
    }

    /**
     * This takes the complete tab order in one call. setTabEnabled changes a single tab's flag
     * instead.
     */
    fun setTabOrder(order: List<ItemCategory>) {
        viewModelScope.launch { settingsManager.setTabOrder(order) }
    }

    fun setShowTabs(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setShowTabs(enabled) }
    }

    /**
     * This toggles one tab without touching the order set by setTabOrder.
     */
    fun setTabEnabled(tab: ItemCategory, enabled: Boolean) {
        viewModelScope.launch { settingsManager.setTabEnabled(tab, enabled) }
    }

    fun setProgressBarStyle(style: ProgressStyle) {
        StringBuilder().append("Updating progress bar style to: ").append(style)
        viewModelScope.launch {
            settingsManager.setProgressBarStyle(style)
        }
    }

    /**
     * The state is stored under the given scope key, so reusing a key overwrites the earlier state
     * for that scope.
     */
    fun saveScopeState(scope: String, state: SavedCategoryFilterState) {
        viewModelScope.launch { settingsManager.saveScopeState(scope, state) }
    }

    fun setDebugMode(enabled: Boolean) {
        viewModelScope.launch { settingsManager.setDebugMode(enabled) }
    }
}
