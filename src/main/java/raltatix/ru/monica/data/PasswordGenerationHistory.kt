/*
 * Hand-written kotlinx.serialization serializer for a generated-password record, bound through
 * @Serializable(with = ...). Encoding always writes password and timestamp, and writes the four
 * optional strings only when they differ from their defaults or the format asks for defaults.
 * Decoding reads the elements either in fixed order or by index, and records each element it reads
 * in a bit mask. It then throws MissingFieldException if password or timestamp was absent; any
 * absent optional field keeps its default.
 */
package raltatix.ru.monica.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * 密码生成历史记录
 */
@Serializable(with = PasswordGenerationHistory.PasswordGenerationHistorySerializer::class)
data class PasswordGenerationHistory(
    val password: String,
    val timestamp: Long,
    val packageName: String = "",
    val domain: String = "",
    val username: String = "",
    val type: String = "AUTOFILL"
) {
    object PasswordGenerationHistorySerializer : KSerializer<PasswordGenerationHistory> {
        /**
         * Element order fixes the indexes 0 to 5 used in serialize and deserialize and the bit
         * positions in the seen mask, so reordering or inserting here must be mirrored in both
         * methods.
         */
        override val descriptor = buildClassSerialDescriptor("raltatix.ru.monica.data.PasswordGenerationHistory") {
            element<String>("password")
            element<Long>("timestamp")
            element<String>("packageName", isOptional = true)
            element<String>("domain", isOptional = true)
            element<String>("username", isOptional = true)
            element<String>("type", isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: PasswordGenerationHistory) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.password)
                encodeLongElement(descriptor, 1, value.timestamp)
                // shouldEncodeElementDefault is true when the format is set to encode defaults;
                // otherwise an empty packageName is skipped, and decoding falls back to "" for it.
                if (shouldEncodeElementDefault(descriptor, 2) || value.packageName != "") {
                    encodeStringElement(descriptor, 2, value.packageName)
                }
                if (shouldEncodeElementDefault(descriptor, 3) || value.domain != "") {
                    encodeStringElement(descriptor, 3, value.domain)
                }
                if (shouldEncodeElementDefault(descriptor, 4) || value.username != "") {
                    encodeStringElement(descriptor, 4, value.username)
                }
                // type is checked against "AUTOFILL" because that, not the empty string, is its
                // default.
                if (shouldEncodeElementDefault(descriptor, 5) || value.type != "AUTOFILL") {
                    encodeStringElement(descriptor, 5, value.type)
                }
            }
        }

        @OptIn(ExperimentalSerializationApi::class)
        override fun deserialize(decoder: Decoder): PasswordGenerationHistory {
            return decoder.decodeStructure(descriptor) {
                var password = ""
                var timestamp = 0L
                var packageName = ""
                var domain = ""
                var username = ""
                var type = "AUTOFILL"
                // Bit mask of the elements that were read
                var seen = 0
                
                // Formats that report sequential decoding supply every element in descriptor
                // order, so all six are read and seen is set to 63, which is bits 0 to 5.
                if (decodeSequentially()) {
                    password = decodeStringElement(descriptor, 0)
                    timestamp = decodeLongElement(descriptor, 1)
                    packageName = decodeStringElement(descriptor, 2)
                    domain = decodeStringElement(descriptor, 3)
                    username = decodeStringElement(descriptor, 4)
                    type = decodeStringElement(descriptor, 5)
                    seen = 63
                } else {
                    // Formats that decode by index may send elements in any order and may leave
                    // out the optional ones, so the loop reads until DECODE_DONE.
                    while (true) {
                        when (val index = decodeElementIndex(descriptor)) {
                            CompositeDecoder.DECODE_DONE -> break
                            0 -> {
                                password = decodeStringElement(descriptor, 0)
                                // Each index sets its own bit, 1 << index, so reading an element
                                // twice leaves the mask unchanged.
                                seen = seen or 1
                            }
                            1 -> {
                                timestamp = decodeLongElement(descriptor, 1)
                                seen = seen or 2
                            }
                            2 -> {
                                packageName = decodeStringElement(descriptor, 2)
                                seen = seen or 4
                            }
                            3 -> {
                                domain = decodeStringElement(descriptor, 3)
                                seen = seen or 8
                            }
                            4 -> {
                                username = decodeStringElement(descriptor, 4)
                                // 0x10 is 16, bit 4, for username.
                                seen = seen or 0x10
                            }
                            5 -> {
                                type = decodeStringElement(descriptor, 5)
                                seen = seen or 0x20
                            }
                            else -> throw SerializationException("An unknown field for index $index")
                        }
                    }
                }
                
                // password and timestamp are required
                if ((seen and 3) != 3) {
                    // For example, if only password arrived, seen is 1 and seen and 3 is 1, so
                    // missing is ["timestamp"].
                    val missing = listOfNotNull(
                        if ((seen and 1) == 0) "password" else null,
                        if ((seen and 2) == 0) "timestamp" else null
                    )
                    throw MissingFieldException(missing, descriptor.serialName)
                }
                
                // Any optional element that was not seen keeps the value it was given when the
                // locals were declared.
                PasswordGenerationHistory(password, timestamp, packageName, domain, username, type)
            }
        }
    }
}
