package raltatix.ru.monica.data.model

import kotlinx.serialization.json.Json

/** Reads and writes the JSON that bank cards, documents and billing addresses keep in itemData. */
object CardWalletDataCodec {
    private val json = Json { ignoreUnknownKeys = true }

    fun parseBankCardData(itemData: String): BankCardData? =
        runCatching { json.decodeFromString(BankCardData.serializer(), itemData) }.getOrNull()

    fun parseDocumentData(itemData: String): DocumentData? =
        runCatching { json.decodeFromString(DocumentData.serializer(), itemData) }.getOrNull()

    fun parseBillingAddressData(itemData: String): BillingAddressData? =
        runCatching { json.decodeFromString(BillingAddressData.serializer(), itemData) }.getOrNull()

    fun encodeBankCardData(data: BankCardData): String = json.encodeToString(BankCardData.serializer(), data)

    fun encodeDocumentData(data: DocumentData): String = json.encodeToString(DocumentData.serializer(), data)

    fun encodeBillingAddressData(data: BillingAddressData): String =
        json.encodeToString(BillingAddressData.serializer(), data)
}
