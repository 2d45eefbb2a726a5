/*
 * Checks that settings changed through SettingsViewModel reach the preferences DataStore and come
 * back through a new view model or through the store's own flow. The store is cleared before and
 * after each test, and every view model is recorded so it can be cancelled. Reads wait on the
 * store first, because the setters return before their writes complete.
 */
package app.vault2

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import database.CategoryPreferencesRepository
import database.dataStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.AppLanguage
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.ThemeMode

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before fun setUp() = runBlocking<Unit> {
        Dispatchers.setMain(Dispatchers.Default)
        // Starting from an empty store means each assertion sees only this test's writes.
        context.dataStore.edit { it.clear() }
    }

    private val viewModels = mutableListOf<SettingsViewModel>()

    // The view models' coroutines run on Main: end them before Main is reset.
    @After fun tearDown() {
        runBlocking { viewModels.forEach { it.viewModelScope.coroutineContext.job.cancelAndJoin() } }
        // The store outlives the test: the next tests start from the defaults.
        runBlocking { context.dataStore.edit { it.clear() } }
        Dispatchers.resetMain()
    }

    /**
     * Every view model made here is recorded so tearDown can cancel it.
     */
    private fun newViewModel() = SettingsViewModel(CategoryPreferencesRepository(context), null).also { viewModels += it }

    // The setters return before the write lands: wait until the store holds it, then read the
    // view model (a collector started while a write is in flight can miss that write).
    private fun awaitSettings(viewModel: SettingsViewModel, until: (AppSettings) -> Boolean) = runBlocking {
        withTimeout(5_000) {
            // A fresh repository reads the store directly, independent of the view model's own
            // collectors.
            while (!until(CategoryPreferencesRepository(context).settingsFlow.first())) delay(20)
            viewModel.settings.first(until)
        }
    }

    @Test fun themeAndColourAreKeptForANewViewModel() {
        newViewModel().apply {
            setThemeMode(ThemeMode.DARK)
            updateCustomColors(0xFF2E7D32, 0xFF625B71, 0xFF7D5260, 0xFF605D62, 0xFF605D66)
        }
        // A second view model reads what the first one wrote, so the values must have been
        // persisted rather than held in memory.
        val settings = awaitSettings(newViewModel()) { it.themeMode == ThemeMode.DARK && it.customPrimaryColor == 0xFF2E7D32 }
        // The secondary colour is checked only after the wait on primary, relying on the one
        // updateCustomColors call writing both.
        assertEquals(0xFF625B71, settings.customSecondaryColor)
    }

    @Test fun hiddenPageAdjustmentFieldsReachTheSettings() {
        val viewModel = newViewModel()
        viewModel.updatePasswordListShowUsername(false)
        viewModel.updatePasswordCardFields(listOf("website"))
        // Both fields are awaited together, since each setter writes on its own schedule.
        val settings = awaitSettings(viewModel) { !it.passwordListShowUsername && it.passwordCardDisplayFields == listOf("website") }
        assertEquals(listOf("website"), settings.passwordCardDisplayFields)
    }

    @Test fun updateLanguageReturnsOnlyOnceTheLanguageIsStored() = runBlocking {
        val store = CategoryPreferencesRepository(context)
        // Nothing is awaited here: the assertion right after the call only passes if
        // updateLanguage suspends until the language is stored.
        SettingsViewModel(store, null).also { viewModels += it }.updateLanguage(AppLanguage.JAPANESE)
        assertEquals(AppLanguage.JAPANESE, store.settingsFlow.first().language)
    }
}
