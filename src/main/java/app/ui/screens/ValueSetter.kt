package app.ui.screens

import app.vault2.DocumentViewModel

// Passes the id to the view model; the flag is not used.
class ValueSetter(
    private val viewModel: DocumentViewModel
) : (Long, Boolean) -> Unit {
    /**
     * aux is ignored. Any Long, including zero or negatives, reaches setValue unchanged.
     */
    fun applyLongValue(value: Long, aux: Boolean) {
        viewModel.setValue(value)
    }

    override fun invoke(value: Long, aux: Boolean) {
        applyLongValue(value, aux)
    }
}
