/*
 * Checks KeepassDatabaseService against the org.linguafranca pwdb DOM library in both directions.
 * KDBX bytes that the service builds and edits must load in DomDatabaseWrapper, and files the
 * library writes, including with a key file, must open through the service. Further cases confirm
 * that a wrong password throws IllegalStateException and that each listed KDF and cipher
 * combination survives a save with its creation options intact.
 */
package database

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.linguafranca.pwdb.kdbx.KdbxCreds
import org.linguafranca.pwdb.kdbx.dom.DomDatabaseWrapper
import org.robolectric.RobolectricTestRunner
import raltatix.ru.monica.data.EncryptionAlgorithm
import raltatix.ru.monica.data.KdbxVersion
import raltatix.ru.monica.data.KdfType
import raltatix.ru.monica.data.KeePassDatabaseCreationOptions
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class KeepassDatabaseServiceTest {
    /**
     * Two transform rounds, 1 MiB of memory and one lane keep key derivation cheap, so the tests
     * run quickly.
     */
    private val fast = KeePassDatabaseCreationOptions(transformRounds = 2L, memoryBytes = 1024L * 1024L, parallelism = 1)

    /**
     * Builds an empty database named Vault, reopens it, adds one entry in group Work and saves it.
     * The save uses the options read back from the built bytes, so it keeps the creation settings
     * that were actually written.
     */
    private fun createWithEntry(options: KeePassDatabaseCreationOptions): ByteArray {
        val created = KeepassDatabaseService.buildKdbxBytes("pw", null, options, "Vault")
        val database = KeepassDatabaseService.openKdbx(created, "pw", null)
        KeepassDatabaseService.upsertEntry(database, KeePassEntryData("Mail", "me", "s3cret", "https://mail.example", "", groupPath = "Work"))
        return KeepassDatabaseService.saveKdbx(database, "pw", null, KeepassDatabaseService.readCreationOptions(created))
    }

    @Test fun entryAddedThroughTheServiceIsReadByTheLibrary() {
        val saved = createWithEntry(fast)
        val reopened = DomDatabaseWrapper.load(KdbxCreds("pw".toByteArray()), saved.inputStream())
        val entry = reopened.findEntries("Mail").single()
        assertEquals("s3cret", entry.password)
        assertEquals("Work", entry.parent?.name)
        assertEquals("Vault", reopened.name)
    }

    @Test fun libraryWrittenDatabaseWithKeyFileListsBothEntries() {
        // The 32 bytes 0..31 serve as the raw key-file content for both the library save and the
        // service open.
        val keyFile = ByteArray(32) { it.toByte() }
        val database = DomDatabaseWrapper()
        val group = database.rootGroup.addGroup(database.newGroup("Bank"))
        database.rootGroup.addEntry(database.newEntry("Forum").apply { username = "a" })
        group.addEntry(database.newEntry("Card").apply { password = "1234" })
        val bytes = ByteArrayOutputStream().also { database.save(KdbxCreds("pw".toByteArray(), keyFile.inputStream()), it) }.toByteArray()

        val opened = KeepassDatabaseService.openKdbx(bytes, "pw", keyFile)
        // Recycle-bin entries are dropped, and an entry directly under the root reports a null
        // group path.
        val entries = KeepassDatabaseService.readEntries(opened).filterNot { it.isInRecycleBin }
        assertEquals(setOf("Forum" to null, "Card" to "Bank"), entries.map { it.title to it.groupPath }.toSet())
        assertEquals(listOf("Bank"), KeepassDatabaseService.readGroups(opened).map { it.path })
    }

    @Test fun wrongPasswordIsRefused() {
        val bytes = KeepassDatabaseService.buildKdbxBytes("pw", null, fast, "Vault")
        assertThrows(IllegalStateException::class.java) { KeepassDatabaseService.openKdbx(bytes, "nope", null) }
    }

    @Test fun everyOfferedKdfAndCipherRoundTrips() {
        for (options in listOf(
            KeePassDatabaseCreationOptions(kdfAlgorithm = KdfType.AES_KDF, transformRounds = 1000L),
            fast.copy(cipherAlgorithm = EncryptionAlgorithm.CHACHA20, kdfAlgorithm = KdfType.ARGON2D),
            fast.copy(cipherAlgorithm = EncryptionAlgorithm.TWOFISH, kdfAlgorithm = KdfType.ARGON2ID),
            KeePassDatabaseCreationOptions(formatVersion = KdbxVersion.KDBX3, cipherAlgorithm = EncryptionAlgorithm.TWOFISH, transformRounds = 1000L)
        )) {
            val saved = createWithEntry(options)
            // Both sides go through withNormalizedValues before the comparison, so requested and
            // read-back options are compared in the same form.
            assertEquals(options.withNormalizedValues(), KeepassDatabaseService.readCreationOptions(saved).withNormalizedValues())
            val entry = KeepassDatabaseService.readEntries(KeepassDatabaseService.openKdbx(saved, "pw", null)).single { it.title == "Mail" }
            assertEquals("s3cret" to "Work", entry.password to entry.groupPath)
        }
    }
}
