/*
 * Picks the field label. A single field gets the plain resource text; with two or more, each label
 * gains its 1-based position.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import kotlin.collections.MutableList

internal class ItemNumberLabelContent(private val fields: MutableList<String>, private val index: Int) {
    @Composable
    fun renderLabel() {
        // For example, index 0 in a three-item list reads as the label followed by 1.
        val label = if (fields.size == 1) {
            stringResource(ResourceIds.fieldLabel)
        } else {
            "${stringResource(ResourceIds.fieldLabel)} ${index + 1}"
        }
        Text(text = label)
    }

    @Composable
    fun invoke() {
        renderLabel()
    }
}
