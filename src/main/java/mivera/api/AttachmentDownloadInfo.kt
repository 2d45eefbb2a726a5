/*
 * Converts the metadata for one attachment (id, url, file name, size and key) to and from
 * kotlinx.serialization formats through a hand-written serializer. The descriptor lists five
 * optional elements at fixed indexes 0 to 4, and writeSelf, childSerializers and deserialize all
 * address fields by those indexes, so the four must change together. serialize opens a structure,
 * lets writeSelf emit each field that differs from its default (or every field when the format
 * asks for defaults), then closes it. deserialize reads elements in whatever order the decoder
 * gives them, records each one in a bitmask and fills in defaults for the rest.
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

// Mivera metadata response for one attachment.
@Serializable(with = AttachmentDownloadInfo.AttachmentDownloadInfoSerializer::class)
data class AttachmentDownloadInfo(
    @SerialName(value = "id") private val id: String = "",
    @SerialName(value = "url") private val url: String = "",
    @SerialName(value = "fileName") private val fileName: String? = null,
    @SerialName(value = "size") private val size: String? = null,
    @SerialName(value = "key") private val key: String? = null,
) {
    /**
     * This is the only public getter on the class; the other four fields are private and are read
     * here only by the serializer below.
     */
    fun getUrl(): String {
        return this.url
    }

    companion object {
        /**
         * Writes into a structure that is already open, so callers must call beginStructure first
         * and endStructure afterwards, as serialize does. A field is skipped when it equals its
         * constructor default ("" for id and url, null for the rest), unless
         * shouldEncodeElementDefault says the format wants defaults. For example, an instance with
         * only url set writes just element 1 under default settings.
         */
        fun writeSelf(
            self: AttachmentDownloadInfo,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != "") {
                output.encodeStringElement(serialDesc, 0, self.id)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.url != "") {
                output.encodeStringElement(serialDesc, 1, self.url)
            }
            // Nullable fields go through the nullable String serializer, so an explicit null can
            // be written when the format encodes defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.fileName != null) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    2,
                    String.serializer().nullable,
                    self.fileName
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.size != null) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    3,
                    String.serializer().nullable,
                    self.size
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.key != null) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    4,
                    String.serializer().nullable,
                    self.key
                )
            }
        }
    }

    object AttachmentDownloadInfoSerializer : GeneratedSerializer<AttachmentDownloadInfo> {
        /**
         * Built once, with five elements added with isOptional = true so input may omit any of
         * them. pushAnnotation attaches to the element added just before it, so each JsonNames
         * call must stay right after its addElement. The index order set here is the one that
         * writeSelf, childSerializers and deserialize rely on.
         */
        override val descriptor: SerialDescriptor = run {
            val pluginClass =
                PluginGeneratedSerialDescriptor(
                    "com.example.monica.mivera.api.AttachmentDownloadInfo",
                    this,
                    5
                )
            pluginClass.addElement("id", true)
            val jsonNamesAnnotation = JsonNames("id")
            pluginClass.pushAnnotation(jsonNamesAnnotation)
            pluginClass.addElement("url", true)
            val jsonNamesAnnotation1 = JsonNames("url")
            pluginClass.pushAnnotation(jsonNamesAnnotation1)
            pluginClass.addElement("fileName", true)
            val jsonNamesAnnotation2 = JsonNames("fileName")
            pluginClass.pushAnnotation(jsonNamesAnnotation2)
            pluginClass.addElement("size", true)
            val jsonNamesAnnotation3 = JsonNames("size")
            pluginClass.pushAnnotation(jsonNamesAnnotation3)
            pluginClass.addElement("key", true)
            val jsonNamesAnnotation4 = JsonNames("key")
            pluginClass.pushAnnotation(jsonNamesAnnotation4)
            pluginClass
        }

        /**
         * The same descriptor is passed to beginStructure, writeSelf and endStructure so that
         * element indexes line up with the layout above.
         */
        override fun serialize(encoder: Encoder, value: AttachmentDownloadInfo) {
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            AttachmentDownloadInfo.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }

        /**
         * Returns one serializer per element in descriptor index order; the last three are
         * nullable to match the String? fields.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val stringSerializer = String.serializer()
            return arrayOf(
                stringSerializer,
                stringSerializer,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable
            )
        }

        /**
         * Reads into nullable locals and then builds the instance. id and url fall back to "" when
         * their bit in i is clear, while fileName, size and key stay null because their locals
         * start as null.
         */
        override fun deserialize(decoder: Decoder): AttachmentDownloadInfo {
            var id: String? = null
            var url: String? = null
            var fileName: String? = null
            var size: String? = null
            var key: String? = null
            // Each bit of i marks an element that was read; missing ones keep their defaults.
            var i: Int
            val desc = descriptor
            val input: CompositeDecoder = decoder.beginStructure(desc)
            // When the decoder reports sequential decoding, all five elements arrive in index
            // order without index lookups, so every bit is set at once: 31 is binary 11111, one
            // bit per element.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(desc, 0)
                url = input.decodeStringElement(desc, 1)
                val stringSerializer = String.serializer()
                fileName =
                    input.decodeNullableSerializableElement(desc, 2, stringSerializer.nullable, null)
                size =
                    input.decodeNullableSerializableElement(desc, 3, stringSerializer.nullable, null)
                key =
                    input.decodeNullableSerializableElement(desc, 4, stringSerializer.nullable, null)
                i = 31
            } else {
                var z = true
                i = 0
                // Otherwise, loop over element indexes as the decoder reports them until it
                // returns -1 for the end of the structure. Any index outside 0 to 4 throws
                // UnknownFieldException.
                while (z) {
                    val index = input.decodeElementIndex(desc)
                    when (index) {
                        -1 -> z = false
                        0 -> {
                            id = input.decodeStringElement(desc, 0)
                            // Bit value 1 records id. For example, input carrying only url and key
                            // leaves i = 2 or 16 = 18, so id becomes "" when the instance is
                            // built.
                            i = i or 1
                        }

                        1 -> {
                            url = input.decodeStringElement(desc, 1)
                            i = i or 2
                        }

                        2 -> {
                            fileName =
                                input.decodeNullableSerializableElement(
                                    desc,
                                    2,
                                    String.serializer().nullable,
                                    fileName
                                )
                            i = i or 4
                        }

                        3 -> {
                            size = input.decodeNullableSerializableElement(
                                desc,
                                3,
                                String.serializer().nullable,
                                size
                            )
                            i = i or 8
                        }

                        4 -> {
                            key =
                                input.decodeNullableSerializableElement(
                                    desc,
                                    4,
                                    String.serializer().nullable,
                                    key
                                )
                            i = i or 16
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // endStructure pairs with the beginStructure above and runs even when some elements
            // were never seen.
            input.endStructure(desc)
            // The !! on id or url is reached only when the matching bit is set, and a bit is set
            // only right after its local was assigned a decoded string.
            return AttachmentDownloadInfo(
                if ((i and 1) == 0) "" else id!!,
                if ((i and 2) == 0) "" else url!!,
                fileName,
                size,
                key
            )
        }
    }
}
