/*
 * Maps every Date in this file's serializers to DateAsMillisSerializer through the file-wide
 * UseSerializers. The opt-in allows the experimental @Serializer(forClass) objects below, each a
 * serializer the plugin generates for a data class from outside that class.
 */
@file:UseSerializers(DateAsMillisSerializer::class)
@file:OptIn(ExperimentalSerializationApi::class)

package database

import java.util.Date
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UseSerializers
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import raltatix.ru.monica.attachments.model.Attachment
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.PasswordHistoryEntry
import raltatix.ru.monica.data.SecureItem

/** Rows as a ZIP backup stores them: every column, dates as epoch milliseconds. */
internal object DateAsMillisSerializer : KSerializer<Date> {
    /**
     * A LONG descriptor, so a Date is written as a bare number: Date(1500) round-trips as 1500, at
     * millisecond precision.
     */
    override val descriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG)
    override fun serialize(encoder: Encoder, value: Date) = encoder.encodeLong(value.time)
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong())
}

/**
 * The plugin builds this object from PasswordEntry's properties; the next four objects do the same
 * for their own classes.
 */
@Serializer(forClass = PasswordEntry::class)
internal object PasswordEntrySerializer

@Serializer(forClass = SecureItem::class)
internal object SecureItemSerializer

@Serializer(forClass = PasskeyEntry::class)
internal object PasskeyEntrySerializer

@Serializer(forClass = PasswordHistoryEntry::class)
internal object PasswordHistoryEntrySerializer

@Serializer(forClass = Attachment::class)
internal object AttachmentSerializer
