/*
 * Tests MDBX vaults end to end through LocalVaultManager and MdbxVaultService against the app's
 * PasswordDatabase, a WebDAV server from the RcloneWebDav rule and a OneDrive stub. A vault is
 * created or opened through the manager; once the returned job is joined, its createState or
 * uiState holds a Ready value carrying the new database id. Entries are then written through the
 * vault service and read back through the password DAO. Sync runs either directly through
 * SyncEngine.sync or through a WorkManager job, and the results are checked against local rows and
 * the remote file's bytes.
 */
package app.vault

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.vault2.LocalVaultManager
import app.vault2.LocalVaultManager.KeyFileUiState
import app.vault2.MdbxFieldChange
import crypto2.CryptoManager
import database.OneDriveUploader
import database.RcloneWebDav
import database.WebDavClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import onedrive.OneDriveStub
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outcome.SyncOutcome
import raltatix.ru.monica.attachments.model.Attachment
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.UnlockMethod
import sync.SyncEngine

@RunWith(RobolectricTestRunner::class)
class MdbxVaultTest {
    /**
     * The rule provides the server url that every WebDAV vault and client below is given.
     */
    @get:Rule val server = RcloneWebDav()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = PasswordDatabase.getInstance(context)
    private val crypto = CryptoManager(context)
    /**
     * SupervisorJob keeps one failed child from cancelling the others; stop() cancels the whole
     * scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built lazily, so it is first created inside a test, after unlockApp has set the master
     * password.
     */
    private val manager by lazy { LocalVaultManager(context, scope) }

    @Before fun unlockApp() {
        CryptoManager.clearKeys()
        crypto.setMasterPassword("master")
    }

    @After fun stop() = scope.cancel()

    /**
     * Encrypts "pw-" plus the title under the current master key, so entry("mail", id) stores the
     * encryption of "pw-mail" and ties it to vault id.
     */
    private fun entry(title: String, databaseId: Long, username: String = "") =
        PasswordEntry(title = title, username = username, password = crypto.encryptData("pw-$title"), mdbxDatabaseId = databaseId)

    /**
     * Returns a set, so the assertions do not depend on row order.
     */
    private suspend fun titles(databaseId: Long) = db.passwordEntryDao().getByMdbxDatabase(databaseId).map { it.title }.toSet()

    private suspend fun createWebDavVault(): Long {
        // The vault is named "Team" under the "vaults" folder; the second copy later opens it as
        // "vaults/Team.mdbx".
        manager.createWebDavVault("Team", "pw", UnlockMethod.MASTER_PASSWORD, null, Argon2Preset.SKY, server.url, "u", "p", "vaults", null).join()
        // The cast throws if creation ended in any state other than Ready.
        return (manager.createState.value as KeyFileUiState.Ready).databaseId
    }

    @Test fun localVaultKeepsAnEntryWithItsHistoryAndOpensOnlyWithItsPassword() = runBlocking {
        manager.createLocalVault("Personal", "correct horse", UnlockMethod.MASTER_PASSWORD, null, Argon2Preset.SKY, null).join()
        val id = (manager.createState.value as KeyFileUiState.Ready).databaseId
        // Saving through the vault service also creates the listed row in the password DAO.
        manager.vaultService.saveEntries(listOf(entry("mail", id, username = "ann")))

        val listed = db.passwordEntryDao().getByMdbxDatabase(id).single()
        assertEquals("ann", listed.username)
        assertEquals("pw-mail", crypto.decryptData(listed.password))
        // Loading snapshots must produce a commit for the mail entry that records the username set
        // to "ann".
        manager.loadSnapshots(db.localMdbxDatabaseDao().getMdbxById(id)!!).join()
        val commit = (manager.snapshotStatus.value as LocalVaultManager.SnapshotStatus.Loaded).commits.first()
        assertEquals("mail", commit.title)
        assertEquals("ann", commit.fieldChanges.single { it.field == "username" }.newValue)
        // The repository keeps a "password:{id}" placeholder in the row; the vault keeps the password.
        PasswordSyncRepository(db.passwordEntryDao(), remoteSyncService = manager.vaultService).saveEntryAndSync(listed.copy(username = "bob"))
        assertEquals("password:${listed.id}", db.passwordEntryDao().getByMdbxDatabase(id).single().password)

        // Local state is cleared, and a new service with a new CryptoManager is built, so the
        // unlock below has to work from the vault alone.
        manager.vaultService.clearLocalState(id)
        val reopened = MdbxVaultService(
            context, db.localMdbxDatabaseDao(), CryptoManager(context), db.mdbxRemoteSourceDao(),
            db.passwordEntryDao(), db.secureItemDao(), db.customFieldDao()
        )
        val refused = assertThrows(IllegalArgumentException::class.java) {
            // assertThrows takes a plain lambda, so the suspend call is wrapped in runBlocking.
            runBlocking { reopened.unlockVault(id, "wrong horse", null) }
        }
        assertEquals(MdbxVaultService.WRONG_KEY_MESSAGE, refused.message)
        reopened.unlockVault(id, "correct horse", null)
        reopened.loadVault(id)
        val restored = db.passwordEntryDao().getByMdbxDatabase(id).single()
        // After reload, the row shows the username "bob" from the repository save and the real
        // password "pw-mail" in place of the placeholder, so the vault held the password all
        // along.
        assertEquals("bob" to "pw-mail", restored.username to crypto.decryptData(restored.password))
    }

    @Test fun foldersWithTheSameNameClashAndAnAttachmentIsStoredInTheVault() = runBlocking {
        manager.createLocalVault("Work", "pw", UnlockMethod.MASTER_PASSWORD, null, Argon2Preset.SKY, null).join()
        val id = (manager.createState.value as KeyFileUiState.Ready).databaseId
        val service = manager.vaultService
        val folder = service.createFolder(id, null, "Projects")
        // A folder with a null parent gets the path key "/" followed by its own id.
        assertEquals("/${folder.id}", folder.pathKey)
        // "projects" under "root" is refused even though the case differs, so the name check
        // ignores case and "root" clashes with the null parent used above.
        val clash = assertThrows(IllegalArgumentException::class.java) { runBlocking { service.createFolder(id, "root", "projects") } }
        assertEquals("MDBX 文件夹已存在: projects", clash.message)
        // The refused folder leaves only the first one stored.
        assertEquals(listOf("Projects"), service.listFolders(id).map { it.name })

        val saved = service.saveEntries(listOf(entry("mail", id).copy(mdbxFolderId = folder.id))).single()
        // The bytes go under filesDir/secure_attachments as "a.bin", which the attachment's
        // localPath names; their 3 bytes match sizeBytes.
        File(context.filesDir, "secure_attachments").apply { mkdirs() }.resolve("a.bin").writeBytes(byteArrayOf(1, 2, 3))
        val attachment = Attachment(
            parentPasswordId = saved.id, source = "LOCAL", fileName = "a.txt", mimeType = "text/plain", sizeBytes = 3,
            wrappedCek = crypto.encryptData("cek"), localPath = "a.bin", downloadState = "DOWNLOADED", createdAt = 1, updatedAt = 1
        )
        // The attachment is keyed by the saved entry's replicaGroupId, which saveEntries filled
        // in.
        service.saveAttachmentToMdbx(attachment, id, saved.replicaGroupId!!)
        assertEquals(1, service.loadDiagnostics(id)!!.attachmentCount)
        // The entry keeps the folder it was saved with.
        assertEquals(folder.id, db.passwordEntryDao().getByMdbxDatabase(id).single().mdbxFolderId)
    }

    @Test fun twoCopiesOfAWebDavVaultMergeAndAClashShowsAsAConflict() = runBlocking {
        val a = createWebDavVault()
        // Opens a second local copy of the same remote file, so a and b are two databases sharing
        // one vault.
        manager.openWebDavDatabase("Team on B", "pw", null, server.url, "u", "p", "vaults/Team.mdbx", null).join()
        val b = (manager.uiState.value as KeyFileUiState.Ready).databaseId
        val engine = SyncEngine(context)
        val shared = manager.vaultService.saveEntries(listOf(entry("shared", a))).single()
        // a uploads first, and b's sync then pulls "shared" in, which is why b holds exactly one
        // row.
        engine.sync(a)
        engine.sync(b)
        val sharedOnB = db.passwordEntryDao().getByMdbxDatabase(b).single()

        // Each side edits the same entry's username and adds its own entry before any sync, so the
        // shared entry clashes.
        manager.vaultService.saveEntries(listOf(shared.copy(username = "from a"), entry("mail", a)))
        manager.vaultService.saveEntries(listOf(sharedOnB.copy(username = "from b"), entry("bank", b)))
        // a uploads, b merges a's file and uploads, and a merges b's changes; each sync must
        // report Uploaded.
        assertEquals(SyncOutcome.Uploaded, engine.sync(a))
        assertEquals(SyncOutcome.Uploaded, engine.sync(b))
        assertEquals(SyncOutcome.Uploaded, engine.sync(a))

        assertEquals(setOf("shared", "mail", "bank"), titles(a))
        assertEquals(setOf("shared", "mail", "bank"), titles(b))
        val conflict = manager.vaultService.loadConflicts(b).single()
        assertEquals("shared", conflict.localTitle)
        // b records the clash as a username change between "from b" and "from a", with b's own
        // value given first.
        assertEquals(listOf(MdbxFieldChange("username", "from b", "from a")), conflict.changes)
    }

    @Test fun renamingASyncedWebDavVaultKeepsItsNewNameAndMarksItForUpload() = runBlocking {
        val a = createWebDavVault()
        manager.vaultService.saveEntries(listOf(entry("rename-me", a)))
        assertEquals(SyncOutcome.Uploaded, SyncEngine(context).sync(a))
        // The sync just done leaves the row IN_SYNC, so the status change below comes from the
        // rename alone.
        assertEquals("IN_SYNC", db.localMdbxDatabaseDao().getMdbxById(a)!!.lastSyncStatus)

        manager.vaultService.renameVault(a, "Team renamed")

        val row = db.localMdbxDatabaseDao().getMdbxById(a)!!
        assertEquals("Team renamed", row.name)
        // Renaming sets the status back to PENDING_UPLOAD, so the new name is uploaded on the next
        // sync.
        assertEquals("PENDING_UPLOAD", row.lastSyncStatus)
        // The row reports a projectCount of 1, matching the single entry saved.
        assertEquals(1, row.projectCount)
    }

    @Test fun aChangeQueuesTheWorkerWhichUploadsTheVault() = runBlocking {
        // Initialized before the vault exists, so work that is enqueued later reaches this test
        // WorkManager and runs on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val a = createWebDavVault()
        manager.vaultService.saveEntries(listOf(entry("mail", a)))

        val workManager = WorkManager.getInstance(context)
        // Polls up to 501 times at 20 ms each, about ten seconds, for the unique "mdbx-auto-" job;
        // firstNotNullOf throws if it never appears.
        val work = (0..500).firstNotNullOf {
            Thread.sleep(20)
            workManager.getWorkInfosForUniqueWork("mdbx-auto-$a").get().firstOrNull()
        }
        // The test driver marks constraints and initial delay as met, without which the queued
        // work would not start.
        WorkManagerTestInitHelper.getTestDriver(context)!!.run {
            setAllConstraintsMet(work.id)
            setInitialDelayMet(work.id)
        }
        // The main looper is pumped while waiting, so callbacks posted to it during the work can
        // run.
        while (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        val row = db.localMdbxDatabaseDao().getMdbxById(a)!!
        assertEquals("IN_SYNC", row.lastSyncStatus)
        // The working copy and the file on the server must match byte for byte after the worker's
        // upload.
        assertArrayEquals(File(row.workingCopyPath!!).readBytes(), WebDavClient(server.url, "u", "p", row.filePath).readFile())
    }

    @Test fun aVaultOnOneDriveOpensWithItsEntriesAndSyncsBack() = runBlocking {
        manager.createLocalVault("Home", "pw", UnlockMethod.MASTER_PASSWORD, null, Argon2Preset.SKY, null).join()
        val home = (manager.createState.value as KeyFileUiState.Ready).databaseId
        manager.vaultService.saveEntries(listOf(entry("mail", home)))
        // use stops the stub when the block ends, even when an assertion fails.
        OneDriveStub().start().use { stub ->
            context.getSharedPreferences(OneDriveUploader.ENDPOINTS_PREFS, Context.MODE_PRIVATE).edit()
                .putString(OneDriveUploader.KEY_GRAPH_URL, stub.graphUrl).putString(OneDriveUploader.KEY_LOGIN_URL, stub.loginUrl).commit()
            // Endpoint prefs are committed synchronously before the uploader is built, so it
            // targets the stub's URLs.
            val uploader = OneDriveUploader(context)
            val account = uploader.signIn(Robolectric.buildActivity(Activity::class.java).setup().get()).accountId
            // The local "Home" vault file is uploaded as is, so the opened copy must find its
            // "mail" entry.
            uploader.upload(account, "Vaults/home.mdbx", File(db.localMdbxDatabaseDao().getMdbxById(home)!!.filePath).readBytes())

            manager.openOneDriveDatabase("Home", "pw", UnlockMethod.MASTER_PASSWORD, null, Argon2Preset.SKY, account, "me", "Vaults/home.mdbx", null).join()
            val copy = (manager.uiState.value as KeyFileUiState.Ready).databaseId
            assertEquals(setOf("mail"), titles(copy))
            manager.vaultService.saveEntries(listOf(entry("bank", copy)))
            // The new "bank" entry makes the sync upload, and the download below must match the
            // working copy.
            assertEquals(SyncOutcome.Uploaded, SyncEngine(context).sync(copy))

            val row = db.localMdbxDatabaseDao().getMdbxById(copy)!!
            assertArrayEquals(File(row.workingCopyPath!!).readBytes(), uploader.download(account, "Vaults/home.mdbx"))
        }
    }
}
