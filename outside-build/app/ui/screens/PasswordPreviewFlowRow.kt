/*
 * Fills a flow row with one chip per label, then optional chips for the duplicate count and the
 * custom-field count.
 */
package app.ui.screens

import n0.a1_2
import raltatix.ru.monica.data.dedup.PasswordDuplicateGroup

class PasswordPreviewFlowRow(
    private val d: PasswordDuplicateGroup
) {
    @androidx.compose.runtime.Composable
    fun androidx.compose.foundation.layout.FlowRowScope.flowContent() {
        // Chips are informational only; their click actions do nothing
        d.labels.forEach { password ->
            a1_2.z({}, { ResolvedPasswordValueLambda(password).renderPasswordValue() })
        }

        // The count chip shows only from two duplicates up, so a size of 1 shows nothing.
        if (d.duplicates.size > 1) {
            a1_2.z({}, { PasswordDuplicateCountText(d).content() })
        }

        // Skipped when the list is empty, so a count of 0 never shows.
        if (d.customFields.isNotEmpty()) {
            a1_2.z({}, { PasswordCustomFieldCountText(d).content() })
        }
    }
}
