package app.ui.screens

import app.vault2.BankCardViewModel

// Passes the id to the view model; the flag is not used.
class CounterValueSetter(
    private val viewModel: BankCardViewModel
) : (Long, Boolean) -> Unit {
    /**
     * aux is ignored. Any Long, including zero or negatives, reaches setCounterValue unchanged.
     */
    fun applyLongValue(value: Long, aux: Boolean) {
        viewModel.setCounterValue(value)
    }

    override fun invoke(value: Long, aux: Boolean) {
        applyLongValue(value, aux)
    }
}
