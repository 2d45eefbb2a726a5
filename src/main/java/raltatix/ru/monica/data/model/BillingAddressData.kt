package raltatix.ru.monica.data.model

import kotlinx.serialization.Serializable

/** A billing address's fields, stored as JSON in a SecureItem's itemData. */
@Serializable
data class BillingAddressData(
    val fullName: String = "",
    val company: String = "",
    val addressLine1: String = "",
    val addressLine2: String = "",
    val city: String = "",
    val stateProvince: String = "",
    val zipCode: String = "",
    val country: String = "",
    val phone: String = "",
    val email: String = "",
    val customFields: Map<String, String> = emptyMap()
)

fun BillingAddressData.isEmpty(): Boolean =
    listOf(fullName, company, addressLine1, addressLine2, city, stateProvince, zipCode, country, phone, email)
        .all { it.isBlank() }

/** The billing address kept with the common account info and applied to bank cards: the same fields. */
typealias BillingAddress = BillingAddressData

/** The address as shown on a card: name, company, street lines, "city, state zip" and country, one per line. */
fun BillingAddress.formatForDisplay(): String =
    listOf(
        fullName, company, addressLine1, addressLine2,
        listOf(city, listOf(stateProvince, zipCode).filter { it.isNotBlank() }.joinToString(" "))
            .filter { it.isNotBlank() }.joinToString(", "),
        country
    ).filter { it.isNotBlank() }.joinToString("\n")
