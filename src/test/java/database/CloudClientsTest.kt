/*
 * Runs the OneDrive and Google Drive clients against local stub servers. Each test starts a stub,
 * points the client at it by writing the stub's URLs into the shared-preferences file the clients
 * take their endpoints from, and closes the stub through use. OneDrive cases sign in through a
 * Robolectric activity, upload, then read back through a second OneDriveUploader that restores the
 * saved session. Google Drive cases upload through GoogleDriveClient directly or through
 * CloudBackupRepository.
 */
package database

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import googledrive.GoogleDriveStub
import kotlinx.coroutines.runBlocking
import onedrive.OneDriveStub
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudClientsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * commit writes synchronously, so the endpoints are stored before any client call reads them.
     */
    private fun endpoints(vararg pairs: Pair<String, String>) {
        val editor = context.getSharedPreferences(OneDriveUploader.ENDPOINTS_PREFS, Context.MODE_PRIVATE).edit()
        pairs.forEach { (key, value) -> editor.putString(key, value) }
        editor.commit()
    }

    @Test fun oneDriveBackupIsUploadedInChunksAndListed() = runBlocking {
        OneDriveStub().start().use { stub ->
            endpoints(OneDriveUploader.KEY_GRAPH_URL to stub.graphUrl, OneDriveUploader.KEY_LOGIN_URL to stub.loginUrl)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val uploader = OneDriveUploader(context)
            val session = uploader.signIn(activity)
            // 4 MiB of counting bytes that wrap every 256 values, so any misplaced or lost part
            // would change the downloaded content.
            val backup = ByteArray(4 * 1024 * 1024) { it.toByte() }

            uploader.upload(session.accountId, "Monica/backup_1.zip", backup)

            // A second uploader has no in-memory sign-in, so it must recover the account through
            // restoreSession.
            val restored = OneDriveUploader(context)
            val accountId = restored.restoreSession()!!.accountId
            assertEquals(listOf("Monica/backup_1.zip" to backup.size.toLong()), restored.listFolder(accountId, "Monica").map { it.path to it.size })
            assertArrayEquals(backup, restored.download(accountId, "Monica/backup_1.zip"))
        }
    }

    @Test fun oneDriveCallsAfterTheAccessTokenExpiredStillReachTheDrive() = runBlocking {
        OneDriveStub().start().use { stub ->
            endpoints(OneDriveUploader.KEY_GRAPH_URL to stub.graphUrl, OneDriveUploader.KEY_LOGIN_URL to stub.loginUrl)
            // The stub's tokens now expire after 2 seconds, and the 2.5-second sleep below
            // guarantees that the upload starts with an expired access token.
            stub.tokenLifetimeSeconds = 2
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val uploader = OneDriveUploader(context)
            val session = uploader.signIn(activity)
            Thread.sleep(2_500)

            uploader.upload(session.accountId, "Monica/backup_late.zip", byteArrayOf(1, 2, 3))

            assertEquals(listOf("Monica/backup_late.zip"), uploader.listFolder(session.accountId, "Monica").map { it.path })
        }
    }

    @Test fun googleDriveFileIsUploadedAndListed() = runBlocking {
        GoogleDriveStub().start().use { stub ->
            endpoints(GoogleDriveClient.KEY_API_URL to stub.apiUrl, GoogleDriveClient.KEY_TOKEN_URL to stub.tokenUrl)
            val client = GoogleDriveClient(context, GoogleDriveClient.signIn(context), null, null)

            val uploaded = client.uploadFile("vault.kdbx", byteArrayOf(1, 2, 3))

            assertEquals(listOf("vault.kdbx"), client.listFiles().map { it.name })
            assertArrayEquals(byteArrayOf(1, 2, 3), client.readFile(uploaded.id!!))
        }
    }

    @Test fun googleDriveBackupsAreListedAndTheStoreIsReset() = runBlocking {
        GoogleDriveStub().start().use { stub ->
            endpoints(GoogleDriveClient.KEY_API_URL to stub.apiUrl, GoogleDriveClient.KEY_TOKEN_URL to stub.tokenUrl)
            val backups = CloudBackupRepository(context, GoogleDriveClient.signIn(context))

            // Only the .mdbx upload is expected back from listBackups, so the .txt upload checks
            // that the listing filters files.
            val uploaded = backups.uploadBackup("root", "vault.mdbx", byteArrayOf(1, 2))
            backups.uploadBackup("root", "notes.txt", byteArrayOf(3))

            assertEquals(listOf("vault.mdbx"), backups.listBackups("root").map { it.name })
            assertArrayEquals(byteArrayOf(1, 2), backups.fetchBackupFile(uploaded.id!!))
            // resetRemoteStore returns a Result, and getOrThrow turns a failed reset into a test
            // failure.
            backups.resetRemoteStore("root").getOrThrow()
            assertEquals(emptyList<String>(), backups.listBackups("root").map { it.name })
        }
    }
}
