/*
 * Shows a dialog that previews a bitmap, reports its original size and an estimated JPEG size, and
 * lets the user pick a compression quality before confirming. The quality is held in saveable
 * state keyed to the bitmap's generation id. Each change of quality relaunches an effect that
 * calls ImageManager.compress and stores its result as the compressed size, which then feeds the
 * formatted size text. The confirm button passes the chosen quality to onConfirm. While loading is
 * true, both buttons, outside dismissal and the slider are disabled, and a spinner replaces the
 * confirm label.
 */
package app.ui.components

import android.graphics.Bitmap
import android.text.format.Formatter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.media.ImageManager
import app.monica.content.ResourceIds

@Composable
fun ImageImportConfirmDialog(
    imageManager: ImageManager,
    bitmap: Bitmap,
    fileSize: Long?,
    loading: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    val context = LocalContext.current
    // Keyed to the generation id, so a bitmap with a different id starts again at 80.
    // rememberSaveable keeps the chosen value across configuration changes for the same bitmap.
    var quality by rememberSaveable(bitmap.generationId) { mutableIntStateOf(80) }
    // Stays null until the first compress result arrives, so the compressed-size line stays hidden
    // until then. It is not saved, and the effect below recomputes it.
    var compressedSize by remember(bitmap.generationId) { mutableStateOf<Long?>(null) }

    // A null fileSize gives null text, which hides the original-size line.
    val fileSizeText = remember(context, fileSize) {
        fileSize?.let { Formatter.formatShortFileSize(context, it) }
    }
    val compressedSizeText = remember(context, compressedSize) {
        compressedSize?.let { Formatter.formatShortFileSize(context, it) }
    }
    // Width over height is clamped to 0.75..1.8 and is used only to choose the content scale. For
    // example, 4000x1000 gives 4.0 and is stored as 1.8, while 1000x2000 gives 0.5 and is stored
    // as 0.75.
    val aspectRatio = remember(bitmap.width, bitmap.height) {
        (bitmap.width.toFloat() / bitmap.height.toFloat()).coerceIn(0.75f, 1.8f)
    }

    // Recomputes the JPEG size estimate whenever the selected quality changes
    LaunchedEffect(imageManager, bitmap.generationId, quality) {
        // A new quality restarts the effect and cancels the previous coroutine. Dragging the
        // slider can therefore start several compress calls in turn, and each one that finishes
        // overwrites compressedSize.
        compressedSize = imageManager.compress(
            bitmap = bitmap,
            format = Bitmap.CompressFormat.JPEG,
            quality = quality
        )
    }

    // Outside taps and back presses are ignored while loading, so the dialog cannot be closed
    // during an import.
    AlertDialog(
        onDismissRequest = { if (!loading) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { onConfirm(quality) },
                enabled = !loading
            ) {
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp
                    )
                } else {
                    Text(stringResource(ResourceIds.importConfirmLabel))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !loading) {
                Text(stringResource(ResourceIds.importDismissLabel))
            }
        },
        title = { Text(stringResource(ResourceIds.importDialogTitle)) },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    tonalElevation = 2.dp
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 180.dp, max = 260.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                        contentAlignment = Alignment.Center
                    ) {
                        // Ratios above 1.3 are cropped to fill the width of the 180–260dp box, and
                        // lower ratios are fitted. For example, 1.8 crops and 1.0 fits. Because of
                        // the clamp, any image wider than 1.8 also crops.
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = stringResource(ResourceIds.imagePreviewDescription),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(16.dp)),
                            contentScale = if (aspectRatio > 1.3f) ContentScale.Crop else ContentScale.Fit
                        )
                    }
                }

                if (fileSizeText != null) {
                    Text(
                        text = stringResource(ResourceIds.originalSizeFormat, fileSizeText),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                if (compressedSizeText != null) {
                    Text(
                        text = stringResource(ResourceIds.compressedSizeFormat, compressedSizeText),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                Text(
                    text = stringResource(ResourceIds.qualityFormat, quality),
                    style = MaterialTheme.typography.titleMedium
                )

                // With steps = 11 there are 11 stops between the ends, giving 13 positions 5
                // apart: 40, 45, …, 100. The coerceIn keeps the truncated value within the same
                // 40..100 range.
                Slider(
                    value = quality.toFloat(),
                    onValueChange = { value ->
                        quality = value.toInt().coerceIn(40, 100)
                    },
                    enabled = !loading,
                    valueRange = 40f..100f,
                    steps = 11
                )

                Text(
                    text = stringResource(ResourceIds.qualityHint),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    )
}
