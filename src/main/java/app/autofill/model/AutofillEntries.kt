package app.autofill.model

/**
 * The fields of a request: [Direct] holds credential fields only, [Filtered] every recognised
 * field, of which only the credentials are filled.
 */
internal sealed class AutofillEntries {
    internal data class Direct(val entries: List<AutofillEntry.Credential>) : AutofillEntries()
    internal data class Filtered(val entries: List<AutofillEntry>) : AutofillEntries()
}
