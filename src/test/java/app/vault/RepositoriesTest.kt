/*
 * Tests PasswordSyncRepository and ItemRepository directly against a fresh in-memory Room database
 * for each test. Password tests cover search, lowercase key lookup, history pruning, and the
 * placeholder written when a fake RemoteSyncService is attached. Item tests follow a TOTP item
 * from the type list into the trash, back, and out for good.
 */
package app.vault

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.PasswordHistoryEntry
import raltatix.ru.monica.data.model.TotpData

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    /**
     * JUnit builds a new instance for each test, so every test gets an empty database, which
     * close() shuts afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), PasswordDatabase::class.java
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun addedEntryIsFoundAndItsChangedPasswordKeepsHistory() = runBlocking {
        val passwords = PasswordSyncRepository(db.passwordEntryDao(), passwordHistoryDao = db.passwordHistoryDao())
        val id = passwords.updateEntryWithSync(PasswordEntry(title = "Mail", username = "Ann", website = "mail.example", password = "one"))
        assertEquals(listOf(id), passwords.searchEntries("mail").first().map { it.id })
        // Keys given in mixed case still match the stored "Mail", "Ann" and "mail.example".
        assertEquals(listOf(id), passwords.findEntriesByLowercaseKeys("MAIL", "ann", "Mail.Example").map { it.id })

        val stored = passwords.getEntryById(id)!!
        passwords.saveEntryAndSync(stored.copy(password = "two"))
        passwords.insertHistoryEntry(PasswordHistoryEntry(entryId = id, password = stored.password))
        passwords.insertHistoryEntry(PasswordHistoryEntry(entryId = id, password = "zero"))
        // Two history rows were inserted, and pruning to 1 must leave exactly one.
        passwords.pruneHistory(id, 1)
        assertEquals("two", passwords.getEntryById(id)!!.password)
        // Saving the changed password keeps the entry's original createdAt.
        assertEquals(stored.createdAt, passwords.getEntryById(id)!!.createdAt)
        assertEquals(1, passwords.observeHistory(id).first().size)
    }

    @Test
    fun vaultEntryKeepsAPlaceholderAndAFailedSyncLeavesNoRow() = runBlocking {
        val sent = mutableListOf<PasswordEntry>()
        var fail = false
        // A fake service that records each synced entry and throws from syncEntry once fail is
        // set.
        val vault = object : RemoteSyncService {
            override suspend fun syncEntry(entry: PasswordEntry) { if (fail) error("offline"); sent += entry }
            override suspend fun syncEntries(entries: List<PasswordEntry>) { sent += entries }
            override suspend fun pushEntries(entries: List<PasswordEntry>) {}
            override suspend fun removeEntry(entry: PasswordEntry) {}
            override suspend fun loadRemote(vaultId: Long) = emptyList<PasswordEntry>()
            override suspend fun findRemoteEntry(vaultId: Long, remoteId: String, localId: String): CategoryRecord? = null
        }
        val passwords = PasswordSyncRepository(db.passwordEntryDao(), remoteSyncService = vault)
        // A non-null mdbxDatabaseId routes the entry to the vault: the row keeps "password:" plus
        // its id, and the entry is handed to syncEntry.
        val id = passwords.updateEntryWithSync(PasswordEntry(title = "vpn", password = "secret", mdbxDatabaseId = 3))
        assertEquals("password:$id", passwords.getEntryById(id)!!.password)
        assertEquals(id, sent.single().id)

        fail = true
        // The sync failure is swallowed here; the check is that no "lost" row remains afterwards.
        runCatching { passwords.updateEntryWithSync(PasswordEntry(title = "lost", mdbxDatabaseId = 3)) }
        assertEquals(listOf("vpn"), passwords.loadAllEntries().map { it.title })
    }

    @Test
    fun itemsByTypeLeaveTheTrashAndComeBackOnRestore() = runBlocking {
        val items = ItemRepository(db.secureItemDao())
        val id = items.addTotpItem(null, "GitHub", "", TotpData(secret = "JBFHX9CSUMMI2IFV"), false, null, null, null, null, null, null)
        assertEquals(listOf(id), items.observeItemsByType(EntryType.TOTP).first().map { it.id })
        assertTrue(items.observeItemsByType(EntryType.BANK_CARD).first().isEmpty())

        val item = items.getItemById(id)!!
        // Deleting hides the item from its type list but keeps the row, with isDeleted set.
        items.deleteItem(item)
        assertTrue(items.observeItemsByType(EntryType.TOTP).first().isEmpty())
        assertTrue(items.getItemById(id)!!.isDeleted)
        // Writing back the copy read before deletion brings the item back into the TOTP list.
        items.updateItem(item)
        assertEquals(listOf(id), items.observeItemsByType(EntryType.TOTP).first().map { it.id })

        // Purging removes the row altogether, so the lookup returns null.
        items.purgeItem(item)
        assertNull(items.getItemById(id))
    }
}
