package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** A passkey bound to a password entry, as the entry's passkey_bindings keep it. */
@Serializable
data class PasskeyBinding(
    val credentialId: String,
    val rpId: String,
    val userName: String = "",
    val userDisplayName: String = "",
    val createdAt: Long = 0,
)

/** Reads and writes the JSON list of bindings stored in PasswordEntry.passkeyBindings. */
object PasskeyBindingCodec {
    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(PasskeyBinding.serializer())

    fun decode(raw: String): List<PasskeyBinding> =
        if (raw.isBlank()) emptyList() else runCatching { json.decodeFromString(serializer, raw) }.getOrDefault(emptyList())

    fun encode(bindings: List<PasskeyBinding>): String = if (bindings.isEmpty()) "" else json.encodeToString(serializer, bindings)

    /** Adds [binding], replacing one with the same credential id. */
    fun addBinding(raw: String, binding: PasskeyBinding): String =
        encode(decode(raw).filter { it.credentialId != binding.credentialId } + binding)

    fun removeBinding(raw: String, credentialId: String): String =
        encode(decode(raw).filter { it.credentialId != credentialId })
}
