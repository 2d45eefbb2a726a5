/*
 * Builds a modifier that waits briefly each time the field gains focus and then scrolls the field
 * into view.
 */
package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.launch

/**
 * delayMillis defaults to 120 ms between gaining focus and the scroll request.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun rememberBringIntoViewOnFocusModifier(
    delayMillis: Long = 120L
): Modifier {
    // Remembered so that one requester stays attached across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Coroutines launched in this scope are cancelled when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    return Modifier
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged { focusState ->
            if (focusState.isFocused) {
                coroutineScope.launch {
                    FocusBringIntoViewEffect.run(
                        delayMillis = delayMillis,
                        requester = bringIntoViewRequester
                    )
                }
            }
        }
}
