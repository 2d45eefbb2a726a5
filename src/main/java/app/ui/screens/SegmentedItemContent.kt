package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.ScanMode

internal class SegmentedItemContent(
    private val mode: ScanMode
) {

    @Composable
    fun renderLabel() {
            // The when is used as a value, so a new ScanMode constant won't compile until it gets
            // a branch here.
            val label = when (mode) {
                ScanMode.SINGLE -> {
                    val text = stringResource(ResourceIds.scanModeSingle)
                    text
                }
                ScanMode.CONTINUOUS -> {
                    val text = stringResource(ResourceIds.scanModeContinuous)
                    text
                }
            }
            Text(label)
    }
}
