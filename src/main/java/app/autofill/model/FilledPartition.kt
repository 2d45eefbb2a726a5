/*
 * Groups an AutofillCipher's filled items with an inline presentation spec, which may be null.
 */
package app.autofill.model

import android.widget.inline.InlinePresentationSpec

internal data class FilledPartition(
    val autofillCipher: AutofillCipher,
    val filledItems: List<FilledItem>,
    val inlinePresentationSpec: InlinePresentationSpec?,
)
