/*
 * Fills a flow row with one chip per label value, plus a copy-count chip when the group holds
 * several duplicates.
 */
package app.ui.screens

import n0.a1_2
import raltatix.ru.monica.data.dedup.MixedDuplicateGroup

class SecureItemPreviewFlowRow(
    private val d: MixedDuplicateGroup
) {
    @androidx.compose.runtime.Composable
    fun androidx.compose.foundation.layout.FlowRowScope.flowContent() {
        // Chips are informational only; their click actions do nothing
        d.labels.forEach { value ->
            a1_2.z({}, { SecureItemValueText(value).content() })
        }
        // A single duplicate gets no count chip; two or more do.
        if (d.duplicates.size > 1) {
            a1_2.z({}, { SecureItemCopyCountText(d).content() })
        }
    }
}
