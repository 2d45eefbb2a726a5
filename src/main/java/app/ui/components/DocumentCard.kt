/*
 * Renders one stored identity document as a Material card. The item's encoded payload is decoded
 * into DocumentData, unless the caller supplies a decoded copy. Its document type then picks the
 * container and text colours, the type icon, the fallback subtitle and the masking pattern for the
 * number. Taps go to onClick. Outside selection mode a long press goes to onSelectClick, while in
 * selection mode a checkbox replaces the overflow menu of caller content plus favorite, optional
 * edit and delete entries. Each helper's when lists every DocumentType without an else, so a new
 * type needs a branch in every one of them.
 */
package app.ui.components

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.sync.SyncStatus
import app.ui.icons.DocumentTypeIcon
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.model.CardWalletDataCodec
import raltatix.ru.monica.data.model.DocumentData
import raltatix.ru.monica.data.model.DocumentType

/**
 * Callers that already hold decoded DocumentData pass it as data, which skips parsing here.
 * onLongClick does two jobs: it is the delete action in the menu, and whether it is null decides
 * if the menu appears at all. The card's own long press is wired to onSelectClick instead.
 */
@Composable
fun DocumentCard(
    item: SecureItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    onFavoriteClick: (() -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    selectionMode: Boolean = false,
    selected: Boolean = false,
    onSelectClick: (() -> Unit)? = null,
    data: DocumentData? = null
) {
    // 解析文档数据
    val documentData = data ?: remember(item.itemData) {
        // Parsing is keyed on item.itemData, so it reruns only when the raw payload changes, not
        // on every recomposition. If the codec returns null, an ID_CARD record built from empty
        // strings is substituted so the card still draws.
        CardWalletDataCodec.parseDocumentData(item.itemData)
            ?: DocumentData(DocumentType.ID_CARD, "", "", "", "")
    }

    // Computed once and reused for every text and tint below, so text stays paired with the
    // container colour picked in the Card's colors. Selection overrides both to the primary
    // container pair.
    val contentColor = getDocumentCardContentColor(documentData.documentType, selected = selected)

    Card(
        modifier = if (selectionMode) {
            modifier
                .fillMaxWidth()
                .clickable { onClick() }
        } else {
            // A null onSelectClick leaves the long press without a handler, while taps still reach
            // onClick.
            modifier
                .fillMaxWidth()
                .combinedClickable(onLongClick = onSelectClick, onClick = onClick)
        },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) {
                // Every selected card uses primaryContainer regardless of type. For an ID_CARD
                // this matches its unselected colour, so on those cards the checkbox is what shows
                // the state.
                MaterialTheme.colorScheme.primaryContainer
            } else {
                when (documentData.documentType) {
                    DocumentType.ID_CARD -> MaterialTheme.colorScheme.primaryContainer
                    DocumentType.PASSPORT -> MaterialTheme.colorScheme.secondaryContainer
                    DocumentType.DRIVER_LICENSE -> MaterialTheme.colorScheme.tertiaryContainer
                    DocumentType.SOCIAL_SECURITY -> MaterialTheme.colorScheme.surfaceVariant
                    DocumentType.OTHER -> MaterialTheme.colorScheme.surfaceVariant
                }
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // 文档类型和标题
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title column the leftover width, so the icon row on the
                // right keeps its natural size and long titles wrap instead of pushing it out.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.title,
                        color = contentColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // When the holder name is blank, the subtitle falls back to the localized type
                    // name; for example, a passport with no name shows the passport label.
                    val displayName = documentData.displayFullName()
                    Text(
                        text = if (displayName.isBlank()) getDocumentTypeName(documentData.documentType) else displayName,
                        color = contentColor.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Mivera Sync Indicator
                    if (item.miveraVaultId != null) {
                        // The sync badge is drawn only for items that carry a miveraVaultId. Known
                        // status strings map directly. Any value not listed is derived from
                        // hasPendingChanges: PENDING if there are unsent edits, otherwise SYNCED.
                        val syncStatus = when (item.syncStatus) {
                            "SYNCED" -> SyncStatus.SYNCED
                            "SYNCING" -> SyncStatus.SYNCING
                            "PENDING" -> SyncStatus.PENDING
                            "CONFLICT" -> SyncStatus.CONFLICT
                            "FAILED" -> SyncStatus.FAILED
                            else -> if (item.hasPendingChanges) SyncStatus.PENDING else SyncStatus.SYNCED
                        }
                        SyncStatusIndicatorKt.SyncStatusIcon(syncStatus, Modifier, 16.dp.value, false, currentComposer, 0, 10)
                        Spacer(modifier = Modifier.width(4.dp))
                    }

                    DocumentTypeIcon(
                        documentData.documentType,
                        contentColor.copy(alpha = 0.6f),
                        Modifier.size(24.dp)
                    )

                    // The heart badge is hidden in selection mode, where the checkbox takes the
                    // end of the row.
                    if (!selectionMode && item.isFavorite) {
                        Spacer(modifier = Modifier.width(8.dp))
                        Icon(
                            imageVector = Icons.Default.Favorite,
                            contentDescription = stringResource(ResourceIds.favorite),
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }

                    // 选择模式下显示复选框，否则显示更多操作菜单
                    if (selectionMode) {
                        // The new checked value is ignored and onClick is called, the same
                        // callback as tapping the card. The caller therefore owns the selected
                        // flag, and both paths toggle it the same way.
                        Checkbox(
                            checked = selected,
                            onCheckedChange = { onClick() },
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colorScheme.primary,
                                uncheckedColor = contentColor.copy(alpha = 0.6f),
                                checkmarkColor = MaterialTheme.colorScheme.onPrimary
                            )
                        )
                    } else if (onLongClick != null) {
                        // The menu's expanded flag is remembered per card and starts closed. The
                        // whole menu exists only when onLongClick is non-null, because its delete
                        // entry calls it.
                        var menuExpanded by remember { mutableStateOf(false) }
                        Box {
                            IconButton(onClick = { menuExpanded = true }) {
                                Icon(Icons.Default.MoreVert, contentDescription = null)
                            }
                            DropdownMenu(
                                expanded = menuExpanded,
                                onDismissRequest = { menuExpanded = false }
                            ) {
                                // Caller-supplied items render first, above the built-in favorite,
                                // edit and delete entries.
                                content?.invoke()
                                // The label and icon come from the shared favorite helpers and
                                // reflect the current isFavorite. The menu closes before
                                // onFavoriteClick runs, and a null handler just closes it.
                                DropdownMenuItem(
                                    text = { FavoriteLabelContent(item) },
                                    onClick = {
                                        menuExpanded = false
                                        onFavoriteClick?.invoke()
                                    },
                                    leadingIcon = { FavoriteIconContent(item) }
                                )
                                // The edit entry appears only when a handler is given.
                                if (onEditClick != null) {
                                    DropdownMenuItem(
                                        text = { Text(stringResource(ResourceIds.edit)) },
                                        onClick = {
                                            menuExpanded = false
                                            onEditClick()
                                        }
                                    )
                                }
                                // Delete is routed to onLongClick rather than to a dedicated
                                // delete callback.
                                DropdownMenuItem(
                                    text = { Text(stringResource(ResourceIds.delete)) },
                                    onClick = {
                                        menuExpanded = false
                                        onLongClick()
                                    }
                                )
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // 证件号码
            Text(
                text = stringResource(ResourceIds.documentNumber),
                color = contentColor.copy(alpha = 0.7f),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodySmall
            )
            // The card shows only the masked form of the number; maskDocumentNumber holds the
            // per-type patterns.
            Text(
                text = maskDocumentNumber(documentData.documentNumber, documentData.documentType),
                color = contentColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The name and expiry blocks are each omitted when blank. When both are present,
            // SpaceBetween puts the name on the left and the right-aligned expiry on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // 姓名
                if (documentData.fullName.isNotBlank()) {
                    Column {
                        Text(
                            text = stringResource(ResourceIds.fullName),
                            color = contentColor.copy(alpha = 0.7f),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            text = documentData.fullName,
                            color = contentColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                // 到期日
                if (documentData.expiryDate.isNotBlank()) {
                    Column(horizontalAlignment = Alignment.End) {
                        Text(
                            text = stringResource(ResourceIds.expiryDate),
                            color = contentColor.copy(alpha = 0.7f),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            text = documentData.expiryDate,
                            color = contentColor,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Mirrors the container mapping in DocumentCard with the matching on-colour for each type, so the
 * two whens must change together to keep text readable.
 */
@Composable
private fun getDocumentCardContentColor(documentType: DocumentType, selected: Boolean): Color {
    return when {
        selected -> MaterialTheme.colorScheme.onPrimaryContainer
        else -> when (documentType) {
            DocumentType.ID_CARD -> MaterialTheme.colorScheme.onPrimaryContainer
            DocumentType.PASSPORT -> MaterialTheme.colorScheme.onSecondaryContainer
            DocumentType.DRIVER_LICENSE -> MaterialTheme.colorScheme.onTertiaryContainer
            DocumentType.SOCIAL_SECURITY -> MaterialTheme.colorScheme.onSurfaceVariant
            DocumentType.OTHER -> MaterialTheme.colorScheme.onSurfaceVariant
        }
    }
}

/**
 * Inserts a fixed run of asterisks between the kept ends, so the output does not reflect how many
 * characters were hidden. Blank input, and any number shorter than its type's minimum, becomes
 * "****".
 */
private fun maskDocumentNumber(number: String, type: DocumentType): String {
    if (number.isBlank()) return "****"
    
    return when (type) {
        // Needs at least 8 characters; "ABCD1234EFGH" becomes "ABCD********EFGH", with eight stars
        // whatever the middle length.
        DocumentType.ID_CARD -> {
            // Show first 4 and last 4
            if (number.length >= 8) {
                "${number.take(4)}********${number.takeLast(4)}"
            } else {
                "****"
            }
        }
        // Needs at least 5 characters; "AB12345" becomes "AB*****345".
        DocumentType.PASSPORT -> {
            // Show first 2 and last 3
            if (number.length >= 5) {
                "${number.take(2)}*****${number.takeLast(3)}"
            } else {
                "****"
            }
        }
        // Uses the same 4+4 window as ID_CARD but with four stars; "DL12345678" becomes
        // "DL12****5678".
        DocumentType.DRIVER_LICENSE -> {
            // Show first 4 and last 4
            if (number.length >= 8) {
                "${number.take(4)}****${number.takeLast(4)}"
            } else {
                "****"
            }
        }
        // Needs at least 4 characters; "AB1234" becomes "AB******34".
        DocumentType.SOCIAL_SECURITY -> {
            // Show first 2 and last 2
            if (number.length >= 4) {
                "${number.take(2)}******${number.takeLast(2)}"
            } else {
                "****"
            }
        }
        // Only the tail is kept; "XY98765" becomes "****8765", while a 3-character value such as
        // "X12" falls back to "****".
        DocumentType.OTHER -> {
            // Show last 4
            if (number.length >= 4) {
                "****${number.takeLast(4)}"
            } else {
                "****"
            }
        }
    }
}

/**
 * Gives the localized name for each type, used as the subtitle when the holder name is blank.
 */
@Composable
private fun getDocumentTypeName(type: DocumentType): String {
    return when (type) {
        DocumentType.ID_CARD -> stringResource(ResourceIds.idCard)
        DocumentType.PASSPORT -> stringResource(ResourceIds.passport)
        DocumentType.DRIVER_LICENSE -> stringResource(ResourceIds.driverLicense)
        DocumentType.SOCIAL_SECURITY -> stringResource(ResourceIds.socialSecurity)
        DocumentType.OTHER -> stringResource(ResourceIds.other)
    }
}
