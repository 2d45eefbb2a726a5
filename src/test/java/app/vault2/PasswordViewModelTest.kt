/*
 * Tests the password view model over an in-memory Room database, with a real CryptoManager, a sync
 * repository and an item repository wired together in setUp. Lists are observed as titles through
 * listed(), which waits up to five seconds for a matching emission because writes reach
 * passwordEntries asynchronously. The tests cover encryption at rest with a history of replaced
 * passwords, category and search filtering, and the trash lifecycle.
 */
package app.vault2

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import crypto2.CryptoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry

@RunWith(RobolectricTestRunner::class)
class PasswordViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, PasswordDatabase::class.java).build()
    private lateinit var viewModel: PasswordViewModel

    @Before fun setUp() {
        // Main runs on the Default pool so view model coroutines proceed without a looper;
        // tearDown restores it.
        Dispatchers.setMain(Dispatchers.Default)
        CryptoManager.clearKeys()
        val crypto = CryptoManager(context).apply { setMasterPassword("master") }
        val repository = PasswordSyncRepository(
            db.passwordEntryDao(), db.categoryDao(), secureItemDao = db.secureItemDao(), passwordHistoryDao = db.passwordHistoryDao(),
        )
        viewModel = PasswordViewModel(repository, crypto, ItemRepository(db.secureItemDao()), context)
    }

    @After fun tearDown() {
        // The view model's job is joined before resetMain and before the database closes, so no
        // coroutine touches either afterwards.
        runBlocking { viewModel.viewModelScope.coroutineContext.job.cancelAndJoin() }
        Dispatchers.resetMain()
        db.close()
    }

    private fun listed(until: (List<String>) -> Boolean) = runBlocking {
        // Only titles are compared, so callers write expectations as plain lists of names.
        withTimeout(5_000) { viewModel.passwordEntries.first { until(it.map { e -> e.title }) } }.map { it.title }
    }

    @Test fun addedPasswordIsListedAndAnEditKeepsTheOldOneInHistory() = runBlocking {
        val id = viewModel.addPassword(PasswordEntry(title = "Mail", username = "ann", password = "first"))
        listed { it == listOf("Mail") }
        val stored = viewModel.getEntry(id)!!
        // The stored password differs from the plain text, while decryptEntry recovers the
        // original.
        assertNotEquals("first", stored.password)
        assertEquals("first", viewModel.decryptEntry(stored))

        viewModel.saveEntry(stored.copy(username = "anna", password = "second"))
        // This save keeps the password and changes only notes, so it must not add second to
        // history; history ends with first alone.
        viewModel.saveEntry(viewModel.getEntry(id)!!.copy(password = "second", notes = "same password"))
        assertEquals("second", viewModel.decryptEntry(viewModel.getEntry(id)!!))
        assertEquals(listOf("first"), viewModel.passwordHistory(id).first().map { it.password })
    }

    @Test fun categoryFilterAndSearchNarrowTheList() = runBlocking {
        val work = viewModel.addPassword(PasswordEntry(title = "Work", password = "w"))
        viewModel.addPassword(PasswordEntry(title = "Home", password = "h"))
        val category = viewModel.addCategory("Job")
        // Only Work is moved, so Home stays uncategorized and each filter below matches exactly
        // one entry.
        viewModel.moveToCategory(listOf(work), category)

        viewModel.setCategoryFilter(CategoryFilter.Custom(category))
        listed { it == listOf("Work") }
        viewModel.setCategoryFilter(CategoryFilter.Uncategorized)
        listed { it == listOf("Home") }
        viewModel.setCategoryFilter(CategoryFilter.All)
        // The filter is reset to All first, so the search for wor is the only thing narrowing the
        // list, and it still finds Work.
        viewModel.updateSearchQuery("wor")
        listed { it == listOf("Work") }
        Unit
    }

    @Test fun batchDeleteMovesToTrashFromWhereEntriesAreRestoredOrRemoved() = runBlocking {
        val a = viewModel.addPassword(PasswordEntry(title = "A", password = "a"))
        val b = viewModel.addPassword(PasswordEntry(title = "B", password = "b"))
        listed { it.size == 2 }

        viewModel.deletePasswords(listOf(a, b))
        // Deleted entries leave the main list but stay in trash, which must hold both ids.
        listed { it.isEmpty() }
        assertEquals(setOf(a, b), viewModel.trashEntries.first().map { it.id }.toSet())

        viewModel.restorePasswords(listOf(a))
        listed { it == listOf("A") }
        // Permanent deletion empties trash and removes the row, so getEntry returns null.
        viewModel.deletePermanently(listOf(b))
        assertEquals(emptyList<PasswordEntry>(), viewModel.trashEntries.first())
        assertNull(viewModel.getEntry(b))
    }
}
