package app.ui.screens

import app.vault2.BillingAddressViewModel

// Passes the id to the view model; the flag is not used.
class OrderValueSetter(
    private val viewModel: BillingAddressViewModel
) : (Long, Boolean) -> Unit {
    /**
     * aux is ignored. Any Long, including zero or negatives, reaches setOrderValue unchanged.
     */
    fun applyLongValue(value: Long, aux: Boolean) {
        viewModel.setOrderValue(value)
    }

    override fun invoke(value: Long, aux: Boolean) {
        applyLongValue(value, aux)
    }
}
