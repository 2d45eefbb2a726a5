/*
 * Tests MiveraRepository against a MiveraServer stub and an in-memory PasswordDatabase, with
 * CryptoManager unlocked by an app master password for the whole class. Accounts are registered
 * the way the client would register them, and the test keeps each account key. That lets it write
 * server ciphers the client must decrypt and read back what the client pushed. Cases cover two-way
 * entry sync, a wrong password, email two-step login, sends and folders coming back after a local
 * wipe and resync, and an attachment uploaded, downloaded and decrypted through
 * AttachmentTransfer.
 */
package mivera.repository

import androidx.room.Room
import app.attachments.AttachmentTransfer
import app.vault.PasswordSyncRepository
import crypto.CipherString
import crypto.KeyMaterial
import crypto2.CryptoManager
import keywrap.AttachmentStorage
import keywrap.CekWrapper
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import mivera.api.HttpClientFactory
import mivera.sync.KdfParamsFactory
import mivera.sync.LoginKeyFactory
import mivera.sync.hexToBytes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.PasswordEntry
import stubs.mivera.MiveraServer
import java.security.SecureRandom

@RunWith(RobolectricTestRunner::class)
class MiveraRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = MiveraServer().start()
    private val db = Room.inMemoryDatabaseBuilder(context, PasswordDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Set as a field so CryptoManager is unlocked before the repository is constructed and before
     * any test runs, and stop clears the keys.
     */
    private val crypto = CryptoManager(context).apply { setMasterPassword("app master") }
    private val repository = MiveraRepository(context, db)

    @After fun stop() {
        server.close()
        db.close()
        CryptoManager.clearKeys()
    }

    /**
     * An account as the client registers it; returns its account key.
     */
    private fun register(email: String, password: String, emailTwoFactor: Boolean = false): KeyMaterial.SymmetricKey {
        // Uses KDF type 0 with 5000 iterations, and passes the same iteration count to the stub so
        // the client derives the same login hash at login.
        val hashed = LoginKeyFactory.hashPassword(email, password, KdfParamsFactory.create(0, 5000, null, null))
        val accountKey = ByteArray(64).also { SecureRandom().nextBytes(it) }
        val stretched = KeyMaterial.SymmetricKey.fromBytes(hashed.stretchedMasterKey.hexToBytes())
        server.register(email, hashed.loginHash, CipherString.encrypt(accountKey, stretched), kdfIterations = 5000, emailTwoFactor = emailTwoFactor)
        return KeyMaterial.SymmetricKey.fromBytes(accountKey)
    }

    /**
     * Encrypts a string the way the server's cipher fields hold it, as a CipherString under the
     * account key.
     */
    private fun KeyMaterial.SymmetricKey.enc(value: String) = CipherString.encrypt(value.toByteArray(), this)

    /**
     * Reads the named field of a server JSON object and decrypts it with this key, and the !!
     * throws if the field is absent.
     */
    private fun KeyMaterial.SymmetricKey.dec(value: JsonObject, name: String) =
        String(CipherString.decrypt(value[name]!!.jsonPrimitive.content, this))

    /**
     * The cast to Success makes any other login result fail the test.
     */
    private fun login(email: String, password: String) = runBlocking {
        repository.login(email, password, server.url) as MiveraRepository.LoginResult.Success
    }.vault

    @Test fun loginAndSyncBringTheServersEntryInAndTheAppsEntryOut() = runBlocking {
        val key = register("ann@example.org", "master pw")
        server.account("ann@example.org")!!.ciphers["c1"] = buildJsonObject {
            put("id", "c1")
            put("type", 1)
            put("name", key.enc("Mail"))
            put("login", buildJsonObject {
                put("username", key.enc("ann"))
                put("password", key.enc("hunter2"))
            })
            put("revisionDate", "2025-01-01T00:00:00Z")
        }
        val vault = login("ann@example.org", "master pw")
        assertTrue(repository.syncVault(vault.id) is MiveraRepository.SyncResult.Success)
        // After the first sync the vault holds exactly the server's one cipher, and single fails
        // on zero or several.
        val pulled = db.passwordEntryDao().getByMiveraVault(vault.id).single()
        assertEquals("Mail" to "ann", pulled.title to pulled.username)
        // Locally the password is stored under the app master key, not the account key.
        assertEquals("hunter2", crypto.decryptData(pulled.password))

        // Adds a local entry linked to the vault. Its password is encrypted with the app key,
        // while the copy the sync pushes must be readable with the account key.
        PasswordSyncRepository(db.passwordEntryDao())
            .updateEntryWithSync(PasswordEntry(title = "Bank", password = crypto.encryptData("s3cret"), miveraVaultId = vault.id))
        assertTrue(repository.syncVault(vault.id) is MiveraRepository.SyncResult.Success)
        val pushed = server.account("ann@example.org")!!.ciphers.values.single { key.dec(it, "name") == "Bank" }
        assertEquals("s3cret", key.dec(pushed["login"]!!.jsonObject, "password"))
        // Both entries now carry a server cipher id: the one pulled earlier and the one just
        // pushed.
        assertEquals(2, db.passwordEntryDao().getByMiveraVault(vault.id).count { it.miveraCipherId != null })
    }

    @Test fun wrongMasterPasswordShowsTheLoginError() = runBlocking {
        register("bob@example.org", "right")
        val result = repository.login("bob@example.org", "wrong", server.url)
        assertEquals(MiveraRepository.LoginResult.Error("邮箱或主密码错误"), result)
    }

    @Test fun emailTwoStepAsksForTheCodeAndLogsInWithIt() = runBlocking {
        register("carol@example.org", "pw", emailTwoFactor = true)
        val challenge = repository.login("carol@example.org", "pw", server.url) as MiveraRepository.LoginResult.TwoFactorRequired
        repository.sendTwoFactorEmail(challenge.state, server.url).getOrThrow()
        // A wrong code returns an Error result rather than throwing, and the same challenge state
        // still works with the real code below.
        val wrong = repository.twoStepLogin(challenge.state, "000000", 1, "pw", server.url)
        assertEquals(MiveraRepository.LoginResult.Error("验证码错误或已过期"), wrong)
        val code = server.account("carol@example.org")!!.emailCode!!
        assertTrue(repository.twoStepLogin(challenge.state, code, 1, "pw", server.url) is MiveraRepository.LoginResult.Success)
    }

    @Test fun createdSendIsListedAfterSync() = runBlocking {
        val key = register("dan@example.org", "pw")
        val vault = login("dan@example.org", "pw")
        val send = repository.createSend(vault.id, "Wifi", "guest / 1234", null, null, null, false, false, 7).getOrThrow()
        // Deleting the local send rows means the listing below can only come from the sync.
        db.miveraSendDao().deleteByVault(vault.id)
        repository.syncVault(vault.id)
        val listed = repository.getSends(vault.id).single()
        assertEquals("Wifi" to "guest / 1234", listed.name to listed.textContent)
        assertEquals(send.shareUrl, listed.shareUrl)
        val stored = server.account("dan@example.org")!!.sends.values.single()
        // The send's own key is stored on the server under the account key and decrypts to 64
        // bytes.
        assertEquals(64, CipherString.decrypt(stored["key"]!!.jsonPrimitive.content, key).size)
    }

    @Test fun createdFolderIsOnTheServerAndComesBackWithSync() = runBlocking {
        val key = register("fay@example.org", "pw")
        val vault = login("fay@example.org", "pw")
        val folder = repository.createFolder(vault.id, "Work").getOrThrow()
        assertEquals("Work", key.dec(server.account("fay@example.org")!!.folders.values.single(), "name"))
        // Same pattern for folders: the local rows are wiped, so getItemsForKey shows what
        // syncVault pulled, including the server folder id.
        db.miveraFolderDao().deleteByVault(vault.id)
        repository.syncVault(vault.id)
        assertEquals(listOf("Work" to folder.miveraFolderId), repository.getItemsForKey(vault.id).map { it.name to it.miveraFolderId })
    }

    @Test fun attachmentUploadedToAnEntryDownloadsAndDecrypts() = runBlocking {
        val key = register("gus@example.org", "pw")
        server.account("gus@example.org")!!.ciphers["c1"] = buildJsonObject { put("id", "c1"); put("type", 1); put("name", key.enc("Mail")) }
        val vault = login("gus@example.org", "pw")
        // The attachment calls use the vault's API client, an HTTP client and the current access
        // token directly instead of going through the repository.
        val api = repository.apiManager.getVaultApi(vault)
        val http = HttpClientFactory.createClient(vault.serverUrl)
        val token = repository.accessToken(vault)
        val storage = AttachmentStorage(context)
        val transfer = AttachmentTransfer(context, storage, CekWrapper(crypto))
        val uploaded = transfer.uploadAttachment(
            1L, "note.txt", "text/plain", "hello".byteInputStream(), 5,
            AttachmentTransfer.UploadContext(api, http, token, "c1", repository.accountKey(vault.id)!!),
        )
        val listed = api.getCipher("Bearer $token", "c1").body()!!.attachments!!.single()
        // localPath and wrappedCek are cleared, so the result has to come from the server copy.
        val downloaded = transfer.downloadAttachment(uploaded.copy(localPath = null, wrappedCek = null), listed, api, http, token, "c1", key)
        // Decrypts the downloaded file with the content key unwrapped from the downloaded record's
        // wrappedCek.
        assertEquals("hello", String(storage.decrypt(downloaded.localPath!!, CekWrapper(crypto).unwrapCek(downloaded.wrappedCek!!)).readBytes()))
    }
}
