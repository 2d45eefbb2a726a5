// Stand-in for OneDrive (Microsoft Graph) and its sign-in, for tests: a MockWebServer on 127.0.0.1
// that issues bearer tokens to any client, keeps uploaded files in memory by path and answers the
// calls OneDriveUploader makes (me, children listing, upload sessions with chunked PUTs, content
// download, delete). A token lasts tokenLifetimeSeconds and comes with a refresh token that the
// token endpoint trades for a new one. Requests without a live issued token get 401.
package onedrive

import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class OneDriveStub : AutoCloseable {
    private class Item(val id: String, val path: String, val content: ByteArray?, val modified: Instant)
    private class Upload(val path: String, val received: ByteArrayOutputStream = ByteArrayOutputStream())

    private val server = MockWebServer()
    private val items = ConcurrentHashMap<String, Item>()
    private val uploads = ConcurrentHashMap<String, Upload>()
    private val tokens = ConcurrentHashMap<String, Instant>()
    private val refreshTokens = ConcurrentHashMap.newKeySet<String>()
    private val itemRoute = Regex("^v1\\.0/me/drive/root(?::/(.*?):)?(/children|/createUploadSession|/content)?$")

    val graphUrl: String get() = server.url("/v1.0").toString()
    val loginUrl: String get() = server.url("/common/oauth2/v2.0").toString()
    var tokenLifetimeSeconds = 3600L

    fun start(): OneDriveStub {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@OneDriveStub) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    override fun close() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.pathSegments.joinToString("/")
        if (path == "common/oauth2/v2.0/token" && request.method == "POST") {
            val form = request.body.readUtf8().split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            if (form["grant_type"] == "refresh_token" && form["refresh_token"].orEmpty() !in refreshTokens) {
                return json(400, buildJsonObject { put("error", "invalid_grant") })
            }
            val token = UUID.randomUUID().toString()
            val refreshToken = UUID.randomUUID().toString()
            tokens[token] = Instant.now().plusSeconds(tokenLifetimeSeconds)
            refreshTokens += refreshToken
            return json(200, buildJsonObject {
                put("access_token", token); put("refresh_token", refreshToken); put("token_type", "Bearer"); put("expires_in", tokenLifetimeSeconds)
            })
        }
        if (path.startsWith("upload/") && request.method == "PUT") return uploadChunk(path.removePrefix("upload/"), request)
        if (request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }?.isAfter(Instant.now()) != true) {
            return error(401, "InvalidAuthenticationToken", "Access token is empty or invalid.")
        }
        if (path == "v1.0/me") {
            // Always the same fixed user, while Graph describes the account the token belongs to.
            return json(200, buildJsonObject { put("id", "stub-user"); put("displayName", "Stand-in User"); put("userPrincipalName", "user@onedrive.stub") })
        }
        val match = itemRoute.matchEntire(path) ?: return error(404, "itemNotFound", path)
        val itemPath = match.groupValues[1].trim('/')
        return when (match.groupValues[2] to request.method) {
            "/children" to "GET" -> json(200, buildJsonObject {
                putJsonArray("value") {
                    // All children come in one response with no @odata.nextLink, while Graph
                    // splits long listings into pages.
                    childrenOf(itemPath).forEach { add(itemJson(it)) }
                }
            })
            "/createUploadSession" to "POST" -> {
                val id = UUID.randomUUID().toString()
                uploads[id] = Upload(itemPath)
                json(200, buildJsonObject {
                    // The reply lacks the expirationDateTime that Graph includes, and sessions
                    // here never expire.
                    put("uploadUrl", server.url("/upload/$id").toString())
                    putJsonArray("nextExpectedRanges") { add("0-") }
                })
            }
            "/content" to "GET" -> items[itemPath]?.content?.let { MockResponse().setBody(Buffer().write(it)) }
                ?: error(404, "itemNotFound", itemPath)
            "" to "DELETE" -> if (items.keys.removeIf { it == itemPath || it.startsWith("$itemPath/") }) MockResponse().setResponseCode(204)
                else error(404, "itemNotFound", itemPath)
            "" to "GET" -> items[itemPath]?.let { json(200, itemJson(it)) } ?: error(404, "itemNotFound", itemPath)
            else -> error(405, "invalidRequest", request.method!!)
        }
    }

    private fun uploadChunk(id: String, request: RecordedRequest): MockResponse {
        val upload = uploads[id] ?: return error(404, "itemNotFound", "upload session")
        val range = Regex("bytes (\\d+)-(\\d+)/(\\d+)").matchEntire(request.getHeader("Content-Range").orEmpty())
            ?: return error(400, "invalidRange", "Content-Range")
        val (start, end, total) = range.destructured
        if (start.toLong() != upload.received.size().toLong()) return error(416, "invalidRange", "expected ${upload.received.size()}-")
        upload.received.write(request.body.readByteArray())
        if (end.toLong() + 1 < total.toLong()) {
            return json(202, buildJsonObject { putJsonArray("nextExpectedRanges") { add("${end.toLong() + 1}-") } })
        }
        uploads.remove(id)
        upload.path.split('/').runningReduce { parent, name -> "$parent/$name" }.dropLast(1).forEach { folder ->
            items.putIfAbsent(folder, Item(UUID.randomUUID().toString(), folder, null, Instant.now()))
        }
        val item = Item(UUID.randomUUID().toString(), upload.path, upload.received.toByteArray(), Instant.now())
        items[upload.path] = item
        return json(201, itemJson(item))
    }

    private fun childrenOf(folder: String): List<Item> = items.values.filter {
        it.path.substringBeforeLast('/', "") == folder
    }.sortedBy { it.path }

    private fun itemJson(item: Item): JsonObject = buildJsonObject {
        put("id", item.id)
        put("name", item.path.substringAfterLast('/'))
        put("eTag", "\"${item.id},${item.modified.toEpochMilli()}\"")
        put("lastModifiedDateTime", item.modified.toString())
        putJsonObject("parentReference") { put("path", "/drive/root:/" + item.path.substringBeforeLast('/', "")) }
        if (item.content == null) {
            put("size", 0)
            putJsonObject("folder") { put("childCount", childrenOf(item.path).size) }
        } else {
            put("size", item.content.size)
            putJsonObject("file") { put("mimeType", "application/octet-stream") }
        }
    }

    private fun json(code: Int, body: JsonObject) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(code: Int, errorCode: String, message: String) =
        json(code, buildJsonObject { putJsonObject("error") { put("code", errorCode); put("message", message) } })
}
