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
    val email: String = ""
)

fun BillingAddressData.isEmpty(): Boolean =
    listOf(fullName, company, addressLine1, addressLine2, city, stateProvince, zipCode, country, phone, email)
        .all { it.isBlank() }
