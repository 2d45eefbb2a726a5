/*
 * Builds a compact preview of a note from its Markdown source. The text comes from
 * NotesMarkdownEngine.stripMarkdown and is cut to maxLines with an ellipsis. Image references are
 * pulled from the raw source separately and kept only if imageCache already holds a bitmap for
 * them, then shown as up to three thumbnails. Nothing is loaded here, so an image not yet in the
 * cache simply doesn't appear.
 */
package app.ui.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import markdown.NotesMarkdownEngine

/**
 * A short rendering of a note's Markdown: its text without markup, then (with [showImages]) the
 * images it references that [imageCache] already holds. A tap on an image goes to [onImageClick],
 * elsewhere to [onClick].
 */
@Composable
fun MarkdownPreview(
    content: String,
    imageCache: Map<String, Bitmap>,
    onImageClick: (String) -> Unit,
    onClick: () -> Unit,
    showImages: Boolean,
    maxLines: Int,
    modifier: Modifier = Modifier,
) {
    val text = NotesMarkdownEngine.stripMarkdown(content)
    // Captures the target inside each ![alt](target). For "![a](x) ![b](y) ![c](x)" with x and y
    // cached, the list is [x, y]: duplicates are dropped, first-seen order is kept, and uncached
    // targets are filtered out.
    val images = Regex("!\\[[^\\]]*]\\(([^)]*)\\)").findAll(content).map { it.groupValues[1] }
        .filter { it in imageCache }.distinct().toList()
    // The whole column reports taps to onClick. Each thumbnail has its own clickable, so a tap on
    // an image goes to onImageClick instead.
    Column(modifier.clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (text.isNotEmpty()) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // An empty text still allows the image row, and empty images allow just the text. When
        // both are empty, the column is blank but still clickable.
        if (showImages && images.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Only the first three images are drawn. getValue cannot miss here because the
                // list was already filtered against imageCache.
                images.take(3).forEach { id ->
                    Image(
                        bitmap = imageCache.getValue(id).asImageBitmap(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).clickable { onImageClick(id) },
                    )
                }
            }
        }
    }
}
