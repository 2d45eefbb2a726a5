/*
 * Wraps material3's ModalBottomSheet and forwards the dismiss callback, modifier, sheet state,
 * container colour and content unchanged. Every other sheet parameter keeps material3's default.
 */
package raltatix.ru.monica.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's modal bottom sheet: material3's, with the app's defaults. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonicaModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    skipPartiallyExpanded: Boolean = false,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded),
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    content: @Composable ColumnScope.() -> Unit
) {
    // skipPartiallyExpanded reaches the sheet only through the default sheetState. A caller that
    // passes its own sheetState sets that behaviour there, and the flag is then ignored.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        content = content
    )
}
