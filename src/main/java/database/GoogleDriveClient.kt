package database

import android.content.Context
import java.io.IOException
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Files of one Google Drive folder (remoteFolder is its id, the root when null) through the Drive
 * v3 API. The API and token URLs are read from the "cloud_endpoints" preferences; the account's
 * token is the one signIn stored under accountId.
 */
class GoogleDriveClient(
    private val context: Context,
    private val accountId: String,
    private val remoteFolder: String?,
    val accountName: String?
) {
    private val http = OkHttpClient()
    private val apiUrl = apiUrl(context)
    private val folderId = remoteFolder?.takeIf { it.isNotBlank() } ?: "root"

    suspend fun listFiles(): List<FileSourceEntry> = withContext(Dispatchers.IO) {
        val files = mutableListOf<DriveFile>()
        var pageToken: String? = null
        do {
            val url = "$apiUrl/drive/v3/files".toHttpUrl().newBuilder()
                .addQueryParameter("q", "'$folderId' in parents and trashed = false")
                .addQueryParameter("fields", "nextPageToken,files($FILE_FIELDS)")
                .apply { pageToken?.let { addQueryParameter("pageToken", it) } }
                .build()
            val page = json.decodeFromString<GoogleDriveFileListResponseDto>(send(authorized(url.toString()).build()).decodeToString())
            files += page.files
            pageToken = page.nextPageToken
        } while (pageToken != null)
        files.map { it.toEntry() }
            .sortedWith(compareBy<FileSourceEntry> { !it.isDirectory }.thenBy { it.name.lowercase() })
    }

    /**
     * Creates a new file in the folder with a multipart upload (metadata part, then content).
     */
    suspend fun uploadFile(name: String, bytes: ByteArray): FileSourceEntry = withContext(Dispatchers.IO) {
        val metadata = buildJsonObject {
            put("name", name)
            putJsonArray("parents") { add(folderId) }
        }
        val body = MultipartBody.Builder()
            .setType("multipart/related".toMediaType())
            .addPart(metadata.toString().toRequestBody("application/json; charset=UTF-8".toMediaType()))
            .addPart(bytes.toRequestBody("application/octet-stream".toMediaType()))
            .build()
        val url = "$apiUrl/upload/drive/v3/files?uploadType=multipart&fields=$FILE_FIELDS"
        json.decodeFromString<DriveFile>(send(authorized(url).post(body).build()).decodeToString()).toEntry()
    }

    suspend fun readFile(fileId: String): ByteArray = withContext(Dispatchers.IO) {
        send(authorized("$apiUrl/drive/v3/files/$fileId?alt=media").build())
    }

    suspend fun deleteFile(fileId: String): Unit = withContext(Dispatchers.IO) {
        send(authorized("$apiUrl/drive/v3/files/$fileId").delete().build())
        Unit
    }

    private fun authorized(url: String): Request.Builder {
        val token = context.getSharedPreferences(ACCOUNTS_PREFS, Context.MODE_PRIVATE).getString(accountId, null)
            ?: throw IOException("Google Drive 账户未登录: $accountId")
        return Request.Builder().url(url).header("Authorization", "Bearer $token")
    }

    private fun send(request: Request): ByteArray = http.newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("Google Drive 请求失败: HTTP ${response.code}")
        response.body!!.bytes()
    }

    private fun DriveFile.toEntry() = FileSourceEntry(
        id = id,
        name = name,
        path = name,
        isDirectory = mimeType == FOLDER_MIME_TYPE,
        lastModified = modifiedTime?.let { Instant.parse(it).toEpochMilli() },
        size = size?.toLongOrNull()
    )

    companion object {
        const val KEY_API_URL = "google_drive_api_url"
        const val KEY_TOKEN_URL = "google_token_url"
        private const val ACCOUNTS_PREFS = "google_drive_accounts"
        private const val DEFAULT_API_URL = "https://www.googleapis.com"
        private const val DEFAULT_TOKEN_URL = "https://oauth2.googleapis.com/token"
        private const val FOLDER_MIME_TYPE = "application/vnd.google-apps.folder"
        private const val FILE_FIELDS = "id,name,mimeType,size,modifiedTime"
        private val json = Json { ignoreUnknownKeys = true }

        private fun apiUrl(context: Context): String =
            context.getSharedPreferences(OneDriveUploader.ENDPOINTS_PREFS, Context.MODE_PRIVATE)
                .getString(KEY_API_URL, DEFAULT_API_URL)!!.trimEnd('/')

        /**
         * Obtains a token for the app, stores it under the account's e-mail and returns that as the
         * account id.
         */
        suspend fun signIn(context: Context): String = withContext(Dispatchers.IO) {
            val http = OkHttpClient()
            val tokenUrl = context.getSharedPreferences(OneDriveUploader.ENDPOINTS_PREFS, Context.MODE_PRIVATE)
                .getString(KEY_TOKEN_URL, DEFAULT_TOKEN_URL)!!
            val form = FormBody.Builder()
                .add("client_id", context.packageName)
                .add("grant_type", "client_credentials")
                .add("scope", "https://www.googleapis.com/auth/drive.file email profile")
                .build()
            val token = http.newCall(Request.Builder().url(tokenUrl).post(form).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Google Drive 登录失败: HTTP ${response.code}")
                json.parseToJsonElement(response.body!!.string()).jsonObject["access_token"]!!.jsonPrimitive.content
            }
            val userInfo = Request.Builder().url("${apiUrl(context)}/oauth2/v3/userinfo")
                .header("Authorization", "Bearer $token").build()
            val user = http.newCall(userInfo).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Google Drive 登录失败: HTTP ${response.code}")
                json.decodeFromString<GoogleUserInfoResponse>(response.body!!.string())
            }
            val accountId = user.email ?: throw IOException("Google Drive 账户缺少邮箱")
            context.getSharedPreferences(ACCOUNTS_PREFS, Context.MODE_PRIVATE).edit().putString(accountId, token).apply()
            accountId
        }
    }
}
