/*
 * before creates the temp folder, picks a port, launches rclone and waits until the port accepts
 * connections. after stops the process, waits for it, and deletes the folder and the rclone log.
 * The log is written beside the folder, not inside it, so it needs its own delete.
 */
package database

import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import org.junit.rules.ExternalResource

/**
 * A real WebDAV server for tests: `rclone serve webdav` on a temp folder at 127.0.0.1, user "u",
 * password "p", started before each test and stopped after it.
 */
class RcloneWebDav : ExternalResource() {
    lateinit var root: File
    lateinit var url: String
    private var process: Process? = null

    override fun before() {
        root = Files.createTempDirectory("webdav").toFile()
        // Port 0 makes the OS choose a free port, which is read and then released for rclone to
        // bind.
        val port = ServerSocket(0).use { it.localPort }
        process = ProcessBuilder(
            "rclone", "serve", "webdav", root.path, "--addr", "127.0.0.1:$port",
            "--user", "u", "--pass", "p", "--config", "/dev/null"
        ).redirectErrorStream(true).redirectOutput(File(root.parentFile, "${root.name}.log")).start()
        url = "http://127.0.0.1:$port"
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 100 ms with a 200 ms connect timeout until the port accepts. check fails
        // early if rclone has exited or 20 seconds have passed.
        while (runCatching { Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) } }.isFailure) {
            check(process!!.isAlive && System.currentTimeMillis() < deadline) { "rclone serve webdav did not start" }
            Thread.sleep(100)
        }
    }

    override fun after() {
        process?.destroy()
        process?.waitFor()
        root.deleteRecursively()
        File(root.parentFile, "${root.name}.log").delete()
    }
}
