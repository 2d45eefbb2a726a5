/*
 * Covers the password list of MainActivity: category filtering through the chip menu and quick
 * folders, renaming and deleting a category, batch delete and move, display modes, manual stacks
 * and the Vault tab. start seeds the database with entries, custom fields and a category Work,
 * runs first-run master-password setup and opens a tab. The tests then drive the UI and check the
 * screen or the DAOs. Page settings stored through CategoryPreferencesRepository outlive a test,
 * so the @After hooks hide the quick modules and reset the display mode to show all fields.
 */
package raltatix.ru.monica

import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import database.CategoryPreferencesRepository
import raltatix.ru.monica.data.Category
import raltatix.ru.monica.data.CustomField
import raltatix.ru.monica.data.ListDisplayMode
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry

@RunWith(RobolectricTestRunner::class)
class PasswordListTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Looked up through the current activity each time it is read.
     */
    private val database get() = PasswordDatabase.getDatabase(rule.activity)

    private fun waitFor(text: String, present: Boolean = true) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() == present
    }

    /** First run with a master password; [tab] is then opened. Entries, their [fields] and a category "Work" are stored first. */
    private fun start(tab: String, vararg entries: PasswordEntry, fields: List<CustomField> = emptyList()): Long {
        // Read once so the blocking block below uses a single instance.
        val database = database
        val workId = runBlocking {
            // Clearing every table drops the previous test's rows; clearAllTables blocks, so it
            // runs on Dispatchers.IO.
            withContext(Dispatchers.IO) { database.clearAllTables() }
            // The new category's id is what start returns. An entry titled "Mail" is stored in
            // that category and every other entry has no category; for example Mail and Bank give
            // Mail categoryId = workId and Bank null.
            database.categoryDao().insertCategory(Category(name = "Work")).also { id ->
                entries.forEach { database.passwordEntryDao().insert(if (it.title == "Mail") it.copy(categoryId = id) else it) }
                // Fields are stored after the entries whose ids they carry.
                fields.forEach { database.customFieldDao().insert(it) }
            }
        }
        // Setup waits until the first-run prompt shows, which is why the seeding above has already
        // happened by then.
        waitFor("Create a master password to protect your data")
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Next").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("secret1")
        rule.onNodeWithText("Confirm").performClick()
        waitFor(tab)
        // onLast picks the last of several matching nodes, so the tab is tapped even when its
        // label text occurs more than once.
        rule.onAllNodesWithText(tab).onLast().performClick()
        return workId
    }

    /**
     * With Mail in Work and Bank uncategorized, choosing Work in the Filter menu must hide Bank
     * and keep Mail.
     */
    @Test fun aCategoryChosenInTheChipMenuShowsOnlyItsEntries() {
        start("Passwords", PasswordEntry(title = "Mail"), PasswordEntry(title = "Bank"))
        waitFor("Bank")
        rule.onNodeWithContentDescription("Filter").performClick()
        waitFor("Work")
        rule.onNodeWithText("Work").performClick()
        waitFor("Bank", present = false)
        rule.onNodeWithText("Mail").assertExists()
    }

    /** Work is chosen in the chip menu and its actions opened from the menu's category button. */
    private fun openWorkActions() {
        // Bank is waited for so the list has loaded; Work is then chosen as the filter and the
        // Categories button opens the actions for that category.
        waitFor("Bank")
        rule.onNodeWithContentDescription("Filter").performClick()
        waitFor("Work")
        rule.onNodeWithText("Work").performClick()
        waitFor("Categories")
        rule.onNodeWithText("Categories").performClick()
        waitFor("Category actions")
    }

    @Test fun aRenamedCategoryShowsItsNewNameInTheMenu() {
        start("Passwords", PasswordEntry(title = "Mail"), PasswordEntry(title = "Bank"))
        openWorkActions()
        rule.onNodeWithText("Rename").performClick()
        // The rename field starts with the current name, which is why it can be found by "Work".
        rule.onNode(hasSetTextAction() and hasText("Work")).performTextReplacement("Jobs")
        rule.onNodeWithText("Confirm").performClick()
        rule.onNodeWithContentDescription("Filter").performClick()
        // The filter is set back to All before checking, so the menu lists names again; Jobs must
        // be present and Work gone.
        rule.onNodeWithText("All").performClick()
        waitFor("Jobs")
        rule.onNodeWithText("Work").assertDoesNotExist()
    }

    /**
     * After Work is deleted both entries are still listed, and the DAO holds both with a null
     * categoryId.
     */
    @Test fun aDeletedCategorysEntriesStayUncategorized() {
        start("Passwords", PasswordEntry(title = "Mail"), PasswordEntry(title = "Bank"))
        openWorkActions()
        rule.onNodeWithText("Delete").performClick()
        waitFor("Bank")
        rule.onNodeWithText("Mail").assertExists()
        // listOf(null, null) depends on start having stored exactly the two seeded entries.
        assertEquals(listOf(null, null), runBlocking { database.passwordEntryDao().getAll() }.map { it.categoryId })
    }

    /**
     * Notification permission is granted through Robolectric's shadow before anything is posted. A
     * long press on Shop starts selection, a tap adds Bank, and delete is confirmed. The test
     * passes when observeDeleted holds two rows and there is exactly one notification reading "2
     * of 2 deleted".
     */
    @Test fun batchDeleteOfTwoEntriesPutsBothInTheTrashWithANotification() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        start("Passwords", PasswordEntry(title = "Shop"), PasswordEntry(title = "Bank"))
        waitFor("Bank")
        rule.onNodeWithText("Shop").performTouchInput { longClick() }
        rule.onNodeWithText("Bank").performClick()
        rule.onNodeWithContentDescription("Delete").performClick()
        // The first Delete is the icon, found by content description; this second one is the text
        // shown after it, which confirms the action.
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(10_000) {
            runBlocking { database.passwordEntryDao().observeDeleted().first() }.size == 2
        }
        val notifications = shadowOf(rule.activity.getSystemService(NotificationManager::class.java))
        rule.waitUntil(10_000) {
            // singleOrNull gives null when there are no notifications or several, so the wait ends
            // only on exactly one with the expected text.
            notifications.allNotifications.singleOrNull()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "2 of 2 deleted"
        }
    }

    /**
     * Shop and Bank start uncategorized; after the move, the DAO query by workId must return both.
     */
    @Test fun batchMoveOfTwoEntriesPutsBothInTheCategory() {
        val workId = start("Passwords", PasswordEntry(title = "Shop"), PasswordEntry(title = "Bank"))
        waitFor("Bank")
        rule.onNodeWithText("Shop").performTouchInput { longClick() }
        rule.onNodeWithText("Bank").performClick()
        rule.onNodeWithContentDescription("Move to category").performClick()
        waitFor("Work")
        // onLast takes the last of the matching "Work" nodes as the option in the chooser.
        rule.onAllNodesWithText("Work").onLast().performClick()
        rule.waitUntil(10_000) {
            runBlocking { database.passwordEntryDao().getEntriesByCategory(workId).first() }.size == 2
        }
    }

    /**
     * The username is shown by default because the display mode is reset to SHOW_ALL after every
     * test; Title only must hide it and keep the title.
     */
    @Test fun titleOnlyDisplayHidesTheUsername() {
        start("Passwords", PasswordEntry(title = "Bank", username = "ann"))
        waitFor("ann")
        rule.onNodeWithContentDescription("Display options").performClick()
        rule.onNodeWithText("Title only").performScrollTo().performClick()
        waitFor("ann", present = false)
        rule.onNodeWithText("Bank").assertExists()
    }

    /**
     * Entries 1 and 2 have fixed ids so their custom fields can name them; both get the field with
     * value "Shops" and form one row named Shops, while Bank has no such field. A first tap
     * expands the row and a second collapses it. Always expanded then shows both entries without a
     * tap.
     */
    @Test fun entriesOfOneManualStackShowAsOneRowThatOpensToBoth() {
        start(
            "Passwords", PasswordEntry(id = 1, title = "Shop one"), PasswordEntry(id = 2, title = "Shop two"), PasswordEntry(title = "Bank"),
            fields = listOf(1L, 2L).map { CustomField(entryId = it, title = "__monica_manual_stack_group", value = "Shops") },
        )
        waitFor("Shops")
        rule.onNodeWithText("Shop one").assertDoesNotExist()
        rule.onNodeWithText("Shops").performClick()
        waitFor("Shop one")
        rule.onNodeWithText("Shop two").assertExists()
        rule.onNodeWithText("Shops").performClick()
        waitFor("Shop two", present = false)
        rule.onNodeWithContentDescription("Display options").performClick()
        rule.onNodeWithText("Always expanded").performScrollTo().performClick()
        waitFor("Shop one")
        rule.onNodeWithText("Shop two").assertExists()
    }

    /**
     * An entry added through the form on the Passwords tab must be listed in the Vault tab with
     * its title and username, and a node with the text "M" must also be on screen.
     */
    @Test fun theVaultTabListsAnAddedEntry() {
        start("Passwords")
        waitFor("Search passwords")
        rule.onNodeWithContentDescription("Add password").performClick()
        waitFor("Title")
        rule.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Mail")
        rule.onNode(hasSetTextAction() and hasText("Username")).performTextInput("ann")
        rule.onNode(hasSetTextAction() and hasText("Password")).performTextInput("s3cret")
        rule.onNodeWithText("Save").performClick()
        waitFor("Search passwords")
        rule.onAllNodesWithText("Vault").onLast().performClick()
        waitFor("Search the vault")
        waitFor("Mail")
        rule.onNodeWithText("ann").assertExists()
        rule.onNodeWithText("M").assertExists()
    }

    /** The page settings that show the quick filter chips and the quick folders; stored settings outlive a test. */
    private fun showQuickModules(filters: Boolean, folders: Boolean) = runBlocking {
        CategoryPreferencesRepository(rule.activity).run {
            updatePasswordListQuickFiltersEnabled(filters)
            updatePasswordListCategoryQuickFiltersEnabled(folders)
        }
    }

    @After fun hideQuickModules() = showQuickModules(filters = false, folders = false)

    @After fun showAllFields() = runBlocking { CategoryPreferencesRepository(rule.activity).setDisplayMode(ListDisplayMode.SHOW_ALL) }

    /**
     * Quick filter chips are turned on in Page adjustment; the Favorite chip must then leave only
     * Bank, the entry seeded with isFavorite.
     */
    @Test fun theFavoriteQuickFilterChipListsOnlyFavorites() {
        start("Passwords", PasswordEntry(title = "Bank", isFavorite = true), PasswordEntry(title = "Shop"))
        rule.onNode(hasText("Settings") and isSelectable()).performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("Page adjustment")
        rule.onNode(hasText("Page adjustment") and !hasSetTextAction()).performClick()
        waitFor("Quick filters")
        // The toggle is found by position, as the second toggleable node on the page, so a toggle
        // added above it changes which switch is clicked.
        rule.onAllNodes(isToggleable())[1].performClick()
        // Returning from the settings page lets the Passwords tab be reselected with the new flag
        // in effect.
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNode(hasText("Passwords") and isSelectable()).performClick()
        waitFor("Shop")
        waitFor("Favorite")
        rule.onNodeWithText("Favorite").performClick()
        waitFor("Shop", present = false)
        rule.onNodeWithText("Bank").assertExists()
    }

    /**
     * The folder flag is stored before the activity reaches the list. Tapping the Work quick
     * folder leaves only Mail, and the All breadcrumb brings Bank back.
     */
    @Test fun aQuickFolderNarrowsToItsCategoryAndTheBreadcrumbGoesBack() {
        showQuickModules(filters = false, folders = true)
        start("Passwords", PasswordEntry(title = "Mail"), PasswordEntry(title = "Bank"))
        waitFor("Work")
        rule.onNodeWithText("Work").performClick()
        waitFor("Bank", present = false)
        rule.onNodeWithText("Mail").assertExists()
        rule.onNodeWithText("All").performClick()
        waitFor("Bank")
    }

    /**
     * A category named as a slash path whose parent part is not itself a category must still
     * appear as a quick folder labelled Ops and in the chip menu. It is inserted after start, so
     * the shown list must pick up new rows.
     */
    @Test fun aCategoryWhoseParentPathHasNoCategoryIsAQuickFolderAndInTheChipMenu() {
        showQuickModules(filters = false, folders = true)
        start("Passwords", PasswordEntry(title = "Bank"))
        runBlocking {
            val opsId = database.categoryDao().insertCategory(Category(name = "Team41/Ops"))
            database.passwordEntryDao().insert(PasswordEntry(title = "Pager", categoryId = opsId))
        }
        waitFor("Ops")
        rule.onNodeWithText("Ops").performClick()
        waitFor("Bank", present = false)
        rule.onNodeWithText("Pager").assertExists()
        rule.onNodeWithText("All").performClick()
        waitFor("Bank")
        rule.onNodeWithContentDescription("Filter").performClick()
        // "Ops" twice: the quick folder chip and the chip menu's folder chip.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Ops")).fetchSemanticsNodes().size == 2 }
    }
}
