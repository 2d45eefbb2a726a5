/*
 * Runs backup, restore and import jobs end to end against the app's database, which is cleared
 * before each test. Each test also gets a fresh master password, so entries are stored encrypted
 * and read back decrypted. add() writes an entry through the sync repository, and stored() returns
 * a map from title to plain password, which most tests compare before and after a round trip.
 * Targets are a Robolectric content resolver for zip export, a local CSV file, a WebDAV server
 * from a JUnit rule, zip archives built in memory and a local OneDrive stub. The export test
 * drives the transfer registry and the export service together and checks the finishing
 * notification.
 */
package backup

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import app.vault2.TrashRepository
import crypto2.CryptoManager
import database.OneDriveBackupService
import database.OneDriveUploader
import database.RcloneWebDav
import database.WebDavHelper
import database.WebDavViewModel
import datatask.TaskStatus
import datatask.TransferOperation
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import onedrive.OneDriveStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.EntryType
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.ZipBackupPreferences
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.transfer.DatabaseExportService
import raltatix.ru.monica.transfer.TransferTask
import raltatix.ru.monica.transfer.TransferTaskRegistry

@RunWith(RobolectricTestRunner::class)
class BackupJobsTest {
    @get:Rule val webDav = RcloneWebDav()
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * start() clears every table, so each test begins without rows left by another.
     */
    private val db = PasswordDatabase.getInstance(context)
    private val crypto = CryptoManager(context)
    private val passwords = PasswordSyncRepository(db.passwordEntryDao(), db.categoryDao(), passwordHistoryDao = db.passwordHistoryDao())
    private val items = ItemRepository(db.secureItemDao())

    /**
     * clearAllTables runs on IO because Room rejects it on the main thread.
     */
    private suspend fun clear() = withContext(Dispatchers.IO) { db.clearAllTables() }

    @Before fun start() = runBlocking {
        clear()
        CryptoManager.clearKeys()
        crypto.setMasterPassword("master")
    }

    private suspend fun add(title: String, password: String) =
        passwords.updateEntryWithSync(PasswordEntry(title = title, username = "ann", password = crypto.encryptData(password)))

    private suspend fun stored() = passwords.loadAllEntries().associate { it.title to crypto.decryptData(it.password) }

    @Test fun zipExportedByTheServiceClearedAndRestoredBringsTheEntriesBack() = runBlocking {
        add("Mail", "one")
        add("Bank", "two")
        items.addTotpItem(null, "GitHub", "", TotpData(secret = "JBFHX9CSUMMI2IFV"), false, null, null, null, null, null, null)
        val zip = Uri.parse("content://documents/backup.zip")
        val written = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(zip, written)
        // The same Uri is written and read, and reads are served from whatever the export wrote,
        // so the restore sees the exported zip.
        shadowOf(context.contentResolver).registerInputStreamSupplier(zip) { written.toByteArray().inputStream() }

        // exportToUri's result is turned into the task's string, and the assertion below expects
        // that string to be the item count.
        TransferTaskRegistry.submit(TransferTask(TransferOperation.EXPORT, context, zip, { progress ->
            runCatching { BackupManager(context).exportToUri(zip, password = "zip secret", progress = progress).toString() }
        }))
        Robolectric.buildService(DatabaseExportService::class.java, Intent().putExtra("operation", "EXPORT")).create().startCommand(0, 1)
        // While the task runs, the main looper is drained repeatedly so work the service posts to
        // it gets delivered.
        while (TransferTaskRegistry.state.value?.status == TaskStatus.RUNNING) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Three items were exported: two passwords and one TOTP item.
        assertEquals("3", TransferTaskRegistry.state.value?.message)
        val done = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The finished notification's content intent must carry data_task_result as true.
        assertTrue(shadowOf(done.contentIntent).savedIntent.getBooleanExtra("data_task_result", false))
        // Tables are cleared between export and restore, so everything counted afterwards came
        // from the zip.
        clear()
        val result = BackupManager(context).restoreFromUri(zip, "zip secret")

        assertEquals(3, result.report.totalRestored)
        assertEquals(mapOf("Mail" to "one", "Bank" to "two"), stored())
        assertEquals(listOf("GitHub"), items.getAllItems().map { it.title })
    }

    @Test fun csvOfTwoEntriesIsImportedAndListed() = runBlocking {
        val csv = File(context.filesDir, "chrome.csv").apply {
            // One password is quoted because it holds a comma, and one note is quoted across two
            // lines, so only quote-aware parsing yields two rows.
            writeText("name,url,username,password,note\nMail,https://mail.example,ann,\"p,1\",\nForum,https://forum.example,bob,p2,\"two\nlines\"\n")
        }
        // The second argument names the format the text is parsed as.
        val imported = TrashRepository(items, passwords, context).handleUriText(Uri.fromFile(csv), "chrome_csv")

        assertEquals(2, imported.getOrThrow())
        assertEquals(mapOf("Mail" to "p,1", "Forum" to "p2"), stored())
        assertEquals("two\nlines", passwords.observeEntries().first().single { it.title == "Forum" }.notes)
    }

    @Test fun webDavRestoreBringsTheBackedUpValueBackAndAWrongPasswordFails() = runBlocking {
        val id = add("Mail", "one")
        val viewModel = WebDavViewModel(context)
        viewModel.connect(webDav.url, "u", "p")
        viewModel.backupNow()
        assertEquals("Backup completed", viewModel.message.value)
        // The password is changed after the backup, so the restore must bring one back.
        passwords.saveEntryAndSync(passwords.getEntryById(id)!!.copy(password = crypto.encryptData("changed")))

        viewModel.restore(viewModel.backups.value.single())
        assertEquals(mapOf("Mail" to "one"), stored())

        // Wrong credentials make connect return false and set a failure message rather than throw.
        assertEquals(false, viewModel.connect(webDav.url, "u", "wrong"))
        assertEquals("Connection failed", viewModel.message.value)
    }

    @Test fun webDavBackupWithAnUnreadableEncryptionPasswordFailsAndAnUnsealedOneStillRestores() = runBlocking {
        val id = add("Unreadable seal", "kept")
        val viewModel = WebDavViewModel(context)
        viewModel.connect(webDav.url, "u", "p")
        viewModel.backupNow()
        val before = viewModel.backups.value.map { it.name }
        // An encryption password sealed under a device key this device no longer has.
        context.getSharedPreferences("webdav_backup", Context.MODE_PRIVATE).edit()
            .putString("encryption_password", "ENC1:" + "A".repeat(56)).commit()

        viewModel.backupNow()
        // The message also serves as the failure text, so an unexpected message shows up when the
        // check fails.
        assertTrue(viewModel.message.value.orEmpty(), viewModel.message.value.orEmpty().startsWith("Backup failed"))
        // The failed backup must leave the remote listing unchanged, with no partial file added.
        assertEquals(before, WebDavHelper(context).listBackups().map { it.name })

        passwords.saveEntryAndSync(passwords.getEntryById(id)!!.copy(password = crypto.encryptData("changed")))
        // single() confirms that the one earlier backup is still the only one, and restoring it
        // brings kept back.
        viewModel.restore(viewModel.backups.value.single())
        assertEquals(mapOf("Unreadable seal" to "kept"), stored())
    }

    @Test fun aRestoredImageStaysInsideTheAppFilesFolder() = runBlocking {
        val backup = ByteArrayOutputStream()
        ZipOutputStream(backup).use { zip ->
            listOf("passwords.json" to "[]", "images/images/restored_card.img" to "card", "images/../restored_outside.img" to "outside").forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        BackupManager(context).restoreBackup(backup.toByteArray(), null)

        // The leading images/ is stripped, so images/images/restored_card.img lands at
        // filesDir/images/restored_card.img.
        assertEquals("card", File(context.filesDir, "images/restored_card.img").readText())
        // The .. entry would resolve beside filesDir, and it must not be written there.
        assertEquals(false, File(context.filesDir.parentFile, "restored_outside.img").exists())
    }

    @Test fun aCardPhotoSavedByTheImageManagerIsBackedUpAndRestored() = runBlocking {
        val photo = File(context.filesDir, "images/backed_up_card.img").apply { parentFile?.mkdirs(); writeText("front") }
        val card = SecureItem(itemType = EntryType.BANK_CARD, title = "Photo card", itemData = "{}", imagePaths = "[\"${photo.absolutePath}\"]")
        // With option11 true, the backup must carry the photo: the file is deleted next and has to
        // come back from the restore alone.
        val backup = BackupManager(context).createBackup(emptyList(), listOf(card), ZipBackupPreferences(option11 = true))
        photo.delete()
        BackupManager(context).restoreBackup(backup, null)

        assertEquals("front", photo.readText())
    }

    @Test fun oneDriveBackupIsListed() = runBlocking {
        add("Mail", "one")
        OneDriveStub().start().use { stub ->
            context.getSharedPreferences(OneDriveUploader.ENDPOINTS_PREFS, Context.MODE_PRIVATE).edit()
                .putString(OneDriveUploader.KEY_GRAPH_URL, stub.graphUrl).putString(OneDriveUploader.KEY_LOGIN_URL, stub.loginUrl).commit()
            val service = OneDriveBackupService(context)
            // Sign-in takes an activity, so a Robolectric one is built and set up.
            val session = service.signIn(Robolectric.buildActivity(Activity::class.java).setup().get())

            val uploaded = service.uploadBackup(session.accountId, "Monica", "")

            // The listing for the folder must hold exactly the one uploaded backup.
            assertEquals(listOf(uploaded.name), service.listBackups(session.accountId, "Monica").map { it.name })
        }
    }
}
