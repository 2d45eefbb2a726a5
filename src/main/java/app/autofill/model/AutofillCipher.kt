package app.autofill.model

/**
 * What a dataset fills in, taken from one stored entry.
 */
internal sealed class AutofillCipher {
    abstract val id: String
    abstract val title: String

    internal data class Entry(
        override val id: String,
        override val title: String,
        val username: String?,
        val password: String?,
        val totp: String?,
        val username_: String?,
        val url: String?,
    ) : AutofillCipher()
}
