/*
 * Shows a bank card's title in an outlined text field of full width and fixed 120dp height,
 * wrapping between three and five lines. The field's value comes from passing the shared title
 * state to getTitle, and every edit goes to setTitle with that same state, so the state holder
 * owns the text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.OutlinedTextFieldContent

// Content slot with the multi-line title field of a bank card.
class BankCardTitleFieldLambda(
    private val title: MutableState<String>,
) {
    /**
     * Lets a holder run the slot as instance() inside composition; it only forwards to Content.
     */
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        val titleValue = getTitle(title)
        val titleLabelSlot = ComposableSingletons2.Instance.getTitleLabel()
        val placeholderSlot = ComposableSingletons2.Instance.getTitlePlaceholder()
        val itemContent = ComposableSingletons2.Instance.getTitleItemContent()
        val shape = RoundedCornerShape(12.dp)
        OutlinedTextFieldContent(
            value = titleValue,
            onValueChange = { setTitle(title, it) },
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            labelSlot = titleLabelSlot,
            placeholderSlot = placeholderSlot,
            itemContent = itemContent,
            maxLines = 5,
            minLines = 3,
            shape = shape,
        )
    }
}
