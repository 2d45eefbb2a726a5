/*
 * Tests CategoryPreferencesRepository against the app's DataStore preferences under Robolectric.
 * Values written through one repository instance are read back through a fresh one via
 * settingsFlow, customFieldsFlow and getFilterState, so they must come from the persisted store
 * rather than from memory. Other cases cover an unrecognised stored enum name falling back to the
 * default theme, and the rule that the hide-other-content flag only holds while the authenticator
 * is shown.
 */
package database

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.ItemCategory
import raltatix.ru.monica.data.PresetCustomField
import raltatix.ru.monica.data.ThemeMode

@RunWith(RobolectricTestRunner::class)
class CategoryPreferencesRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // The store outlives the test: it is emptied before and after each one.
    @Before @After fun clearStore() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    @Test fun writtenSettingsAreReadBackByANewInstance() = runBlocking {
        CategoryPreferencesRepository(context).apply {
            updateThemeMode(ThemeMode.DARK)
            updateAutoLockMinutes(15)
            updateBottomNavVisibility(ItemCategory.NOTES, false)
            addPresetCustomField(PresetCustomField("pin"))
            saveCategoryFilter("card_wallet", SavedCategoryFilterState("custom", primaryId = 7))
        }
        // A new instance holds no copy of the earlier writes, so these reads can only succeed from
        // the stored preferences.
        val reopened = CategoryPreferencesRepository(context)
        val settings = reopened.settingsFlow.first()
        assertEquals(ThemeMode.DARK, settings.themeMode)
        assertEquals(15, settings.autoLockMinutes)
        assertFalse(settings.bottomNavVisibility.isVisible(ItemCategory.NOTES))
        // The stored preset compares equal to one built with 0 as its second argument, though only
        // the name was passed when adding it.
        assertEquals(listOf(PresetCustomField("pin", 0)), reopened.customFieldsFlow.first())
        assertEquals(SavedCategoryFilterState("custom", 7), reopened.getFilterState("card_wallet").first())
    }

    @Test fun unknownStoredEnumNameFallsBackToDefault() = runBlocking {
        // Writes the raw "theme_mode" key directly, bypassing the repository, so the store holds a
        // name that no ThemeMode constant matches.
        context.dataStore.edit { it[stringPreferencesKey("theme_mode")] = "NEON" }
        assertEquals(ThemeMode.SYSTEM, CategoryPreferencesRepository(context).settingsFlow.first().themeMode)
    }

    @Test fun hidingOtherContentNeedsTheAuthenticatorShown() = runBlocking {
        val repository = CategoryPreferencesRepository(context)
        repository.updatePasswordCardHideOtherContentWhenAuthenticator(true)
        // Turning hiding on while the authenticator is off is not kept.
        assertFalse(repository.settingsFlow.first().passwordCardHideOtherContentWhenAuthenticator)
        repository.updatePasswordCardShowAuthenticator(true)
        repository.updatePasswordCardHideOtherContentWhenAuthenticator(true)
        assertTrue(repository.settingsFlow.first().passwordCardHideOtherContentWhenAuthenticator)
        repository.updatePasswordCardShowAuthenticator(false)
        // Switching the authenticator off also clears the hide flag that was on.
        assertFalse(repository.settingsFlow.first().passwordCardHideOtherContentWhenAuthenticator)
    }
}
