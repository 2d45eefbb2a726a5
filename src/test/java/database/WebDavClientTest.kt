/*
 * Drives WebDavClient and WebDavClient2 against the rclone server from RcloneWebDav, which a JUnit
 * rule supplies so each test gets a fresh empty root. Cases cover upload, listing and read-back of
 * a name that contains a space, and a conditional upload refused for a stale token. They also
 * cover a wrong password refused at the root, and createFile creating missing parent folders but
 * refusing an existing name.
 */
package database

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebDavClientTest {
    @get:Rule val server = RcloneWebDav()

    @Test fun uploadedFileIsListedAndReadBack() = runBlocking {
        val bytes = "backup".toByteArray()
        // The fourth constructor argument names the file that readFile works on, and it is null
        // here because only directory operations follow.
        WebDavClient(server.url, "u", "p", null).uploadFile("", "backup 1.zip", bytes)

        val listed = WebDavClient(server.url, "u", "p", null).listDirectory("")
        assertEquals(listOf("backup 1.zip" to 6L), listed.map { it.name to it.size })
        assertArrayEquals(bytes, WebDavClient(server.url, "u", "p", "backup 1.zip").readFile())
    }

    @Test fun writeIsRefusedWhenTheRemoteFileChanged() = runBlocking {
        val client = WebDavClient(server.url, "u", "p", "vault.kdbx")
        client.uploadFile("", "vault.kdbx", byteArrayOf(1))
        val error = assertThrows(IOException::class.java) {
            // "stale-token" cannot match the current file's token, so the upload must throw and
            // the first write must stay on the server.
            runBlocking { client.uploadIfUnchanged(byteArrayOf(2), "stale-token") }
        }
        assertEquals("远端文件已变化，请先重新同步", error.message)
        assertArrayEquals(byteArrayOf(1), client.readFile())
    }

    @Test fun wrongPasswordCannotReachTheRoot() {
        val error = assertThrows(IOException::class.java) {
            runBlocking { WebDavClient(server.url, "u", "wrong", null).listDirectory("") }
        }
        assertEquals("无法访问 WebDAV 根目录", error.message)
    }

    @Test fun createFileMakesParentFoldersAndRefusesAnExistingName() = runBlocking {
        val client = WebDavClient2(server.url, "u", "p")
        client.createFile("vaults/work", "a.mdbx", byteArrayOf(7))

        assertEquals(listOf("a.mdbx"), client.listFiles("vaults/work").map { it.name })
        val error = assertThrows(IOException::class.java) {
            runBlocking { client.createFile("vaults/work", "a.mdbx", byteArrayOf(8)) }
        }
        assertEquals("文件已存在: a.mdbx", error.message)
    }
}
