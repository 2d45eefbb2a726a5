/*
 * Adapts the view model's stored-value decryption into a plain String-to-String function.
 */
package app.vault2

private class DecryptFunctionReference(
    private val receiver: PasswordViewModel
) : Function1<String, String> {
    public override operator fun invoke(p0: String): String = receiver.decryptStoredSensitiveValue(p0)
}
