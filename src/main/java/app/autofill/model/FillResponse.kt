package app.autofill.model

import android.os.Bundle
import android.widget.inline.InlinePresentationSpec

/**
 * The datasets for one fill request, before they become an Android FillResponse.
 */
internal data class FillResponse(
    val filledItems: List<FilledPartition>,
    val requestExtras: Bundle?,
    val fields: AutofillEntries,
    val query: String?,
    val headerPresentationSpec: InlinePresentationSpec?,
    val unlockRequired: Boolean,
)
