/*
 * Converts credential ids so that UUID text and base64 or base64url forms of the same bytes
 * compare equal, and produces unpadded base64url for the platform API. Both public paths trim the
 * input, try UUID parsing first, then base64 decoding, and fall back to the trimmed input.
 */
package app.passkey

import android.util.Base64
import java.nio.ByteBuffer
import java.util.UUID

/**
 * credentialId 标准化工具。
 */
object CredentialIdCodec {

    /**
     * 规范化为内部统一 credentialId 格式。
     * 规则：
     * 1. 以 trim 后为准；
     * 2. 若是标准 UUID，则输出小写标准 UUID；
     * 3. 若是 base64/base64url 且解码后是 16 字节 UUID，则也输出标准 UUID；
     * 4. 若是其他非标准 ID，保留其 base64url 规范形式（减少 padding 差异）。
     */
    fun canonicalId(raw: String?): String? {
        val value = raw?.trim().orEmpty()
        if (value.isEmpty()) return null

        // Re-rendering through toString gives lowercase text.
        parseUuid(value)?.let { return it.toString() }

        // Input that decodes in neither alphabet is returned trimmed but otherwise unchanged.
        val decoded = decodeBase64(value) ?: return value
        // Exactly 16 decoded bytes are read as a UUID, so the base64url of a UUID's bytes
        // canonicalizes to the same text as the UUID itself.
        val decodedUuid = decodedToUuidOrNull(decoded)
        if (decodedUuid != null) {
            return decodedUuid.toString()
        }
        return encodeBase64(decoded)
    }

    /**
     * 兼容旧调用点：语义等同于 canonicalId。
     */
    fun normalizeCredentialId(raw: String?): String? {
        return canonicalId(raw)
    }

    /**
     * 转换为 Credential Manager API 需要的 base64 格式。
     * - 标准 UUID 文本会转换为 16 字节再做 base64url。
     * - 本身是 base64 的值会原样规范化。
     */
    fun toBase64Id(raw: String?): String? {
        val value = raw?.trim().orEmpty()
        if (value.isEmpty()) return null
        parseUuid(value)?.let { return encodeBase64(uuidToBytes(it)) }
        val decoded = decodeBase64(value) ?: return value
        return encodeBase64(decoded)
    }

    private fun parseUuid(raw: String): UUID? {
        return runCatching { UUID.fromString(raw) }.getOrNull()
    }

    private fun decodeBase64(raw: String): ByteArray? {
        // The unpadded URL-safe decoder is tried first; if it fails, the default decoder retries
        // with the standard alphabet.
        return runCatching { Base64.decode(raw, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }.getOrNull()
            ?: runCatching { Base64.decode(raw, Base64.DEFAULT) }.getOrNull()
    }

    private fun encodeBase64(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    private fun decodedToUuidOrNull(bytes: ByteArray): UUID? {
        if (bytes.size != 16) return null
        val buffer = ByteBuffer.wrap(bytes)
        // The eight leading bytes become the most significant bits, mirroring the write order in
        // uuidToBytes.
        val high = buffer.long
        val low = buffer.long
        return UUID(high, low)
    }

    private fun uuidToBytes(value: UUID): ByteArray {
        return ByteBuffer.allocate(16)
            .putLong(value.mostSignificantBits)
            .putLong(value.leastSignificantBits)
            .array()
    }
}
