/*
 * Checks the Room schema through its DAOs. Most tests use a fresh in-memory database that is built
 * per test instance and closed after each test. The first test instead uses the app's singleton
 * database and checks that getInstance and getDatabase return one object. The tests round-trip
 * rows of many entity types and check several behaviors: child rows are removed along with their
 * parent, Flow queries emit again after writes, and setting a default vault moves the default away
 * from the previous vault.
 */
package raltatix.ru.monica.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.attachments.model.Attachment
import raltatix.ru.monica.data.mivera.MiveraConflictBackup
import raltatix.ru.monica.data.mivera.MiveraFolder
import raltatix.ru.monica.data.mivera.MiveraPendingOperation
import raltatix.ru.monica.data.mivera.MiveraSend
import raltatix.ru.monica.data.mivera.MiveraSyncRawEntryRecord
import raltatix.ru.monica.data.mivera.MiveraVault

@RunWith(RobolectricTestRunner::class)
class PasswordDatabaseTest {
    /**
     * JUnit creates a new test-class instance for each test, so every test gets an empty database.
     * This also holds for the test that never touches it.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), PasswordDatabase::class.java
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun appDatabaseKeepsAnEntryAndCascadesItsRowsOnDelete() = runBlocking {
        // This test works on the shared singleton, which is not cleared, so every lookup goes by
        // the id that insert returned.
        val app = PasswordDatabase.getInstance(ApplicationProvider.getApplicationContext())
        assertSame(app, PasswordDatabase.getDatabase(ApplicationProvider.getApplicationContext()))
        val dao = app.passwordEntryDao()
        // deletedAt is set, yet findById still returns the entry, so this lookup does not skip
        // trashed rows. The Date with 5 ms must also round-trip exactly.
        val id = dao.insert(PasswordEntry(title = "mail", username = "ann", password = "secret", deletedAt = Date(5)))
        assertEquals("ann", dao.findById(id)!!.username)
        assertEquals(Date(5), dao.findById(id)!!.deletedAt)

        // Child rows in four tables all point at the entry's id, and the asserts after the parent
        // is deleted expect every one of them gone.
        app.customFieldDao().insert(CustomField(entryId = id, title = "pin", value = "1234"))
        app.passwordHistoryDao().insert(PasswordHistoryEntry(entryId = id, password = "old", lastUsedAt = Date(7)))
        // The row is upserted with only entryId set, and the syncStatus read back is "SYNCED".
        app.passwordArchiveSyncMetaDao().upsertArchiveSyncMeta(PasswordArchiveSyncMeta(entryId = id))
        app.attachmentDao().save(
            Attachment(parentPasswordId = id, source = "LOCAL", fileName = "a.txt", mimeType = "text/plain",
                sizeBytes = 3, downloadState = "DOWNLOADED", createdAt = 1, updatedAt = 1)
        )
        assertEquals("1234", app.customFieldDao().getFieldsForItem(id).single().value)
        assertEquals(Date(7), app.passwordHistoryDao().getByEntryId(id).single().lastUsedAt)
        assertEquals("SYNCED", app.passwordArchiveSyncMetaDao().getArchiveSyncMeta(id)!!.syncStatus)
        assertEquals("a.txt", app.attachmentDao().loadAttachmentsFiltered(id).single().fileName)

        // Only the parent row is deleted. The four child queries coming back empty shows that
        // those rows are removed along with it.
        dao.deleteById(id)
        assertTrue(app.customFieldDao().getFieldsForItem(id).isEmpty())
        assertTrue(app.passwordHistoryDao().getByEntryId(id).isEmpty())
        assertNull(app.passwordArchiveSyncMetaDao().getArchiveSyncMeta(id))
        assertTrue(app.attachmentDao().loadAttachments(id).isEmpty())
    }

    @Test
    fun entryListFlowEmitsAgainAfterAWrite() = runBlocking {
        val dao = db.passwordEntryDao()
        // If a flow never re-emits, the timeout fails the test instead of letting it hang.
        withTimeout(10_000) {
            // first() takes the current emission; on the fresh database that emission is an empty
            // list.
            assertTrue(dao.observeAll().first().isEmpty())
            val id = dao.insert(PasswordEntry(title = "bank"))
            // first with a predicate waits past stale emissions until the insert becomes visible.
            assertEquals(listOf(id), dao.observeAll().first { it.isNotEmpty() }.map { it.id })
            // Moving to trash takes the row out of observeAll and puts it into observeDeleted.
            dao.moveToTrashById(id)
            assertTrue(dao.observeAll().first { it.isEmpty() }.isEmpty())
            assertEquals(id, dao.observeDeleted().first().single().id)
        }
    }

    @Test
    fun itemsCategoriesPasskeysLogsAndStacksRoundTrip() = runBlocking {
        val itemId = db.secureItemDao().insert(SecureItem(itemType = EntryType.NOTE, title = "n", itemData = "{}"))
        assertEquals(EntryType.NOTE, db.secureItemDao().loadItemById(itemId)!!.itemType)
        // The count is exactly 1 because this in-memory database started empty.
        assertEquals(1, db.secureItemDao().countByType(EntryType.NOTE))

        val categoryId = db.categoryDao().insertCategory(Category(name = "Work"))
        assertEquals("Work", db.categoryDao().getCategoryById(categoryId)!!.name)

        val passkeyId = db.passkeyDao().insertPasskey(PasskeyEntry(credentialId = "c1", rpId = "example.org"))
        // markSynced takes a list of ids and changes their syncStatus to "SYNCED".
        db.passkeyDao().markSynced(listOf(passkeyId))
        assertEquals("SYNCED", db.passkeyDao().getPasskeyByCredentialId("c1")!!.syncStatus)

        val logs = db.operationLogDao()
        val logId = logs.insert(OperationLog(itemType = "PASSWORD", itemId = 1, itemTitle = "t", operationType = "UPDATE"))
        logs.updateRevertedStatus(logId, true)
        assertTrue(logs.getById(logId)!!.isReverted)

        val stacks = db.passwordPageAggregateStackDao()
        // Two keys share the title "g", but querying one key returns that title once.
        stacks.upsertAll(listOf(PasswordPageAggregateStackEntry("p:1", "g"), PasswordPageAggregateStackEntry("p:2", "g")))
        assertEquals(listOf("g"), stacks.findStackTitles(listOf("p:1")))
    }

    @Test
    fun keePassAndVaultFileRowsRoundTripAndSyncStateGoesWithItsDatabase() = runBlocking {
        val kp = db.localKeePassDatabaseDao()
        val kpId = kp.insertDatabase(LocalKeePassDatabase(name = "kp", filePath = "/f.kdbx", storageLocation = DatabaseLocation.EXTERNAL))
        // The CONFLICT state and the "clash" message are written by id. The EXTERNAL location and
        // the CONFLICT status must both come back as the same enum values.
        kp.updateDatabaseStatus(kpId, EntrySyncState.CONFLICT, "clash", null)
        val stored = kp.getDatabaseById(kpId)!!
        assertEquals(DatabaseLocation.EXTERNAL, stored.storageLocation)
        assertEquals(EntrySyncState.CONFLICT, stored.lastSyncStatus)

        // The sync state's first constructor argument is the KeePass database id, and the lookup
        // uses that same id as its source id.
        db.keepassRemoteSyncStateDao().insertSyncState(KeepassRemoteSyncState(kpId, syncPhase = CloudSyncState.UPLOADING))
        assertEquals(CloudSyncState.UPLOADING, db.keepassRemoteSyncStateDao().getSyncStateBySourceId(kpId)!!.syncPhase)
        val sourceId = db.keepassRemoteSourceDao().insertSource(
            KeepassRemoteSource(providerType = CloudProvider.ONEDRIVE, displayName = "od", remotePath = "/a.kdbx", itemId = "i")
        )
        assertEquals("i", db.keepassRemoteSourceDao().getSourceById(sourceId)!!.itemId)
        db.keepassGroupSyncConfigDao().upsertConfig(KeepassGroupSyncConfig(keepassDatabaseId = kpId, groupPath = "Root"))
        assertEquals("Root", db.keepassGroupSyncConfigDao().getConfig(kpId, "Root")!!.groupPath)

        // Deleting the KeePass database also removes its sync state, as the null lookup right
        // after shows.
        kp.deleteDatabase(kpId)
        assertNull(db.keepassRemoteSyncStateDao().getSyncStateBySourceId(kpId))

        // The remote source is inserted first so that the local database row can store its id.
        val mdbxSource = db.mdbxRemoteSourceDao().insert(MdbxRemoteSource(displayName = "v", remotePath = "/v.mdbx"))
        val mdbxId = db.localMdbxDatabaseDao().insertMdbxDatabase(LocalMdbxDatabase(name = "v", filePath = "/v.mdbx", sourceId = mdbxSource))
        db.localMdbxDatabaseDao().updateLastAccessedTime(mdbxId, 42)
        assertEquals(42L, db.localMdbxDatabaseDao().getMdbxById(mdbxId)!!.lastAccessedAt)
        assertEquals("/v.mdbx", db.mdbxRemoteSourceDao().getById(mdbxSource)!!.remotePath)
    }

    @Test
    fun miveraRowsRoundTripAndOnlyOneVaultStaysDefault() = runBlocking {
        val vaults = db.miveraVaultDao()
        // The helper builds vaults that differ only in accountKey.
        fun vault(key: String) = MiveraVault(email = "a@b.c", accountKey = key, serverUrl = "https://s/", identityUrl = "i", apiUrl = "a")
        val first = vaults.saveVault(vault("k1"))
        val second = vaults.saveVault(vault("k2"))
        vaults.setDefaultVault(first)
        // After the second call, only the second vault is the default, so setting a default takes
        // it away from the vault that had it before.
        vaults.setDefaultVault(second)
        assertEquals(second, vaults.defaultVault()!!.id)
        // The later vault is expected ahead of the earlier one in the full list.
        assertEquals(listOf(second, first), vaults.getAllVaults().map { it.id })

        db.miveraFolderDao().insert(MiveraFolder(vaultId = first, miveraFolderId = "f1", name = "F", revisionDate = "r"))
        assertEquals("F", db.miveraFolderDao().getFolderByMiveraId("f1")!!.name)
        db.miveraSendDao().upsert(MiveraSend(vaultId = first, miveraSendId = "s1", accessId = "a1", type = 0, name = "S", revisionDate = "r"))
        assertEquals("S", db.miveraSendDao().getByVaultAndId(first, "s1")!!.name)
        db.miveraConflictBackupDao().insert(MiveraConflictBackup(vaultId = first, conflictType = "EDIT", localDataJson = "{}", entryTitle = "t"))
        assertEquals("t", db.miveraConflictBackupDao().getUnresolvedByVault(first).single().entryTitle)
        val ops = db.miveraPendingOperationDao()
        val opId = ops.insert(MiveraPendingOperation(vaultId = first, miveraCipherId = "c", operationType = "UPDATE", targetType = "CIPHER", payloadJson = "{}"))
        assertEquals(opId, ops.findPendingByCipherId(first, "c")!!.id)
        // Once the operation is marked completed, it no longer counts as pending for its cipher
        // id.
        ops.markCompleted(opId, 9)
        assertNull(ops.findPendingByCipherId(first, "c"))
        db.miveraSyncRawEntryRecordDao().insert(
            MiveraSyncRawEntryRecord(vaultId = first, miveraCipherId = "c", operation = "PUT", endpoint = "/e",
                payloadCipherText = "x", payloadDigest = "d", payloadSource = "LOCAL", capturedAt = 3)
        )
        assertEquals("d", db.miveraSyncRawEntryRecordDao().getLatest(first, "c")!!.payloadDigest)
    }
}
