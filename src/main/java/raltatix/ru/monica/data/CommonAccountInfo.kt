/*
 * Holds the reusable account details (email, phone, username, billing address) and an autofill
 * switch.
 */
package raltatix.ru.monica.data

import raltatix.ru.monica.data.model.BillingAddress
import raltatix.ru.monica.data.model.isEmpty

/**
 * 常用账号信息数据类
 */
data class CommonAccountInfo(
    val email: String = "",
    val phone: String = "",
    val username: String = "",
    val autoFillEnabled: Boolean = false,
    val billingAddress: BillingAddress = BillingAddress()
) {
    /**
     * 是否有任何数据
     */
    fun hasData(): Boolean {
        // The autofill flag is ignored here, so an info object with only autoFillEnabled set still
        // reports no data.
        return email.isNotEmpty() || phone.isNotEmpty() || username.isNotEmpty() ||
            !billingAddress.isEmpty()
    }
}
