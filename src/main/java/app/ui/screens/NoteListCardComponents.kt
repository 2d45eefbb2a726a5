/*
 * Renders one note as a selectable card in a note list and converts a stored SecureItem into the
 * NoteListItem that the card reads. ExpressiveNoteCard gets a NoteListItem and two flags, chooses
 * colors by selection, and lays out a header, a preview, up to two tags and a footer with the date
 * and status icons. When showPreviewImages is on, a LaunchedEffect fills a per-note bitmap map off
 * the main thread, and MarkdownPreview redraws as entries arrive. toNoteUiModel runs
 * NotesMarkdownEngine over the item and turns its sync status string into a SyncStatus.
 */
package app.ui.screens

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.R
import app.media.NoteImageLoader
import app.ui.components.MarkdownPreview
import app.ui.components.SyncStatusIndicator
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Smartphone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import markdown.NotesMarkdownEngine
import notes.NoteListItem
import app.sync.SyncStatus
import raltatix.ru.monica.data.SecureItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Clicks and long clicks go to the caller's callbacks, so the caller owns selection state; the
 * card only reflects isSelected through container color, elevation, border and the icon backdrop.
 */
@Composable
fun ExpressiveNoteCard(
    note: NoteListItem,
    isSelected: Boolean,
    showPreviewImages: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on context so the loader is built once per context rather than on every recomposition.
    val imageLoader = remember(context) { NoteImageLoader(context) }
    // Keyed on note.id, so when this slot shows a different note it starts with an empty map and
    // bitmaps from the previous note are not shown.
    val imageCache = remember(note.id) { mutableStateMapOf<String, Bitmap>() }
    
    // Recomputed only when one of these inputs changes. In markdown mode the preview is rebuilt
    // from the trimmed full content and the image ids; in every other case it falls back to the
    // precomputed plain previewText.
    val previewContent = remember(
        note.content,
        note.imageIds,
        note.isMarkdown,
        note.previewText,
        showPreviewImages
    ) {
        if (showPreviewImages && note.isMarkdown) {
            val trimmedContent = note.content.trim()
            NotesMarkdownEngine.buildPreviewMarkdown(trimmedContent, note.imageIds)
        } else {
            note.previewText
        }
    }

    val colors = MaterialTheme.colorScheme

    // Loads up to three preview images off the main thread
    LaunchedEffect(note.id, note.imageIds, showPreviewImages) {
        // Turning previews off empties the map and skips loading, so the effect holds no bitmaps
        // while previews are hidden.
        if (!showPreviewImages) {
            imageCache.clear()
            return@LaunchedEffect
        }

        // Only the first three image ids are loaded, and ids already in the map are skipped.
        // Because the map is a Compose state map, each stored bitmap triggers a recomposition of
        // MarkdownPreview.
        note.imageIds.take(3).forEach { imageId ->
            if (!imageCache.containsKey(imageId)) {
                // Decoding runs on the IO dispatcher. If note.id, imageIds or the flag changes,
                // the effect is cancelled and started again with the new keys.
                val bitmap = withContext(Dispatchers.IO) {
                    imageLoader.loadBitmap(imageId, 512)
                }
                // A null result is not stored, so that id is tried again the next time the effect
                // runs.
                if (bitmap != null) {
                    imageCache[imageId] = bitmap
                }
            }
        }
    }
    
    // Selected cards use the primary container palette; metaTextColor below dims that palette's
    // text to 70% alpha for the preview and the date.
    val cardColor = if (isSelected) {
        colors.primaryContainer
    } else {
        colors.surfaceContainerHigh
    }
    
    val textColor = if (isSelected) colors.onPrimaryContainer else colors.onSurface

    val metaTextColor = if (isSelected) colors.onPrimaryContainer.copy(alpha = 0.7f) else colors.onSurfaceVariant

    // Selection also raises the elevation from 1dp to 4dp and adds a 2dp primary-colored border;
    // unselected cards have no border.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick
            ),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = cardColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = (if (isSelected) 4 else 1).dp
        ),
        border = if (isSelected) BorderStroke(2.dp, colors.primary) else null
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // Header with icon, title and optional badge
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 36dp circular backdrop whose primary tint doubles from 0.1 to 0.2 alpha when
                // the card is selected.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(
                            if (isSelected) {
                                colors.primary.copy(alpha = 0.2f)
                            } else {
                                colors.primary.copy(alpha = 0.1f)
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Description,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colors.primary
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // An empty title shows the untitled_note string. The title may wrap to two lines
                // only in image preview mode; otherwise it is cut with an ellipsis after one line.
                Text(
                    text = note.title.ifEmpty { stringResource(R.string.untitled_note) },
                    modifier = Modifier.weight(1f),
                    color = textColor,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (showPreviewImages) 2 else 1,
                    style = MaterialTheme.typography.titleMedium
                )
                
                // The attachment badge appears only when hasAttachment is true; its colors switch
                // to the primary palette when the card is selected.
                if (note.hasAttachment) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        color = if (isSelected) colors.primary.copy(alpha = 0.2f) else colors.secondaryContainer
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Default.Image,
                                contentDescription = stringResource(R.string.attachment),
                                modifier = Modifier.size(12.dp),
                                tint = if (isSelected) colors.onPrimaryContainer else colors.onSecondaryContainer
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.local_attachment),
                                color = if (isSelected) colors.onPrimaryContainer else colors.onSecondaryContainer,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }
            
            // Content preview
            val content = note.previewText
            // The preview section depends on previewText being non-empty, even in image mode where
            // previewContent is the text that gets drawn.
            if (content.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))
                // Rendered markdown with images, or plain text
                if (showPreviewImages) {
                    // The fixed 120dp height keeps cards with images at the same height whatever
                    // the markdown renders.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp)
                    ) {
                        // Both the positional lambda and the onClick argument forward to the
                        // card's own onClick, so tapping the preview acts like tapping the card.
                        MarkdownPreview(
                            previewContent,
                            imageCache,
                            { onClick() },
                            onClick = onClick,
                            showImages = true,
                            maxLines = 5,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                } else {
                    // Plain mode shows up to three lines of previewText in the dimmed meta color.
                    Text(
                        text = note.previewText,
                        color = metaTextColor,
                        lineHeight = MaterialTheme.typography.bodyMedium.lineHeight,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            
            // Tags (show up to 2)
            val tags = note.tags
            if (tags.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Only the first two tags are shown. The chips are disabled and their onClick
                    // does nothing, so they are for display only.
                    tags.take(2).forEach { tag ->
                        FilterChip(
                            selected = false,
                            onClick = {},
                            label = {
                                Text(
                                    text = "#$tag",
                                    style = MaterialTheme.typography.labelSmall
                                )
                            },
                            enabled = false
                        )
                    }
                }
            }
            
            // Date and status icons
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The date uses the device's default locale, and a new formatter is created on
                // each recomposition.
                Text(
                    text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(note.updatedAt),
                    color = metaTextColor.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelSmall
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sync status
                    val vaultMeta = note.syncStatus
                    // syncStatus is non-null only for items whose miveraVaultId is set (see
                    // toNoteUiModel), so other notes show no indicator.
                    if (vaultMeta != null) {
                        SyncStatusIndicator(vaultMeta, iconSize = 14.dp)
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    if (note.hasAttachment) {
                        Icon(
                            imageVector = Icons.Default.Image,
                            contentDescription = stringResource(R.string.attachment),
                            modifier = Modifier.size(14.dp),
                            tint = colors.secondary
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    // This phone icon is shown on every card, whatever the note's state.
                    Icon(
                        imageVector = Icons.Default.Smartphone,
                        contentDescription = stringResource(R.string.button_view),
                        modifier = Modifier.size(14.dp),
                        tint = colors.primary.copy(alpha = 0.6f)
                    )
                }
            }
        }
    }
}

/**
 * Builds the list model by passing arguments by position, so their order must match NoteListItem's
 * constructor. Tags come from the note text followed by tags taken from imagePaths; distinct()
 * removes duplicates and keeps the first occurrence, so a tag present in both appears once, in its
 * text position.
 */
fun SecureItem.toNoteUiModel(): NoteListItem {
    val content = NotesMarkdownEngine.parse(this)
    val miveraVaultId = this.miveraVaultId
    // Items without a miveraVaultId get a null status, which hides the card's sync indicator.
    val vaultSyncStatus = if (miveraVaultId != null) {
        // Only these five exact strings are recognized. Anything else, such as a null status or a
        // lowercase "synced", falls back to miveraLocalModified: true gives PENDING and false
        // gives SYNCED.
        when (this.syncStatus) {
            "SYNCED" -> SyncStatus.SYNCED
            "PENDING" -> SyncStatus.PENDING
            "CONFLICT" -> SyncStatus.CONFLICT
            "FAILED" -> SyncStatus.FAILED
            "SYNCING" -> SyncStatus.SYNCING
            else -> if (this.miveraLocalModified) SyncStatus.PENDING else SyncStatus.SYNCED
        }
    } else {
        null
    }

    // The preview text is built from the parsed text and its markdown flavor, and the image ids
    // come from imagePaths, the same ids the card later loads as bitmaps.
    return NoteListItem(
        this.id,
        this.title,
        content.text,
        content.markdownFlavor,
        NotesMarkdownEngine.extractTags(content.text)
            .plus(NotesMarkdownEngine.extractImageTags(this.imagePaths)).distinct(),
        NotesMarkdownEngine.buildPreviewText(content.text, content.markdownFlavor),
        content.isMarkdown,
        this.updatedAt,
        NotesMarkdownEngine.extractImageIds(this.imagePaths),
        vaultSyncStatus
    )
}
