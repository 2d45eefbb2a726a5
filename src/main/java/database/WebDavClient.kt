/*
 * Wraps a Sardine WebDAV client to stat, read and conditionally overwrite one configured remote
 * file, and to list, create and upload entries under the server's base URL. The companion helpers
 * turn paths into slash-separated relative strings, which are joined to the trimmed base URL. Each
 * public operation runs on Dispatchers.IO. Version tokens are the modification time in
 * milliseconds, or the content length when no time is reported, and uploadIfUnchanged compares
 * them before it writes.
 */
package database

import com.github.sardine.DavResource
import com.github.sardine.Sardine
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import webdav.WebDavSardine

class WebDavClient(
    private val serverUrl: String,
    private val username: String,
    private val password: String,
    private val remotePathInput: String?
) : RemoteStorage {

    private val baseUrl = serverUrl.trim().trimEnd('/')
    private val remotePath = normalizeHref(remotePathInput)
    private val fullRemoteUrl = buildUrl(baseUrl, remotePath)

    /**
     * Lazy, so constructing the object makes no client; it is built on the first remote call.
     */
    private val client by lazy {
        createClient()
    }

    private fun createClient(): Sardine {
        val davClient = WebDavSardine()
        // Credentials are set only when either value is non-blank; the username is trimmed but the
        // password is passed unchanged.
        if (username.isNotBlank() || password.isNotBlank()) {
            davClient.setCredentials(username.trim(), password)
        }
        return davClient
    }

    /**
     * Guards the three single-file operations; a blank path throws IllegalStateException from
     * check, not IOException.
     */
    private fun validateRemotePath() {
        check(remotePath.isNotBlank()) { "未指定远端文件路径" }
    }

    // Falls back to listing the path when the existence check itself fails
    private fun exists(path: String): Boolean {
        return runCatching { client.exists(path) }.getOrElse {
            runCatching { client.list(path) }.isSuccess
        }
    }

    /**
     * Lists the path and prefers an entry whose href matches it case-insensitively, else takes the
     * first listed entry; the parent lookup runs only when the listing failed or was empty.
     */
    private fun findFileEntry(path: String): DavResource? {
        val entries = runCatching { client.list(path) }.getOrNull() ?: emptyList()
        val trimmedPath = path.trimEnd('/')
        return entries.firstOrNull { entry ->
            (entry.href?.toString()?.trimEnd('/') ?: "").equals(trimmedPath, ignoreCase = true)
        } ?: entries.firstOrNull() ?: run {
            // Look the file up by name in its parent directory
            val parentUrl = trimmedPath.substringBeforeLast('/', "")
            // A path with no slash has no parent to search, so nothing is found.
            if (parentUrl.isBlank()) return null
            val fileName = trimmedPath.substringAfterLast('/')
            (runCatching { client.list(parentUrl) }.getOrNull() ?: emptyList())
                .firstOrNull { !it.isDirectory && it.name.equals(fileName, ignoreCase = true) }
        }
    }

    /**
     * Yields full metadata from a listing entry, a name-only stat when the entry can't be found
     * but the path exists, or an IOException otherwise.
     */
    override suspend fun getFileInfo(): FileSourceStat = withContext(Dispatchers.IO) {
        validateRemotePath()
        val entry = findFileEntry(fullRemoteUrl)
        if (entry != null) {
            // With a modification time of 1700000000000 the token is "1700000000000"; with no time
            // and a length of 512 it is "512". The etag is always null here.
            FileSourceStat(
                versionToken = entry.modified?.time?.toString() ?: entry.contentLength?.toString(),
                etag = null,
                lastModified = entry.modified?.time,
                size = entry.contentLength,
                displayName = entry.name,
                isDirectory = entry.isDirectory
            )
        } else if (exists(fullRemoteUrl)) {
            // Only the display name is known, taken from the last segment of remotePath.
            FileSourceStat(
                versionToken = null,
                etag = null,
                lastModified = null,
                size = null,
                displayName = remotePath.substringAfterLast('/'),
                isDirectory = false
            )
        } else {
            throw IOException("远端文件不存在: $remotePath")
        }
    }

    override suspend fun readFile(): ByteArray = withContext(Dispatchers.IO) {
        validateRemotePath()
        if (!exists(fullRemoteUrl)) {
            throw IOException("远端文件不存在: $remotePath")
        }
        // The whole remote body is read into memory, and use closes the stream afterwards.
        client.get(fullRemoteUrl).use { it.readBytes() }
    }

    override suspend fun uploadIfUnchanged(
        bytes: ByteArray,
        expectedVersionToken: String?
    ): FileSourceWriteResult = withContext(Dispatchers.IO) {
        validateRemotePath()
        // For "a/b.db" the parent URL is base + "/a"; for a root-level file parentPath is "" and
        // buildUrl returns the base itself, so the root is checked.
        val parentUrl = buildUrl(baseUrl, parentPath(remotePath))
        if (parentUrl.isNotBlank() && !exists(parentUrl)) {
            throw IOException("远端目录不存在: ${parentPath(remotePath)}")
        }
        // A write without an expected token skips the check. If the current stat fails or has no
        // token, the write also proceeds.
        if (expectedVersionToken != null) {
            val current = runCatching { getFileInfo() }.getOrNull()
            // For example, expected "1700000000000" against current "1700000005000" aborts the
            // upload.
            if (current?.versionToken != null && current.versionToken != expectedVersionToken) {
                throw IOException("远端文件已变化，请先重新同步")
            }
        }
        client.put(fullRemoteUrl, bytes, "application/octet-stream")
        // A failing re-stat after a successful put yields a default FileSourceStat rather than an
        // error.
        val updatedInfo = runCatching { getFileInfo() }.getOrElse { FileSourceStat() }
        FileSourceWriteResult(
            versionToken = updatedInfo.versionToken,
            etag = updatedInfo.etag,
            lastModified = updatedInfo.lastModified
        )
    }

    /**
     * joinPath throws IllegalArgumentException for a blank name or one containing '/'. Any
     * existing resource at the child URL, file or directory, aborts creation.
     */
    suspend fun createDirectory(parentPath: String, name: String): FileSourceEntry = withContext(Dispatchers.IO) {
        val normalizedParent = normalizeHref(parentPath)
        val childPath = joinPath(normalizedParent, name)
        val childUrl = buildUrl(baseUrl, childPath)
        if (exists(childUrl)) throw IOException("同名目录已存在")
        client.createDirectory(childUrl)
        FileSourceEntry(
            id = childUrl,
            name = name.trim(),
            path = childPath,
            isDirectory = true
        )
    }

    suspend fun uploadFile(parentPath: String, name: String, bytes: ByteArray): FileSourceEntry = withContext(Dispatchers.IO) {
        val normalizedParent = normalizeHref(parentPath)
        val childPath = joinPath(normalizedParent, name)
        val childUrl = buildUrl(baseUrl, childPath)
        val parentUrl = buildUrl(baseUrl, normalizedParent)
        if (parentUrl.isNotBlank() && !exists(parentUrl)) {
            throw IOException(if (normalizedParent.isBlank()) "远端目录不存在" else "远端目录不存在: $normalizedParent")
        }
        // Uploads never overwrite; an existing name fails before the put.
        if (exists(childUrl)) throw IOException("同名文件已存在")
        client.put(childUrl, bytes, "application/octet-stream")
        // Re-reads the new entry for server metadata; the requested name and childUrl stand in
        // when that lookup fails.
        val entry = runCatching { findFileEntry(childUrl) }.getOrNull()
        FileSourceEntry(
            id = entry?.href?.toString() ?: childUrl,
            name = entry?.name ?: name.trim(),
            path = childPath,
            isDirectory = false,
            versionToken = entry?.modified?.time?.toString() ?: entry?.contentLength?.toString(),
            lastModified = entry?.modified?.time,
            // A negative reported length falls back to the uploaded size
            size = entry?.contentLength?.takeIf { it >= 0L } ?: bytes.size.toLong()
        )
    }

    suspend fun listDirectory(path: String): List<FileSourceEntry> = withContext(Dispatchers.IO) {
        val normalizedPath = normalizeHref(path)
        val targetUrl = buildUrl(baseUrl, normalizedPath).ifBlank { baseUrl }
        if (!exists(targetUrl)) {
            throw IOException(if (normalizedPath.isBlank()) "无法访问 WebDAV 根目录" else "远端目录不存在: $normalizedPath")
        }
        // Directories sort before files, then names compare case-insensitively, so "docs",
        // "A.txt", "b.txt" come out in that order.
        client.list(targetUrl)
            .filter { resource ->
                // The listing includes the directory itself; skip it
                !resource.path.trim('/').equals(targetUrl.toHttpUrl().pathSegments.joinToString("/").trim('/'), ignoreCase = true)
            }
            .map { resource ->
                FileSourceEntry(
                    id = resource.href?.toString(),
                    name = resource.name,
                    path = joinPath(normalizedPath, resource.name),
                    isDirectory = resource.isDirectory,
                    versionToken = resource.modified?.time?.toString() ?: resource.contentLength?.toString(),
                    lastModified = resource.modified?.time,
                    size = resource.contentLength
                )
            }
            .sortedWith(compareBy<FileSourceEntry> { !it.isDirectory }.thenBy { it.name.lowercase() })
    }

    /**
     * Checks the configured path when it is a directory, otherwise its parent; a failed stat
     * counts as not a directory. Errors come back as a failed Result instead of being thrown.
     */
    suspend fun validateRoot(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val rootDir = if (remotePath.isBlank()) {
                ""
            } else {
                val info = runCatching { getFileInfo() }.getOrNull()
                if (info?.isDirectory == true) remotePath else parentPath(remotePath)
            }
            val rootUrl = buildUrl(baseUrl, rootDir).ifBlank { baseUrl }
            if (!exists(rootUrl)) {
                throw IOException("无法访问 WebDAV 路径: $rootUrl")
            }
        }
    }

    companion object {
        /**
         * ("docs", " /x.db/ ") gives "docs/x.db", and a blank parent gives just "x.db".
         */
        fun joinPath(parentPath: String, name: String): String {
            val cleanName = name.trim().trim('/')
            require(cleanName.isNotBlank()) { "文件名不能为空" }
            require(!cleanName.contains('/')) { "文件名不能包含路径分隔符" }
            return if (parentPath.isNotBlank()) "$parentPath/$cleanName" else cleanName
        }

        fun buildUrl(serverUrl: String, path: String?): String {
            val base = serverUrl.trim().trimEnd('/')
            // Backslashes become slashes, but repeated inner slashes are not collapsed, unlike
            // normalizeHref.
            val cleanPath = path?.trim()?.replace('\\', '/')?.trim('/') ?: ""
            return if (cleanPath.isNotBlank()) "$base/$cleanPath" else base
        }

        fun normalizeHref(path: String?): String {
            // Null gives "". Otherwise the path is trimmed, end slashes are dropped and runs of
            // slashes collapse, so " a//b/ " becomes "a/b".
            return path?.trim()?.replace('\\', '/')?.trim('/')?.let { Regex("/+").replace(it, "/") } ?: ""
        }

        fun normalizeFilePath(remotePath: String): String {
            // Only leading slashes are stripped, so a trailing slash survives here.
            val trimmed = remotePath.trim().replace('\\', '/').trimStart('/')
            val normalized = Regex("/+").replace(trimmed, "/")
            require(normalized.isNotBlank()) { "远端文件路径不能为空" }
            return normalized
        }

        fun parentPath(remotePath: String): String {
            if (remotePath.isBlank()) {
                return ""
            }
            val normalized = normalizeFilePath(remotePath)
            val index = normalized.lastIndexOf('/')
            // "a/b/c.db" gives "a/b", while "c.db" gives ""; requiring index > 0 keeps the result
            // from being a lone leading slash.
            return if (index > 0) normalized.substring(0, index) else ""
        }
    }
}
