/*
 * Wraps a Sardine WebDAV client in suspend functions that run on Dispatchers.IO, and resolves each
 * remote path against one trimmed base URL through WebDavClient.buildUrl. Listing maps server
 * entries to FileSourceEntry values whose paths are joined onto the requested directory.
 * createFile first checks whether the target already exists, then creates any missing parent
 * folders one level at a time, and only then uploads. The Sardine instance is built lazily and
 * shared by every method.
 */
package database

import com.github.sardine.Sardine
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import webdav.WebDavClientFactory
import webdav.WebDavCredentials

/**
 * WebDAV 客户端封装。
 */
class WebDavClient2(
    private val serverUrl: String,
    private val username: String,
    private val password: String
) {
    private val baseUrl: String = serverUrl
        .trim()
        .trimEnd('/')

    private val credentials = WebDavCredentials(username, password)
    /**
     * No client is created until the first request, and every later call reuses this instance.
     */
    private val sardine: Sardine by lazy {
        WebDavClientFactory.create(credentials)
    }

    /**
     * 列出指定远程目录的直接子项。
     */
    suspend fun listFiles(directoryPath: String): List<FileSourceEntry> = withContext(Dispatchers.IO) {
        val url = WebDavClient.buildUrl(baseUrl, directoryPath)
        // Drops ".", ".." and the listed directory itself, found by comparing each href with the
        // request URL's path segments after trimming slashes at both ends; the result puts
        // directories first, then names in case-insensitive order.
        sardine.list(url)
            .filter { it.name != "." && it.name != ".." && it.path.trim('/') != url.toHttpUrl().pathSegments.joinToString("/").trim('/') }
            .map { item ->
                FileSourceEntry(
                    name = item.name,
                    path = WebDavClient.joinPath(WebDavClient.normalizeHref(directoryPath), item.name),
                    isDirectory = item.isDirectory,
                    lastModified = item.modified?.time,
                    size = item.contentLength
                )
            }
            .sortedWith(compareByDescending<FileSourceEntry> { it.isDirectory }.thenBy { it.name.lowercase() })
    }

    /**
     * 创建或覆盖远程文件。
     */
    suspend fun putFile(path: String, content: ByteArray) {
        withContext(Dispatchers.IO) {
            // Unlike readFile, the path is normalized here before the URL is built.
            val normalized = WebDavClient.normalizeHref(path)
            val url = WebDavClient.buildUrl(baseUrl, normalized)
            // A PUT replaces any existing file at that URL.
            sardine.put(url, content, "application/octet-stream")
        }
    }

    /**
     * 读取远程文件内容。
     */
    suspend fun readFile(path: String): ByteArray = withContext(Dispatchers.IO) {
        val url = WebDavClient.buildUrl(baseUrl, path)
        sardine.get(url).use { it.readBytes() }
    }

    /**
     * 通过列出根目录检查连接是否可用。
     */
    suspend fun testConnection(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // Depth 0 asks only for the base resource and not its children; any thrown exception
            // becomes a failed Result.
            sardine.list(baseUrl, 0)
        }.map { }
    }

    /**
     * 在指定目录下新建远程文件，文件已存在时抛出异常。
     */
    suspend fun createFile(directoryPath: String, fileName: String, content: ByteArray): FileSourceEntry =
        withContext(Dispatchers.IO) {
            // Surrounding spaces and leading slashes are removed, e.g. " /notes.kdbx " becomes
            // "notes.kdbx", and a blank result is rejected.
            val name = fileName.trim().trimStart('/')
            if (name.isBlank()) {
                throw IOException("文件名不能为空")
            }
            val directory = WebDavClient.normalizeHref(directoryPath)
            // A blank directory means the base itself, so the relative path is just the file name.
            val relativePath = if (directory.isBlank()) name else "$directory/$name"
            val url = WebDavClient.buildUrl(baseUrl, relativePath)
            // A target that can be listed counts as existing, so the call fails rather than
            // overwriting it.
            if (tryCreateDirectory(url)) {
                throw IOException("文件已存在: $name")
            }
            // Parents are created only after the existence check, so a rejected call leaves no new
            // folders behind.
            if (directory.isNotBlank()) {
                ensureDirectoryPath(directory)
            }
            sardine.put(url, content, "application/octet-stream")
            // lastModified is left unset, and size is taken from the uploaded bytes.
            FileSourceEntry(
                name = name,
                path = relativePath,
                isDirectory = false,
                size = content.size.toLong()
            )
        }

    /**
     * 逐级创建远程目录。
     */
    private fun ensureDirectoryPath(directoryPath: String) {
        // Dropping blank pieces turns "/a//b/" into ["a", "b"], which are created as "a" and then
        // "a/b".
        val segments = directoryPath
            .split("/")
            .filter { it.isNotBlank() }
        if (segments.isEmpty()) {
            return
        }

        var currentPath = ""
        segments.forEach { segment ->
            currentPath = if (currentPath.isEmpty()) segment else "$currentPath/$segment"
            val currentUrl = WebDavClient.buildUrl(baseUrl, currentPath)

            // 创建失败时，再确认目录是否已存在。
            try {
                sardine.createDirectory(currentUrl)
            } catch (e: IOException) {
                // createDirectory can fail when the folder already exists, so a depth-0 list
                // decides the outcome: success continues, and failure aborts with the current
                // prefix.
                try {
                    sardine.list(currentUrl, 0)
                } catch (e: IOException) {
                    throw IOException("无法创建远程目录: $currentPath")
                }
            }
        }
    }

    /**
     * 远程路径可被列出时返回 true。
     */
    private fun tryCreateDirectory(url: String): Boolean {
        // Depth 1 lists the resource and its direct children; any IOException, including not
        // found, is read as absent, while other exceptions propagate.
        return try {
            sardine.list(url, 1)
            true
        } catch (e: IOException) {
            false
        }
    }
}
