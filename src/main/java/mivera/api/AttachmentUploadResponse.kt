/*
 * Holds the answer to an attachment upload, made of an upload type number, an optional URL, an
 * optional nested CipherApiResponse and an optional attachment id, and converts it through a
 * hand-written serializer. Every element is optional: writeSelf leaves out fields that equal their
 * defaults (0 or null) unless the format asks for defaults, and deserialize keeps the default for
 * anything absent. The nested object is written and read by CipherApiResponse's own serializer,
 * wrapped as nullable, so its layout is decided by that class. Descriptor indexes 0 to 3 tie
 * writeSelf, childSerializers and deserialize together.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package mivera.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonNames

@Serializable(with = AttachmentUploadResponse.AttachmentUploadResponseSerializer::class)
data class AttachmentUploadResponse(
    @SerialName(value = "fileUploadType") private val fileUploadType: Int = 0,
    @SerialName(value = "url") private val url: String? = null,
    @SerialName(value = "cipherResponse") private val cipherResponse: CipherApiResponse? = null,
    @SerialName(value = "attachmentId") private val attachmentId: String? = null,
) {
    /**
     * These are the public getters for the private fields. The nullable ones return null whether
     * the element was absent from the input or explicitly null.
     */
    fun getAttachmentId(): String? {
        return this.attachmentId
    }

    fun getCipherResponse(): CipherApiResponse? {
        return this.cipherResponse
    }

    /**
     * Returns 0 when fileUploadType was missing from the input, the same as an explicit 0.
     */
    fun getFileUploadType(): Int {
        return this.fileUploadType
    }

    fun getUrl(): String? {
        return this.url
    }

    companion object {
        /**
         * Writes up to four elements into a structure that is already open. Each element is
         * skipped when it equals its default, unless shouldEncodeElementDefault asks for it. For
         * example, fileUploadType = 2 with everything else null writes only element 0.
         */
        fun writeSelf(
            self: AttachmentUploadResponse,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.fileUploadType != 0) {
                output.encodeIntElement(serialDesc, 0, self.fileUploadType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.url != null) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    1,
                    String.serializer().nullable,
                    self.url
                )
            }
            // The nested value is written by CipherApiResponse's serializer, wrapped with nullable
            // so that a null can be written when defaults are encoded.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.cipherResponse != null) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    2,
                    CipherApiResponse.serializer().nullable,
                    self.cipherResponse
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.attachmentId != null) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    3,
                    String.serializer().nullable,
                    self.attachmentId
                )
            }
        }
    }

    object AttachmentUploadResponseSerializer : GeneratedSerializer<AttachmentUploadResponse> {
        /**
         * Declares four optional elements. pushAnnotation attaches each JsonNames to the element
         * added just before it, so the order of these calls matters.
         */
        override val descriptor: SerialDescriptor = run {
            val pluginClass =
                PluginGeneratedSerialDescriptor(
                    "com.example.monica.mivera.api.AttachmentUploadResponse",
                    this,
                    4
                )
            pluginClass.addElement("fileUploadType", true)
            val jsonNamesAnnotation = JsonNames("fileUploadType")
            pluginClass.pushAnnotation(jsonNamesAnnotation)
            pluginClass.addElement("url", true)
            val jsonNamesAnnotation1 = JsonNames("url")
            pluginClass.pushAnnotation(jsonNamesAnnotation1)
            pluginClass.addElement("cipherResponse", true)
            val jsonNamesAnnotation2 = JsonNames("cipherResponse")
            pluginClass.pushAnnotation(jsonNamesAnnotation2)
            pluginClass.addElement("attachmentId", true)
            val jsonNamesAnnotation3 = JsonNames("attachmentId")
            pluginClass.pushAnnotation(jsonNamesAnnotation3)
            pluginClass
        }

        override fun serialize(encoder: Encoder, value: AttachmentUploadResponse) {
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            AttachmentUploadResponse.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        /**
         * Lists the element serializers in index order; the Int serializer is non-nullable,
         * matching the Int type of fileUploadType.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                Int.serializer(),
                String.serializer().nullable,
                CipherApiResponse.serializer().nullable,
                String.serializer().nullable
            )
        }

        override fun deserialize(decoder: Decoder): AttachmentUploadResponse {
            // fileUploadType starts at its default 0 rather than null because its type is
            // non-nullable Int; the other locals start as null, matching their defaults.
            var fileUploadType = 0
            var url: String? = null
            var cipherResponse: CipherApiResponse? = null
            var attachmentId: String? = null
            // Each bit of i marks an element that was read; missing ones keep their defaults.
            var i: Int
            val desc = descriptor
            val input: CompositeDecoder = decoder.beginStructure(desc)
            // Sequential decoding reads all four elements in order, so i becomes 15, which is
            // binary 1111.
            if (input.decodeSequentially()) {
                fileUploadType = input.decodeIntElement(desc, 0)
                url = input.decodeNullableSerializableElement(
                    desc,
                    1,
                    String.serializer().nullable,
                    null
                )
                val nullableSerializer = CipherApiResponse.serializer().nullable
                cipherResponse =
                    input.decodeNullableSerializableElement(desc, 2, nullableSerializer, null)
                attachmentId =
                    input.decodeNullableSerializableElement(desc, 3, String.serializer().nullable, null)
                i = 15
            } else {
                var z = true
                i = 0
                while (z) {
                    val index = input.decodeElementIndex(desc)
                    // The index loop ends on -1, and any index above 3 throws
                    // UnknownFieldException. Each case sets its own bit value: 1, 2, 4 or 8.
                    when (index) {
                        -1 -> z = false
                        0 -> {
                            fileUploadType = input.decodeIntElement(desc, 0)
                            i = i or 1
                        }

                        1 -> {
                            url = input.decodeNullableSerializableElement(
                                desc,
                                1,
                                String.serializer().nullable,
                                url
                            )
                            i = i or 2
                        }

                        2 -> {
                            // A cipherResponse that is present but null ends up as null just like
                            // an absent one, though only the present one sets bit value 4.
                            cipherResponse = input.decodeNullableSerializableElement(
                                desc,
                                2,
                                CipherApiResponse.serializer().nullable,
                                cipherResponse
                            )
                            i = i or 4
                        }

                        3 -> {
                            val nullableSerializer2 = String.serializer().nullable
                            attachmentId = input.decodeNullableSerializableElement(
                                desc,
                                3,
                                nullableSerializer2,
                                attachmentId
                            )
                            i = i or 8
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(desc)
            // Only bit value 1 is checked here. Because the local already starts at 0, an absent
            // fileUploadType yields 0 either way; for example, input with just url gives i = 2 and
            // fileUploadType 0.
            return AttachmentUploadResponse(
                if ((i and 1) == 0) 0 else fileUploadType,
                url,
                cipherResponse,
                attachmentId
            )
        }
    }
}
