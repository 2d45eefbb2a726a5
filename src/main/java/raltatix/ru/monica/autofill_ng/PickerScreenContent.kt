/*
 * Builds the autofill picker screen in Compose: it observes the settings and the KeePass database
 * list, chooses dark or light mode, and wraps the content in AppTheme with the custom colors.
 * Inside the theme it reads the picker state from the activity and turns its handlers into
 * function values. It then hands these, along with the repository, crypto manager and flag, to
 * AutofillPickerContent.
 */
package raltatix.ru.monica.autofill_ng

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import crypto2.CryptoManager
import database.CategoryPreferencesRepository
import app.palette.AppTheme
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.KeepassDatabaseDao
import raltatix.ru.monica.data.LocalKeePassDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.ThemeMode
import app.vault.PasswordSyncRepository

/**
 * Picker screen: collects the settings and the database list, applies the app theme
 * and shows the autofill picker content wired to the activity's handlers.
 */
internal class PickerScreenContent(
    private val categoryPreferences: CategoryPreferencesRepository,
    private val keepassDatabaseDao: KeepassDatabaseDao,
    private val activity: AutofillPickerActivityV2,
    private val repository: PasswordSyncRepository,
    private val cryptoManager: CryptoManager,
    private val flag: Boolean,
) {
    @Composable
    fun renderContent() {
        // Until each flow emits, the states hold AppSettings() and an empty list, so the first
        // frame renders with those defaults. Reading .value during composition makes this content
        // recompose on later emissions.
        val settingsState: State<AppSettings> = categoryPreferences.settingsFlow.collectAsState(AppSettings())
        val databasesState: State<List<LocalKeePassDatabase>> = keepassDatabaseDao.observeDatabases().collectAsState(emptyList())
        val systemDark = isSystemInDarkTheme()
        // Example: SYSTEM on a device in dark mode gives true. LIGHT gives false and DARK gives
        // true whatever the device setting is.
        val darkTheme = when (entryValueOf(settingsState).themeMode) {
            ThemeMode.SYSTEM -> systemDark
            ThemeMode.LIGHT -> false
            ThemeMode.DARK -> true
        }
        // Reads the same state value again. Within one composition it matches the value used for
        // themeMode.
        val settingsEntry = entryValueOf(settingsState)
        AppTheme(
            darkTheme = darkTheme,
            dynamicColor = settingsEntry.dynamicColor,
            customPrimaryColor = settingsEntry.customPrimaryColor,
            customSecondaryColor = settingsEntry.customSecondaryColor,
            customTertiaryColor = settingsEntry.customTertiaryColor,
            customNeutralColor = settingsEntry.customNeutralColor,
            customNeutralVariantColor = settingsEntry.customNeutralVariantColor,
        ) {
            // These activity values are read when this lambda composes, not observed, so they only
            // update when something else triggers recomposition.
            val pickerItem = activity.pickerItem()
            val databases = passwordListOf(databasesState)
            val settings = selectedEntryOf(settingsState)
            val showIcons = settings.showIcons
            val showDates = settings.showDates
            val gridColumns = settings.gridColumns
            val compactMode = settings.compactMode
            val isEnabled = activity.isAutofillEnabled()
            val isSearching = activity.isSearching()
            val query = activity.currentQuery()
            // Bound references keep the activity as receiver. saveFill and fill take the entry
            // plus a confirmation flag and forward both.
            val prewarm = activity::prewarmPasswordAutofill
            val saveFill = { password: PasswordEntry, confirmed: Boolean -> activity.saveAndFillPassword(password, confirmed) }
            val bankCard = activity::handleBankCardAutofill
            val document = activity::handleDocumentAutofill
            val billing = activity::handleBillingAddressAutofill
            val generated = activity::handleGeneratedPasswordFill
            val copy = activity::copyToClipboard
            // Closes the picker without a result.
            val cancel = {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            // Unlike cancel, this lambda sets no result itself and leaves that to dismissPicker.
            val dismiss = { activity.dismissPicker() }
            val fill = { password: PasswordEntry, confirmed: Boolean -> activity.fillPasswordAndClose(password, confirmed) }
            // Arguments are positional, so this order must match AutofillPickerContent's
            // parameters. Swapping two values of the same type, such as showIcons and showDates,
            // would still compile but route the wrong value.
            AutofillPickerContent(
                pickerItem,
                repository,
                cryptoManager,
                databases,
                flag,
                showIcons,
                showDates,
                gridColumns,
                compactMode,
                isEnabled,
                isSearching,
                query,
                prewarm,
                saveFill,
                bankCard,
                document,
                billing,
                generated,
                copy,
                cancel,
                dismiss,
                fill,
            )
        }
    }

    /**
     * Both helpers return the current State value, so any setting read through them is a tracked
     * snapshot read.
     */
    private fun selectedEntryOf(state: State<AppSettings>): AppSettings = entryValueOf(state)

    private fun entryValueOf(state: State<AppSettings>): AppSettings = state.value

    /**
     * Returns the current database list. It is empty until observeDatabases first emits.
     */
    private fun passwordListOf(state: State<List<LocalKeePassDatabase>>): List<LocalKeePassDatabase> = listValueOf(state)

    private fun listValueOf(state: State<List<LocalKeePassDatabase>>): List<LocalKeePassDatabase> = state.value
}
