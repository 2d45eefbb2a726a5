/*
 * Checks the local KeePass view model against an in-memory Room database and KDBX files that the
 * pwdb library writes and reads on its own, so each assertion compares what the view model
 * produced with what a separate parser sees. libraryKdbx builds test input and titlesIn reads
 * output, both under the password pw. The sync test runs against a WebDAV server supplied by a
 * JUnit rule and edits the remote file directly between view model calls.
 */
package app.vault2

import android.app.Application
import android.net.Uri
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import database.KeePassEntryData
import database.RcloneWebDav
import database.WebDavClient
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.linguafranca.pwdb.kdbx.KdbxCreds
import org.linguafranca.pwdb.kdbx.dom.DomDatabaseWrapper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raltatix.ru.monica.data.KeePassDatabaseCreationOptions
import raltatix.ru.monica.data.KdfType
import raltatix.ru.monica.data.PasswordDatabase

@RunWith(RobolectricTestRunner::class)
class LocalKeePassViewModelTest {
    /**
     * The rule starts a WebDAV server for each test and exposes its url.
     */
    @get:Rule val server = RcloneWebDav()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets the test query the DAO directly from the runBlocking thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, PasswordDatabase::class.java).allowMainThreadQueries().build()
    private val viewModel = LocalKeePassViewModel(app, db)
    /**
     * Ten AES-KDF rounds keep key derivation cheap for every create and open in these tests.
     */
    private val fast = KeePassDatabaseCreationOptions(kdfAlgorithm = KdfType.AES_KDF, transformRounds = 10L)

    @After fun close() = db.close()

    private fun libraryKdbx(vararg titles: String): ByteArray {
        val database = DomDatabaseWrapper()
        // Each title becomes one entry directly under the root group.
        titles.forEach { database.rootGroup.addEntry(database.newEntry(it)) }
        return ByteArrayOutputStream().also { database.save(KdbxCreds("pw".toByteArray()), it) }.toByteArray()
    }

    private fun titlesIn(bytes: ByteArray) =
        DomDatabaseWrapper.load(KdbxCreds("pw".toByteArray()), bytes.inputStream()).findEntries("").map { it.title }.toSet()

    /**
     * The bytes are written into the cache directory and handed over as a file Uri, the form
     * importDatabase receives.
     */
    private fun file(name: String, bytes: ByteArray) = Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(bytes) })

    @Test fun createdDatabaseTakesAnEntryThatTheLibraryReadsBack() = runBlocking {
        val id = viewModel.createDatabase("Home", "pw", null, fast).getOrThrow()
        // saveEntry is called only after the database has been opened with the same password it
        // was created with.
        viewModel.openDatabase(id, "pw", null).getOrThrow()
        viewModel.saveEntry(id, KeePassEntryData("Mail", "me", "s3cret", "", "")).getOrThrow()

        val stored = db.localKeePassDatabaseDao().getDatabaseById(id)!!
        // The stored row's filePath points at the KDBX on disk, which is decrypted here without
        // going through the view model.
        assertEquals(setOf("Mail"), titlesIn(File(stored.filePath).readBytes()))
        assertEquals(1, stored.entryCount)
    }

    @Test fun wrongPasswordIsRefusedWithTheAppsMessage() = runBlocking {
        val id = viewModel.createDatabase("Home", "pw", null, fast).getOrThrow()
        // A wrong password must come back as a failed Result carrying exactly this message, not as
        // a thrown exception.
        assertEquals("Wrong password", viewModel.openDatabase(id, "nope", null).exceptionOrNull()?.message)
    }

    @Test fun importedDatabaseListsBothEntriesAndExportsAsItIs() = runBlocking {
        val bytes = libraryKdbx("Forum", "Bank")
        val id = viewModel.importDatabase(file("in.kdbx", bytes), "Old", "pw", null).getOrThrow()
        assertEquals(setOf("Forum", "Bank"), viewModel.openDatabase(id, "pw", null).getOrThrow().map { it.title }.toSet())

        val target = Uri.parse("content://documents/out.kdbx")
        // The content resolver shadow routes writes for target into out, so the exported bytes can
        // be parsed afterwards.
        val out = ByteArrayOutputStream().also { shadowOf(app.contentResolver).registerOutputStream(target, it) }
        viewModel.exportDatabase(id, target).getOrThrow()
        assertEquals(setOf("Forum", "Bank"), titlesIn(out.toByteArray()))
    }

    @Test fun syncTakesAChangeFromEachSide() = runBlocking {
        // The remote file is seeded with one entry before the view model attaches to it.
        WebDavClient(server.url, "u", "p", null).uploadFile("", "team.kdbx", libraryKdbx("Shared"))
        val id = viewModel.addWebDavDatabase(server.url, "u", "p", "team.kdbx", "Team", "pw").getOrThrow()

        viewModel.saveEntry(id, KeePassEntryData("Local", "", "", "", "")).getOrThrow()
        val remote = WebDavClient(server.url, "u", "p", "team.kdbx")
        val database = DomDatabaseWrapper.load(KdbxCreds("pw".toByteArray()), remote.readFile().inputStream())
        database.rootGroup.addEntry(database.newEntry("Remote"))
        // The remote gains an entry without the view model's knowledge, so each side now holds a
        // change the other lacks.
        remote.uploadIfUnchanged(ByteArrayOutputStream().also { database.save(KdbxCreds("pw".toByteArray()), it) }.toByteArray(), null)

        viewModel.syncDatabase(id).getOrThrow()
        // After sync, both the remote file and the view model's entries must hold all three
        // titles.
        assertEquals(setOf("Shared", "Local", "Remote"), titlesIn(remote.readFile()))
        assertEquals(setOf("Shared", "Local", "Remote"), viewModel.entries.value.map { it.title }.toSet())
    }
}
