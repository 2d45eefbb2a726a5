/*
 * Request data for an autofill fill: the parsed fields, the query, the extras and the
 * inline-suggestion limits.
 */
package app.autofill.model

import android.os.Bundle
import android.widget.inline.InlinePresentationSpec

internal sealed class AutofillRequest {
    /**
     * maxInlineSuggestions caps the inline suggestions.
     */
    internal data class Fill(
        val entries: AutofillEntries,
        val query: String?,
        val extras: Bundle?,
        val inlineSpecs: List<InlinePresentationSpec>?,
        val maxInlineSuggestions: Int,
    ) : AutofillRequest()
}
