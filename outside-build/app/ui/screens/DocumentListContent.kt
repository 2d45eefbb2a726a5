/*
 * Shows the caller's list of strings through RenderList at full width and writes each changed list
 * it reports back into the shared MutableState.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.components.RenderList

@Composable
internal fun DocumentListContent(
    targets: MutableState<List<String>>,
) {
    RenderList(
        items = targets.value,
        onValueChange = { value -> targets.value = value },
        modifier = Modifier.fillMaxWidth(),
    )
}
