/*
 * Lets one or more accounts use OneDrive over Microsoft Graph. signIn gets a token, reads /me for
 * the account id, and stores the session as JSON under that id, marking it current. Every drive
 * call gets its token from tokenOf, which loads the stored session and, once it has expired,
 * renews and re-saves it through refreshed. Paths are normalized with WebDavClient and turned into
 * item addresses by itemUrl; send runs JSON requests and turns any failure status into an
 * IOException.
 */
package database

import android.app.Activity
import android.content.Context
import java.io.IOException
import java.net.URLEncoder
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * OneDrive through Microsoft Graph: sign-in, folder listing, upload sessions, download and delete.
 * The Graph and sign-in base URLs are read from the "cloud_endpoints" preferences, so they can point
 * at another host; sessions are kept per account in the "onedrive_accounts" preferences.
 */
class OneDriveUploader(private val context: Context) {
    private val http = OkHttpClient()
    private val sessions = context.getSharedPreferences("onedrive_accounts", Context.MODE_PRIVATE)
    private val endpoints = context.getSharedPreferences(ENDPOINTS_PREFS, Context.MODE_PRIVATE)
    /**
     * Read from the preferences on every access, so a changed endpoint applies to the next
     * request; trimming the trailing slash keeps "$graphUrl/me" free of a double slash.
     */
    private val graphUrl: String
        get() = endpoints.getString(KEY_GRAPH_URL, DEFAULT_GRAPH_URL)!!.trimEnd('/')
    private val loginUrl: String
        get() = endpoints.getString(KEY_LOGIN_URL, DEFAULT_LOGIN_URL)!!.trimEnd('/')

    suspend fun signIn(activity: Activity): OneDriveAccountSession = withContext(Dispatchers.IO) {
        val form = FormBody.Builder()
            .add("client_id", activity.packageName)
            .add("grant_type", "client_credentials")
            .add("scope", SCOPE)
            .build()
        // The grant comes first: its access token is needed for /me, which supplies the id the
        // session is stored under.
        val grant = send(Request.Builder().url("$loginUrl/token").post(form).build())
        val token = grant.string("access_token")
        val me = send(authorized("$graphUrl/me", token).build())
        val session = OneDriveAccountSession(
            accountId = me.string("id"),
            displayName = me["displayName"]?.jsonPrimitive?.content.orEmpty(),
            email = me["userPrincipalName"]?.jsonPrimitive?.content.orEmpty(),
            accessToken = token,
            refreshToken = grant["refresh_token"]?.jsonPrimitive?.content,
            expiresAt = grant.expiresAt()
        )
        // Account ids and KEY_CURRENT are keys in the same preferences file.
        sessions.edit()
            .putString(session.accountId, json.encodeToString(session))
            .putString(KEY_CURRENT, session.accountId)
            .apply()
        session
    }

    /**
     * The account signed in last, or null when none is stored.
     */
    suspend fun restoreSession(): OneDriveAccountSession? =
        sessions.getString(KEY_CURRENT, null)?.let { storedSession(it) }

    /**
     * Returns the stored session without refreshing it; an unknown account throws IOException.
     */
    suspend fun fetchAccountSession(accountId: String): OneDriveAccountSession =
        storedSession(accountId) ?: throw IOException("OneDrive 账户未登录: $accountId")

    suspend fun listFolder(accountId: String, path: String): List<FileSourceEntry> = withContext(Dispatchers.IO) {
        val token = tokenOf(accountId)
        val folder = WebDavClient.normalizeHref(path)
        val items = mutableListOf<OneDriveDriveItemDto>()
        // Graph pages long listings; each page's nextLink, a full URL, is fetched with the same
        // token until a page has none.
        var next: String? = "${itemUrl(folder)}/children"
        while (next != null) {
            val page = json.decodeFromJsonElement(
                OneDriveChildrenResponseDto.serializer(),
                send(authorized(next, token).build())
            )
            items += page.value
            next = page.nextLink
        }
        // Folders sort before files, since !isDirectory is false for them, then by lowercase name:
        // "b", "A.zip" and folder "Docs" come out as Docs, A.zip, b.
        items.map { it.toEntry(folder) }
            .sortedWith(compareBy<FileSourceEntry> { !it.isDirectory }.thenBy { it.name.lowercase() })
    }

    /**
     * Writes the file at path through an upload session, in chunks, replacing any file already
     * there.
     */
    suspend fun upload(accountId: String, path: String, bytes: ByteArray): FileSourceEntry = withContext(Dispatchers.IO) {
        val token = tokenOf(accountId)
        val filePath = WebDavClient.normalizeFilePath(path)
        val request = json.encodeToString(OneDriveUploadSessionRequestDto()).toRequestBody(JSON)
        val uploadSession = json.decodeFromJsonElement(
            OneDriveUploadSessionResponseDto.serializer(),
            send(authorized("${itemUrl(filePath)}/createUploadSession", token).post(request).build())
        )
        var offset = 0
        var last: JsonObject
        // Chunks are 3,276,800 bytes. For 7,000,000 bytes the ranges are 0-3276799,
        // 3276800-6553599 and 6553600-6999999/7000000. The do-while sends at least one PUT, even
        // for an empty array, and keeps only the last response, which is read as the finished
        // drive item.
        do {
            val end = minOf(offset + CHUNK_SIZE, bytes.size)
            val chunk = bytes.copyOfRange(offset, end).toRequestBody(OCTET_STREAM)
            // The chunk PUTs go to the session's uploadUrl without the bearer header.
            last = send(
                Request.Builder().url(uploadSession.uploadUrl)
                    .header("Content-Range", "bytes $offset-${end - 1}/${bytes.size}")
                    .put(chunk)
                    .build()
            )
            offset = end
        } while (offset < bytes.size)
        json.decodeFromJsonElement(OneDriveDriveItemDto.serializer(), last)
            .toEntry(WebDavClient.parentPath(filePath))
    }

    suspend fun download(accountId: String, path: String): ByteArray = withContext(Dispatchers.IO) {
        // Read as raw bytes rather than through send, which parses bodies as JSON.
        val request = authorized("${itemUrl(WebDavClient.normalizeFilePath(path))}/content", tokenOf(accountId)).build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("OneDrive 下载失败: HTTP ${response.code}")
            response.body!!.bytes()
        }
    }

    suspend fun delete(accountId: String, path: String) = withContext(Dispatchers.IO) {
        val request = authorized(itemUrl(WebDavClient.normalizeFilePath(path)), tokenOf(accountId)).delete().build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("OneDrive 删除失败: HTTP ${response.code}")
        }
    }

    private fun storedSession(accountId: String): OneDriveAccountSession? =
        sessions.getString(accountId, null)?.let { json.decodeFromString<OneDriveAccountSession>(it) }

    /**
     * Throws IOException when the account has no stored session or no access token; may call the
     * login endpoint first when the token is due for renewal.
     */
    private fun tokenOf(accountId: String): String =
        storedSession(accountId)?.let(::refreshed)?.accessToken ?: throw IOException("OneDrive 账户未登录: $accountId")

    /** The session, with a new access token from its refresh token once the stored one has expired. */
    private fun refreshed(session: OneDriveAccountSession): OneDriveAccountSession {
        // A session with no refresh token is returned unchanged even after expiresAt, so its old
        // token is sent as is.
        if (session.refreshToken == null || System.currentTimeMillis() < session.expiresAt) return session
        val form = FormBody.Builder()
            .add("client_id", context.packageName)
            .add("grant_type", "refresh_token")
            .add("refresh_token", session.refreshToken)
            .add("scope", SCOPE)
            .build()
        val grant = send(Request.Builder().url("$loginUrl/token").post(form).build())
        // A grant without a new refresh token keeps the old one.
        val renewed = session.copy(
            accessToken = grant.string("access_token"),
            refreshToken = grant["refresh_token"]?.jsonPrimitive?.content ?: session.refreshToken,
            expiresAt = grant.expiresAt()
        )
        // Saved under the same account id so later calls read the renewed token; KEY_CURRENT is
        // left as it is.
        sessions.edit().putString(session.accountId, json.encodeToString(renewed)).apply()
        return renewed
    }

    /**
     * A blank path addresses the drive root; other paths use the root:/path: form, each segment
     * encoded on its own so the slashes stay: "Monica/a b.zip" becomes root:/Monica/a%20b.zip:.
     */
    private fun itemUrl(path: String): String = if (path.isBlank()) {
        "$graphUrl/me/drive/root"
    } else {
        "$graphUrl/me/drive/root:/" + path.split('/').joinToString("/") {
            // URLEncoder writes a space as "+"; a literal "+" in a name is already %2B, so this
            // replace touches only spaces.
            URLEncoder.encode(it, "UTF-8").replace("+", "%20")
        } + ":"
    }

    private fun authorized(url: String, token: String): Request.Builder =
        Request.Builder().url(url).header("Authorization", "Bearer $token")

    /**
     * A blank body, as on a 204 reply, parses as an empty object; a body that is not a JSON object
     * throws.
     */
    private fun send(request: Request): JsonObject = http.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
            throw IOException("OneDrive 请求失败: HTTP ${response.code} $body".trim())
        }
        json.parseToJsonElement(body.ifBlank { "{}" }).jsonObject
    }

    private fun JsonObject.string(name: String): String =
        this[name]?.jsonPrimitive?.content ?: throw IOException("OneDrive 响应缺少 $name")

    /** When a token response's access token expires; never, when it names no lifetime. */
    private fun JsonObject.expiresAt(): Long =
        this["expires_in"]?.jsonPrimitive?.content?.toLongOrNull()?.let { System.currentTimeMillis() + it * 1000 } ?: Long.MAX_VALUE

    /**
     * versionToken prefers eTag over cTag, lastModifiedDateTime is parsed as an ISO-8601 instant,
     * and only items with a folder facet count as directories.
     */
    private fun OneDriveDriveItemDto.toEntry(parent: String) = FileSourceEntry(
        id = id,
        name = name,
        path = WebDavClient.joinPath(parent, name),
        isDirectory = folder != null,
        versionToken = eTag ?: cTag,
        lastModified = lastModifiedDateTime?.let { Instant.parse(it).toEpochMilli() },
        size = size
    )

    companion object {
        const val ENDPOINTS_PREFS = "cloud_endpoints"
        const val KEY_GRAPH_URL = "onedrive_graph_url"
        const val KEY_LOGIN_URL = "onedrive_login_url"
        private const val DEFAULT_GRAPH_URL = "https://graph.microsoft.com/v1.0"
        private const val DEFAULT_LOGIN_URL = "https://login.microsoftonline.com/common/oauth2/v2.0"
        private const val KEY_CURRENT = "current_account"
        // offline_access asks for a refresh token; User.Read covers the /me call.
        private const val SCOPE = "Files.ReadWrite offline_access User.Read"
        // Graph wants chunks in multiples of 320 KiB.
        private const val CHUNK_SIZE = 10 * 320 * 1024
        private val JSON = "application/json".toMediaType()
        private val OCTET_STREAM = "application/octet-stream".toMediaType()
        // ignoreUnknownKeys lets the DTOs skip fields Graph adds; encodeDefaults writes
        // default-valued fields too, so a stored session keeps refreshToken and expiresAt even at
        // their defaults.
        private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    }
}
