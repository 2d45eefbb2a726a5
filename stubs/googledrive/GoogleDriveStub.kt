// Stand-in for Google Drive (Drive v3) and its sign-in, for tests: a MockWebServer on 127.0.0.1 that
// issues bearer tokens to any client, keeps uploaded files in memory and answers the calls
// GoogleDriveClient makes (token, userinfo, files list by parent, multipart upload, media download).
// Requests without an issued token get 401.
package googledrive

import java.net.InetAddress
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class GoogleDriveStub : AutoCloseable {
    private class DriveEntry(val id: String, val name: String, val parent: String, val content: ByteArray, val modified: Instant)

    private val server = MockWebServer()
    private val files = ConcurrentHashMap<String, DriveEntry>()
    private val tokens = ConcurrentHashMap.newKeySet<String>()

    val apiUrl: String get() = server.url("/").toString().trimEnd('/')
    val tokenUrl: String get() = server.url("/token").toString()

    fun start(): GoogleDriveStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@GoogleDriveStub) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    override fun close() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        if (path == "/token" && request.method == "POST") {
            val token = UUID.randomUUID().toString()
            tokens += token
            // Access tokens here are never checked for age, so each one stays valid for the stub's
            // whole life. Google rejects an access token once its expires_in has passed.
            return json(200, buildJsonObject { put("access_token", token); put("token_type", "Bearer"); put("expires_in", 3600) })
        }
        if (request.getHeader("Authorization")?.removePrefix("Bearer ") !in tokens) return error(401, "Invalid Credentials")
        return when {
            // The same fixed email and name come back for every token, whereas Google returns the
            // profile of the account the token was issued for.
            path == "/oauth2/v3/userinfo" -> json(200, buildJsonObject { put("email", "user@drive.stub"); put("name", "Stand-in User") })
            path == "/drive/v3/files" && request.method == "GET" -> {
                // Only the "'id' in parents" clause of q is read and any other clause is ignored.
                // All matches come in one page with no nextPageToken, unlike Drive v3, which
                // filters on the whole query and pages long results.
                val parent = Regex("'([^']*)' in parents").find(url.queryParameter("q").orEmpty())?.groupValues?.get(1)
                json(200, buildJsonObject {
                    putJsonArray("files") {
                        files.values.filter { parent == null || it.parent == parent }.sortedBy { it.name }.forEach { add(fileJson(it)) }
                    }
                })
            }
            path == "/upload/drive/v3/files" && request.method == "POST" && url.queryParameter("uploadType") == "multipart" -> upload(request)
            path.startsWith("/drive/v3/files/") && url.queryParameter("alt") == "media" ->
                files[path.removePrefix("/drive/v3/files/")]?.let { MockResponse().setBody(Buffer().write(it.content)) }
                    ?: error(404, "File not found")
            path.startsWith("/drive/v3/files/") && request.method == "DELETE" ->
                files.remove(path.removePrefix("/drive/v3/files/"))?.let { MockResponse().setResponseCode(204) } ?: error(404, "File not found")
            else -> error(404, "Not found: $path")
        }
    }

    private fun upload(request: RecordedRequest): MockResponse {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return error(400, "Missing multipart boundary")
        val parts = MultipartReader(request.body, boundary).use { reader ->
            generateSequence { reader.nextPart() }.map { part -> part.body.readByteArray() }.toList()
        }
        if (parts.size != 2) return error(400, "Expected metadata and media parts")
        val metadata = Json.parseToJsonElement(parts[0].decodeToString()).jsonObject
        val entry = DriveEntry(
            id = UUID.randomUUID().toString(),
            name = metadata["name"]?.jsonPrimitive?.content ?: "Untitled",
            parent = metadata["parents"]?.jsonArray?.firstOrNull()?.jsonPrimitive?.content ?: "root",
            content = parts[1],
            modified = Instant.now()
        )
        files[entry.id] = entry
        return json(200, fileJson(entry))
    }

    private fun fileJson(entry: DriveEntry): JsonObject = buildJsonObject {
        put("id", entry.id)
        put("name", entry.name)
        put("mimeType", "application/octet-stream")
        put("size", entry.content.size.toString())
        put("modifiedTime", entry.modified.toString())
    }

    private fun json(code: Int, body: JsonObject) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(code: Int, message: String) =
        json(code, buildJsonObject { putJsonObject("error") { put("code", code); put("message", message) } })
}
