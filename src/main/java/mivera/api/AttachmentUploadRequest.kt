/*
 * Carries the key, file name and file size for an attachment upload, and converts them to and from
 * serialization formats through a hand-written serializer. All three fields are required String
 * values: writeSelf writes every one of them, and the descriptor marks each element as not
 * optional. deserialize records each element it reads as a bit in a mask and throws a
 * missing-field error when any of the three bits is clear, so an instance is never built from
 * partial input.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package mivera.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonNames

/**
 * fileSize is held as a String, not a number, and is written as a string element.
 */
@Serializable(with = AttachmentUploadRequest.AttachmentUploadRequestSerializer::class)
data class AttachmentUploadRequest(
    @SerialName(value = "key") private val key: String,
    @SerialName(value = "fileName") private val fileName: String,
    @SerialName(value = "fileSize") private val fileSize: String,
) {
    companion object {
        /**
         * No element is skipped here, because the fields have no defaults to compare against;
         * indexes 0, 1 and 2 are always written, in that order.
         */
        fun writeSelf(
            self: AttachmentUploadRequest,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            output.encodeStringElement(serialDesc, 0, self.key)
            output.encodeStringElement(serialDesc, 1, self.fileName)
            output.encodeStringElement(serialDesc, 2, self.fileSize)
        }
    }

    object AttachmentUploadRequestSerializer : GeneratedSerializer<AttachmentUploadRequest> {
        /**
         * Each element is added with isOptional = false. That flag, together with the mask check
         * after decoding, is what makes a missing key fail. Each pushAnnotation attaches its
         * JsonNames to the element added just before it.
         */
        override val descriptor: SerialDescriptor = run {
            val pluginClass =
                PluginGeneratedSerialDescriptor(
                    "com.example.monica.mivera.api.AttachmentUploadRequest",
                    this,
                    3
                )
            pluginClass.addElement("key", false)
            val jsonNamesAnnotation = JsonNames("key")
            pluginClass.pushAnnotation(jsonNamesAnnotation)
            pluginClass.addElement("fileName", false)
            val jsonNamesAnnotation1 = JsonNames("fileName")
            pluginClass.pushAnnotation(jsonNamesAnnotation1)
            pluginClass.addElement("fileSize", false)
            val jsonNamesAnnotation2 = JsonNames("fileSize")
            pluginClass.pushAnnotation(jsonNamesAnnotation2)
            pluginClass
        }

        override fun serialize(encoder: Encoder, value: AttachmentUploadRequest) {
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            AttachmentUploadRequest.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        /**
         * Supplies one String serializer per element, in index order.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerializer = String.serializer()
            return arrayOf(
                stringSerializer,
                stringSerializer,
                stringSerializer
            )
        }

        override fun deserialize(decoder: Decoder): AttachmentUploadRequest {
            var key: String? = null
            var fileName: String? = null
            var fileSize: String? = null
            // Each bit of i marks an element that was read; all three are required.
            var i: Int
            val desc = descriptor
            val input: CompositeDecoder = decoder.beginStructure(desc)
            // Sequential decoding reads all three elements in order, so i is set straight to 7,
            // which is binary 111.
            if (input.decodeSequentially()) {
                key = input.decodeStringElement(desc, 0)
                fileName = input.decodeStringElement(desc, 1)
                fileSize = input.decodeStringElement(desc, 2)
                i = 7
            } else {
                var z = true
                i = 0
                while (z) {
                    val decodeElementIndex = input.decodeElementIndex(desc)
                    // Elements arrive in any order until -1 is returned. A repeated key overwrites
                    // the earlier value and sets the same bit again.
                    when (decodeElementIndex) {
                        -1 -> z = false
                        0 -> {
                            key = input.decodeStringElement(desc, 0)
                            i = i or 1
                        }

                        1 -> {
                            fileName = input.decodeStringElement(desc, 1)
                            i = i or 2
                        }

                        2 -> {
                            fileSize = input.decodeStringElement(desc, 2)
                            i = i or 4
                        }

                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            input.endStructure(desc)
            // Worked case: input with key and fileSize but no fileName gives i = 1 or 4 = 5. Since
            // 5 and 7 = 5, which is not 7, throwMissingFieldException reports the element for bit
            // value 2, which is fileName.
            if (7 != (i and 7)) {
                throwMissingFieldException(i, 7, desc)
            }
            // The !! operators are reached only after the mask check passes, which means all three
            // locals were assigned.
            return AttachmentUploadRequest(
                key!!,
                fileName!!,
                fileSize!!
            )
        }
    }
}
