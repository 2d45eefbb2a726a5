package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable

enum class CardType { CREDIT, DEBIT, PREPAID }

/** A bank card's fields, stored as JSON in a SecureItem's itemData. */
@Serializable
data class BankCardData(
    val cardNumber: String = "",
    val cardholderName: String = "",
    val expiryMonth: String = "",
    val expiryYear: String = "",
    val cvv: String = "",
    val bankName: String = "",
    val cardType: CardType = CardType.DEBIT
)
