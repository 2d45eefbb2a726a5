/*
 * Forwards decryption of a stored sensitive value to the view model.
 */
package app.vault2

class DecryptRef(private val viewModel: DocumentViewModel) {
    fun decryptStoredSensitiveValue(value: String) = viewModel.decryptStoredSensitiveValue(value)
}
