/*
 * Every request goes through the synchronized handle, so calls run one at a time, and each reads
 * the whole body first. Identity calls are routed by path. Calls under /api/ first look up the
 * bearer token in accessTokens and then reach vault and cipherItem. Those keep each account's
 * items as the client's JSON, with server-set id and date fields merged in.
 */
package stubs.mivera

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.Closeable
import java.net.InetAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.util.UUID

/**
 * Stand-in for the Mivera vault server, for tests and tries; not app code. It keeps everything in
 * memory and answers on 127.0.0.1 (a free port) the identity and api endpoints the app calls:
 * prelogin, connect/token (password grant checking the login hash, refresh grant, email two-step,
 * new-device code), send-email-login, sync, ciphers, folders, sends and attachments. What the
 * client sends (encrypted) is stored as it is. Codes that would go out by email are read with
 * emailCode / newDeviceCode.
 */
class MiveraServer : Closeable {

    class Account(
        val email: String,
        val masterPasswordHash: String,
        val key: String,
        val kdf: Int,
        val kdfIterations: Int,
        val kdfMemory: Int?,
        val kdfParallelism: Int?,
        val emailTwoFactor: Boolean,
        val newDeviceCheck: Boolean,
    ) {
        val id: String = UUID.randomUUID().toString()
        val securityStamp: String = UUID.randomUUID().toString()
        val folders = LinkedHashMap<String, JsonObject>()
        val ciphers = LinkedHashMap<String, JsonObject>()
        val sends = LinkedHashMap<String, JsonObject>()
        val files = HashMap<String, ByteArray>()
        val knownDevices = HashSet<String>()
        val rememberTokens = HashSet<String>()
        var emailCode: String? = null
        var newDeviceCode: String? = null
    }

    private val server = MockWebServer()
    private val accounts = HashMap<String, Account>()
    private val accessTokens = HashMap<String, Account>()
    private val refreshTokens = HashMap<String, Account>()
    private val random = SecureRandom()
    private val json = Json { ignoreUnknownKeys = true }

    val url: String get() = "http://127.0.0.1:${server.port}"

    fun start(): MiveraServer {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    override fun close() = server.shutdown()

    /**
     * Creates an account as the client's registration would: the login hash and the account key
     * (a cipher string under the stretched master key) come from the client.
     */
    @Synchronized
    fun register(
        email: String,
        masterPasswordHash: String,
        key: String,
        kdf: Int = 0,
        kdfIterations: Int = 600_000,
        kdfMemory: Int? = null,
        kdfParallelism: Int? = null,
        emailTwoFactor: Boolean = false,
        newDeviceCheck: Boolean = false,
    ): Account = Account(
        email.trim().lowercase(), masterPasswordHash, key, kdf, kdfIterations, kdfMemory, kdfParallelism,
        emailTwoFactor, newDeviceCheck,
    ).also { accounts[it.email] = it }

    @Synchronized
    fun account(email: String): Account? = accounts[email.trim().lowercase()]

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.path.orEmpty().substringBefore('?')
        val method = request.method.orEmpty()
        val body = request.body.readByteArray()
        return when {
            path.endsWith("/accounts/prelogin") && method == "POST" -> prelogin(body)
            path == "/identity/connect/token" && method == "POST" -> token(form(body))
            path == "/api/two-factor/send-email-login" && method == "POST" -> sendEmailLogin(body)
            path == "/api/accounts/resend-new-device-otp" && method == "POST" -> resendNewDeviceOtp(body)
            path.startsWith("/attachments/") && method == "GET" -> download(path)
            path.startsWith("/api/") -> {
                val account = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
                    ?: return MockResponse().setResponseCode(401)
                vault(account, method, path.removePrefix("/api/").split('/'), body, request.getHeader("Content-Type"))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun prelogin(body: ByteArray): MockResponse {
        val email = obj(body)["email"]?.jsonPrimitive?.contentOrNull.orEmpty()
        val account = account(email)
        return ok(buildJsonObject {
            put("kdf", account?.kdf ?: 0)
            put("kdfIterations", account?.kdfIterations ?: 600_000)
            account?.kdfMemory?.let { put("kdfMemory", it) }
            account?.kdfParallelism?.let { put("kdfParallelism", it) }
        })
    }

    private fun token(form: Map<String, String>): MockResponse {
        if (form["grant_type"] == "refresh_token") {
            val account = refreshTokens[form["refresh_token"]] ?: return invalidGrant("Invalid refresh token.")
            return ok(tokens(account, form["refresh_token"]!!, null))
        }
        val account = account(form["username"].orEmpty())
        if (account == null || account.masterPasswordHash != form["password"]) {
            return invalidGrant("Username or password is incorrect. Try again.")
        }
        var rememberToken: String? = null
        if (account.emailTwoFactor) {
            val token = form["twoFactorToken"] ?: return error(buildJsonObject {
                put("error", "invalid_grant")
                put("error_description", "Two factor required.")
                put("TwoFactorProviders", JsonArray(listOf(JsonPrimitive(EMAIL_PROVIDER.toString()))))
                put("TwoFactorProviders2", buildJsonObject { put(EMAIL_PROVIDER.toString(), buildJsonObject { put("Email", account.email) }) })
            })
            val accepted = when (form["twoFactorProvider"]?.toIntOrNull()) {
                EMAIL_PROVIDER -> token == account.emailCode
                REMEMBER_PROVIDER -> token in account.rememberTokens
                else -> false
            }
            if (!accepted) return invalidGrant("Two-step token is invalid. Try again.")
            account.emailCode = null
            if (form["twoFactorRemember"] == "1") rememberToken = newToken().also { account.rememberTokens += it }
        } else if (account.newDeviceCheck && form["deviceIdentifier"] !in account.knownDevices) {
            val otp = form["newDeviceOtp"]
            if (otp == null || otp != account.newDeviceCode) {
                account.newDeviceCode = newCode()
                return invalidGrant("New device verification required.")
            }
            account.newDeviceCode = null
        }
        form["deviceIdentifier"]?.let { account.knownDevices += it }
        return ok(tokens(account, newToken().also { refreshTokens[it] = account }, rememberToken))
    }

    private fun tokens(account: Account, refreshToken: String, rememberToken: String?): JsonObject {
        val accessToken = newToken().also { accessTokens[it] = account }
        return buildJsonObject {
            put("access_token", accessToken)
            put("expires_in", 3600)
            put("token_type", "Bearer")
            put("refresh_token", refreshToken)
            put("Key", account.key)
            put("Kdf", account.kdf)
            put("KdfIterations", account.kdfIterations)
            rememberToken?.let { put("TwoFactorToken", it) }
        }
    }

    private fun sendEmailLogin(body: ByteArray): MockResponse {
        val account = checkedAccount(obj(body)) ?: return invalidGrant("Username or password is incorrect. Try again.")
        if (!account.emailTwoFactor) return invalidGrant("Email two-step login is not enabled.")
        account.emailCode = newCode()
        return MockResponse().setResponseCode(200)
    }

    private fun resendNewDeviceOtp(body: ByteArray): MockResponse {
        val account = checkedAccount(obj(body)) ?: return invalidGrant("Username or password is incorrect. Try again.")
        account.newDeviceCode = newCode()
        return MockResponse().setResponseCode(200)
    }

    private fun checkedAccount(request: JsonObject): Account? {
        val account = account(request["email"]?.jsonPrimitive?.contentOrNull.orEmpty()) ?: return null
        return account.takeIf { it.masterPasswordHash == request["masterPasswordHash"]?.jsonPrimitive?.contentOrNull }
    }

    private fun vault(account: Account, method: String, p: List<String>, body: ByteArray, contentType: String?): MockResponse {
        val now = Instant.now().toString()
        return when {
            p == listOf("sync") && method == "GET" -> ok(buildJsonObject {
                put("profile", buildJsonObject {
                    put("id", account.id)
                    put("email", account.email)
                    put("premium", false)
                    put("key", account.key)
                    put("securityStamp", account.securityStamp)
                })
                put("folders", JsonArray(account.folders.values.toList()))
                put("collections", JsonArray(emptyList()))
                put("policies", JsonArray(emptyList()))
                put("ciphers", JsonArray(account.ciphers.values.toList()))
                put("sends", JsonArray(account.sends.values.toList()))
            })
            p == listOf("folders") && method == "POST" -> {
                val id = UUID.randomUUID().toString()
                ok(obj(body).with("id" to id, "revisionDate" to now).also { account.folders[id] = it })
            }
            p == listOf("ciphers") && method == "POST" -> {
                val id = UUID.randomUUID().toString()
                val cipher = obj(body).with("id" to id, "revisionDate" to now, "creationDate" to now)
                ok(JsonObject(cipher + ("attachments" to JsonArray(emptyList()))).also { account.ciphers[id] = it })
            }
            p.size >= 2 && p[0] == "ciphers" -> {
                val cipher = account.ciphers[p[1]] ?: return MockResponse().setResponseCode(404)
                cipherItem(account, cipher, method, p.drop(2), body, contentType, now)
            }
            p == listOf("sends") && method == "POST" -> ok(newSend(account, obj(body), null, now))
            p == listOf("sends", "file", "v2") && method == "POST" -> {
                val request = obj(body)
                val fileId = UUID.randomUUID().toString()
                val file = buildJsonObject {
                    put("id", fileId)
                    put("fileName", request["file"]?.jsonObject?.get("fileName") ?: JsonNull)
                    put("size", request["fileLength"]?.jsonPrimitive?.contentOrNull ?: "0")
                }
                val send = newSend(account, JsonObject(request - "file" - "fileLength"), file, now)
                ok(buildJsonObject {
                    put("fileUploadType", 0)
                    put("url", "$url/api/sends/${send.str("id")}/file/$fileId")
                    put("sendResponse", send)
                })
            }
            p.size == 4 && p[0] == "sends" && p[2] == "file" && method == "POST" -> {
                if (account.sends[p[1]] == null) return MockResponse().setResponseCode(404)
                account.files[p[3]] = multipartData(body, contentType) ?: return MockResponse().setResponseCode(400)
                MockResponse().setResponseCode(200)
            }
            p.size == 2 && p[0] == "sends" && method == "DELETE" ->
                MockResponse().setResponseCode(if (account.sends.remove(p[1]) != null) 200 else 404)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun cipherItem(
        account: Account, cipher: JsonObject, method: String, rest: List<String>, body: ByteArray, contentType: String?, now: String,
    ): MockResponse {
        val id = cipher.str("id")!!
        return when {
            rest.isEmpty() && method == "GET" -> ok(cipher)
            rest.isEmpty() && method == "PUT" -> {
                val updated = JsonObject(cipher + obj(body)).with("revisionDate" to now)
                ok(updated.also { account.ciphers[id] = it })
            }
            rest.isEmpty() && method == "DELETE" -> {
                account.ciphers.remove(id)
                MockResponse().setResponseCode(200)
            }
            rest == listOf("delete") && method == "DELETE" -> {
                account.ciphers[id] = cipher.with("deletedDate" to now, "revisionDate" to now)
                MockResponse().setResponseCode(200)
            }
            rest == listOf("restore") && method == "PUT" ->
                ok(JsonObject(cipher - "deletedDate").with("revisionDate" to now).also { account.ciphers[id] = it })
            rest == listOf("attachment", "v2") && method == "POST" -> {
                val request = obj(body)
                val attachmentId = UUID.randomUUID().toString()
                val attachment = buildJsonObject {
                    put("id", attachmentId)
                    put("fileName", request["fileName"] ?: JsonNull)
                    put("size", request["fileSize"]?.jsonPrimitive?.contentOrNull ?: "0")
                    put("key", request["key"] ?: JsonNull)
                    put("url", "$url/attachments/$id/$attachmentId")
                }
                val updated = setAttachments(cipher, attachments(cipher) + attachment, now)
                account.ciphers[id] = updated
                ok(buildJsonObject {
                    put("attachmentId", attachmentId)
                    put("url", "$url/api/ciphers/$id/attachment/$attachmentId")
                    put("fileUploadType", 0)
                    put("cipherResponse", updated)
                })
            }
            rest.size == 2 && rest[0] == "attachment" -> {
                val attachment = attachments(cipher).firstOrNull { it.str("id") == rest[1] }
                    ?: return MockResponse().setResponseCode(404)
                when (method) {
                    "POST" -> {
                        account.files[rest[1]] = multipartData(body, contentType) ?: return MockResponse().setResponseCode(400)
                        MockResponse().setResponseCode(200)
                    }
                    "GET" -> ok(attachment)
                    "DELETE" -> {
                        account.files.remove(rest[1])
                        account.ciphers[id] = setAttachments(cipher, attachments(cipher) - attachment, now)
                        MockResponse().setResponseCode(200)
                    }
                    else -> MockResponse().setResponseCode(405)
                }
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun download(path: String): MockResponse {
        val parts = path.removePrefix("/attachments/").split('/')
        val data = accounts.values.firstOrNull { it.ciphers.containsKey(parts.first()) }?.files?.get(parts.last())
            ?: return MockResponse().setResponseCode(404)
        return MockResponse().setResponseCode(200).setBody(Buffer().write(data))
    }

    private fun newSend(account: Account, request: JsonObject, file: JsonObject?, now: String): JsonObject {
        val id = UUID.randomUUID().toString()
        var send = request.with("id" to id, "accessId" to newToken().take(22), "revisionDate" to now)
        if (file != null) send = JsonObject(send + ("file" to file))
        account.sends[id] = send
        return send
    }

    private fun attachments(cipher: JsonObject): List<JsonObject> =
        (cipher["attachments"] as? JsonArray)?.map { it.jsonObject } ?: emptyList()

    private fun setAttachments(cipher: JsonObject, list: List<JsonObject>, now: String): JsonObject =
        JsonObject(cipher + ("attachments" to JsonArray(list))).with("revisionDate" to now)

    /**
     * The bytes of the part named "data" of a multipart/form-data body.
     */
    private fun multipartData(body: ByteArray, contentType: String?): ByteArray? {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"data\"")) continue
            return part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    private fun form(body: ByteArray): Map<String, String> = String(body).split('&').filter { it.contains('=') }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun obj(body: ByteArray): JsonObject = json.parseToJsonElement(String(body).ifBlank { "{}" }).jsonObject

    private fun JsonObject.with(vararg values: Pair<String, String>): JsonObject =
        JsonObject(this + values.map { it.first to JsonPrimitive(it.second) })

    private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun newCode(): String = (random.nextInt(900_000) + 100_000).toString()

    private fun ok(body: JsonElement): MockResponse =
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(body: JsonObject): MockResponse =
        MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun invalidGrant(message: String): MockResponse = error(buildJsonObject {
        put("error", "invalid_grant")
        put("error_description", message)
        put("ErrorModel", buildJsonObject { put("Message", message) })
    })

    private companion object {
        const val EMAIL_PROVIDER = 1
        const val REMEMBER_PROVIDER = 5
    }
}
