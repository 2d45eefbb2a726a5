/*
 * Converts identity records between their serialized API form and a data class of eighteen
 * nullable strings, using a hand-written kotlinx.serialization serializer. The descriptor sets
 * each field's serial name, alternative JSON names and element index from 0 to 17. serialize
 * passes the writing to the writeSelf extension, and deserialize reads elements back by the same
 * indices into locals before building the class. The descriptor, both decoding branches,
 * childSerializers and writeSelf all rely on one shared index order, so adding, removing or
 * reordering a field means editing all four together. Decoding requires no field, and any field
 * that is absent becomes null.
 */
package mivera.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonNames

/**
 * The with argument binds this class to the nested serializer below. Json.encodeToString and
 * Json.decodeFromString on this type therefore go through IdentityApiDataSerializer instead of a
 * plugin-generated one.
 */
@Serializable(with = CipherIdentityApiData.IdentityApiDataSerializer::class)
data class CipherIdentityApiData(
    val title: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val address1: String?,
    val address2: String?,
    val address3: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val company: String?,
    val email: String?,
    val phone: String?,
    val ssn: String?,
    val username: String?,
    val passportNumber: String?,
    val licenseNumber: String?,
) {
    /**
     * Left empty so that writeSelf can be declared as an extension on it and called as
     * CipherIdentityApiData.writeSelf from serialize.
     */
    companion object {
    }

    /**
     * Opting in is needed because this object implements GeneratedSerializer, an internal
     * kotlinx.serialization interface, and because it uses JsonNames, which is experimental.
     */
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    object IdentityApiDataSerializer : GeneratedSerializer<CipherIdentityApiData> {
        /**
         * The order of the element calls fixes the index of each field, from title at 0 to
         * licenseNumber at 17. Those indices are the numbers used in deserialize and writeSelf.
         * Every element is marked optional, so a format may leave it out and decoding keeps the
         * null the local starts with.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("raltatix.ru.monica.mivera.api.CipherIdentityApiData") {
            // When writing, the first argument is the key that is produced. When reading, the Json
            // format also matches the names in JsonNames as long as its useAlternativeNames
            // setting is on, which is the default. Example: both {"Title":"Dr"} and {"title":"Dr"}
            // decode to title = "Dr".
            element<String?>("title", isOptional = true, annotations = listOf(JsonNames("Title", "title")))
            element<String?>("firstName", isOptional = true, annotations = listOf(JsonNames("FirstName", "firstName")))
            element<String?>("middleName", isOptional = true, annotations = listOf(JsonNames("MiddleName", "middleName")))
            element<String?>("lastName", isOptional = true, annotations = listOf(JsonNames("LastName", "lastName")))
            // 地址字段以首字母大写的名称序列化，同时兼容小写名称
            element<String?>("Address1", isOptional = true, annotations = listOf(JsonNames("address1")))
            element<String?>("Address2", isOptional = true, annotations = listOf(JsonNames("address2")))
            element<String?>("Address3", isOptional = true, annotations = listOf(JsonNames("address3")))
            // Unlike the three address elements above, this element and those after it are written
            // under their camelCase name and also read under a capitalised alias.
            element<String?>("city", isOptional = true, annotations = listOf(JsonNames("City", "city")))
            element<String?>("state", isOptional = true, annotations = listOf(JsonNames("State", "state")))
            element<String?>("postalCode", isOptional = true, annotations = listOf(JsonNames("PostalCode", "postalCode")))
            element<String?>("country", isOptional = true, annotations = listOf(JsonNames("Country", "country")))
            element<String?>("company", isOptional = true, annotations = listOf(JsonNames("Company", "company")))
            element<String?>("email", isOptional = true, annotations = listOf(JsonNames("Email", "email")))
            element<String?>("phone", isOptional = true, annotations = listOf(JsonNames("Phone", "phone")))
            element<String?>("ssn", isOptional = true, annotations = listOf(JsonNames("SSN", "ssn")))
            element<String?>("username", isOptional = true, annotations = listOf(JsonNames("Username", "username")))
            element<String?>("passportNumber", isOptional = true, annotations = listOf(JsonNames("PassportNumber", "passportNumber")))
            element<String?>("licenseNumber", isOptional = true, annotations = listOf(JsonNames("LicenseNumber", "licenseNumber")))
        }

        /**
         * encodeStructure opens the object, runs the block and then closes it. writeSelf must
         * therefore only emit elements and never begin or end a structure itself.
         */
        override fun serialize(encoder: Encoder, value: CipherIdentityApiData) = encoder.encodeStructure(descriptor) {
            CipherIdentityApiData.writeSelf(value, this, descriptor)
        }

        /**
         * Each field is read into a nullable local set to null first. A field that the input never
         * supplies is therefore passed to the constructor as null.
         */
        override fun deserialize(decoder: Decoder): CipherIdentityApiData = decoder.decodeStructure(descriptor) {
            var title: String? = null
            var firstName: String? = null
            var middleName: String? = null
            var lastName: String? = null
            var address1: String? = null
            var address2: String? = null
            var address3: String? = null
            var city: String? = null
            var state: String? = null
            var postalCode: String? = null
            var country: String? = null
            var company: String? = null
            var email: String? = null
            var phone: String? = null
            var ssn: String? = null
            var username: String? = null
            var passportNumber: String? = null
            var licenseNumber: String? = null

            // A format returns true here only when it promises to deliver every element in
            // descriptor order. For such a format, all eighteen are read straight through by
            // index, without asking which element comes next.
            if (decodeSequentially()) {
                title = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                firstName = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
                middleName = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
                lastName = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
                address1 = decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable)
                address2 = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable)
                address3 = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable)
                city = decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable)
                state = decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable)
                postalCode = decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable)
                country = decodeNullableSerializableElement(descriptor, 10, String.serializer().nullable)
                company = decodeNullableSerializableElement(descriptor, 11, String.serializer().nullable)
                email = decodeNullableSerializableElement(descriptor, 12, String.serializer().nullable)
                phone = decodeNullableSerializableElement(descriptor, 13, String.serializer().nullable)
                ssn = decodeNullableSerializableElement(descriptor, 14, String.serializer().nullable)
                username = decodeNullableSerializableElement(descriptor, 15, String.serializer().nullable)
                passportNumber = decodeNullableSerializableElement(descriptor, 16, String.serializer().nullable)
                licenseNumber = decodeNullableSerializableElement(descriptor, 17, String.serializer().nullable)
            } else {
                // This branch is used for formats such as Json that may give fields in any order
                // or leave some out. decodeElementIndex returns the index of the next field that
                // is present, and the loop stops at DECODE_DONE.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // The current value is passed as the previous value. For a plain string
                        // the decoder still returns the newly read one, so if a key appears twice,
                        // for example under both "Title" and "title", the later value wins.
                        0 -> title = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, title)
                        1 -> firstName = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, firstName)
                        2 -> middleName = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, middleName)
                        3 -> lastName = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, lastName)
                        4 -> address1 = decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, address1)
                        5 -> address2 = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, address2)
                        6 -> address3 = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, address3)
                        7 -> city = decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, city)
                        8 -> state = decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, state)
                        9 -> postalCode = decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, postalCode)
                        10 -> country = decodeNullableSerializableElement(descriptor, 10, String.serializer().nullable, country)
                        11 -> company = decodeNullableSerializableElement(descriptor, 11, String.serializer().nullable, company)
                        12 -> email = decodeNullableSerializableElement(descriptor, 12, String.serializer().nullable, email)
                        13 -> phone = decodeNullableSerializableElement(descriptor, 13, String.serializer().nullable, phone)
                        14 -> ssn = decodeNullableSerializableElement(descriptor, 14, String.serializer().nullable, ssn)
                        15 -> username = decodeNullableSerializableElement(descriptor, 15, String.serializer().nullable, username)
                        16 -> passportNumber = decodeNullableSerializableElement(descriptor, 16, String.serializer().nullable, passportNumber)
                        // Any index other than DECODE_DONE or 0 to 17 falls through to
                        // UnknownFieldException. With Json, unknown keys are normally handled by
                        // the format before an index is ever returned here.
                        17 -> licenseNumber = decodeNullableSerializableElement(descriptor, 17, String.serializer().nullable, licenseNumber)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // Every value is passed through as read, with no check that a field is present or
            // non-empty. A record whose fields are all null is valid.
            CipherIdentityApiData(
                title = title,
                firstName = firstName,
                middleName = middleName,
                lastName = lastName,
                address1 = address1,
                address2 = address2,
                address3 = address3,
                city = city,
                state = state,
                postalCode = postalCode,
                country = country,
                company = company,
                email = email,
                phone = phone,
                ssn = ssn,
                username = username,
                passportNumber = passportNumber,
                licenseNumber = licenseNumber,
            )
        }

        /**
         * Holds one serializer per descriptor element in the same order, all of them nullable
         * String. Its length must stay at eighteen and match the descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }
}

/**
 * Writes the fields in index order into a structure that serialize has already opened. Each index
 * given to encodeNullableSerializableElement must match the position of that element in the
 * descriptor.
 */
@OptIn(ExperimentalSerializationApi::class)
internal fun CipherIdentityApiData.Companion.writeSelf(self: CipherIdentityApiData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    // A field is written when it holds a value, or when the encoder asks for optional elements to
    // be written anyway. For Json this depends on its encodeDefaults setting, which is off by
    // default. Example: with title null, firstName "Ann" and default settings, the output is
    // {"firstName":"Ann"}. With encodeDefaults on, it also includes "title":null.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.title != null) {
        output.encodeNullableSerializableElement(serialDesc, 0, String.serializer().nullable, self.title)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.firstName != null) {
        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer().nullable, self.firstName)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 2) || self.middleName != null) {
        output.encodeNullableSerializableElement(serialDesc, 2, String.serializer().nullable, self.middleName)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 3) || self.lastName != null) {
        output.encodeNullableSerializableElement(serialDesc, 3, String.serializer().nullable, self.lastName)
    }
    // Because of the descriptor name at index 4, this value is written under the key Address1 and
    // not address1.
    if (output.shouldEncodeElementDefault(serialDesc, 4) || self.address1 != null) {
        output.encodeNullableSerializableElement(serialDesc, 4, String.serializer().nullable, self.address1)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 5) || self.address2 != null) {
        output.encodeNullableSerializableElement(serialDesc, 5, String.serializer().nullable, self.address2)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 6) || self.address3 != null) {
        output.encodeNullableSerializableElement(serialDesc, 6, String.serializer().nullable, self.address3)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 7) || self.city != null) {
        output.encodeNullableSerializableElement(serialDesc, 7, String.serializer().nullable, self.city)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 8) || self.state != null) {
        output.encodeNullableSerializableElement(serialDesc, 8, String.serializer().nullable, self.state)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 9) || self.postalCode != null) {
        output.encodeNullableSerializableElement(serialDesc, 9, String.serializer().nullable, self.postalCode)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 10) || self.country != null) {
        output.encodeNullableSerializableElement(serialDesc, 10, String.serializer().nullable, self.country)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 11) || self.company != null) {
        output.encodeNullableSerializableElement(serialDesc, 11, String.serializer().nullable, self.company)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 12) || self.email != null) {
        output.encodeNullableSerializableElement(serialDesc, 12, String.serializer().nullable, self.email)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 13) || self.phone != null) {
        output.encodeNullableSerializableElement(serialDesc, 13, String.serializer().nullable, self.phone)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 14) || self.ssn != null) {
        output.encodeNullableSerializableElement(serialDesc, 14, String.serializer().nullable, self.ssn)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 15) || self.username != null) {
        output.encodeNullableSerializableElement(serialDesc, 15, String.serializer().nullable, self.username)
    }
    if (output.shouldEncodeElementDefault(serialDesc, 16) || self.passportNumber != null) {
        output.encodeNullableSerializableElement(serialDesc, 16, String.serializer().nullable, self.passportNumber)
    }
    // licenseNumber is the last element at index 17. A field added after it needs index 18 here,
    // in the descriptor, in both deserialize branches and in childSerializers.
    if (output.shouldEncodeElementDefault(serialDesc, 17) || self.licenseNumber != null) {
        output.encodeNullableSerializableElement(serialDesc, 17, String.serializer().nullable, self.licenseNumber)
    }
}
