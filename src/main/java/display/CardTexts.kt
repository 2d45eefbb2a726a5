package display

import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.BankCardData
import raltatix.ru.monica.data.model.BillingAddressData
import raltatix.ru.monica.data.model.DocumentData

/**
 * The lines a card wallet entry shows where it is offered for filling: a title, a subtitle and a
 * detail line. Numbers are shown by their last four characters only.
 */
object CardTexts {
    fun bankCardTitle(item: SecureItem, data: BankCardData): String = item.title.ifBlank { data.bankName }

    fun bankCardSubtitle(data: BankCardData): String = lastFour(data.cardNumber.filter { it.isDigit() })

    /** Cardholder and expiry, e.g. "Ann Lee · 04/2027". */
    fun bankCardDetail(data: BankCardData): String {
        val expiry = if (data.expiryMonth.isBlank() && data.expiryYear.isBlank()) "" else "${data.expiryMonth}/${data.expiryYear}"
        return listOf(data.cardholderName, expiry).filter { it.isNotBlank() }.joinToString(" · ")
    }

    fun documentTitle(item: SecureItem, data: DocumentData): String = item.title.ifBlank { data.fullName }

    fun documentSubtitle(data: DocumentData): String = data.displayFullName()

    /** The document number's last four characters and the expiry date. */
    fun documentDetail(data: DocumentData): String =
        listOf(lastFour(data.documentNumber.trim()), data.expiryDate).filter { it.isNotBlank() }.joinToString(" · ")

    fun billingTitle(item: SecureItem, data: BillingAddressData): String = item.title.ifBlank { data.fullName }

    /** Street and city, e.g. "1 Main St, Oslo". */
    fun billingSubtitle(data: BillingAddressData): String =
        listOf(data.addressLine1, data.city).filter { it.isNotBlank() }.joinToString(", ")

    private fun lastFour(number: String): String = if (number.length >= 4) "•••• ${number.takeLast(4)}" else ""
}
