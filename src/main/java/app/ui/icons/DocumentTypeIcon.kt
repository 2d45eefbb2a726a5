/*
 * Maps each document type to a fixed Material icon and draws it in the caller's tint.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import raltatix.ru.monica.data.model.DocumentType

/** The icon of a document type, the same one the document editor's type chips show. */
@Composable
fun DocumentTypeIcon(documentType: DocumentType, tint: Color, modifier: Modifier = Modifier) {
    // The icon has no content description, so accessibility services treat it as decorative; the
    // label shown beside it must carry the meaning.
    Icon(
        imageVector = when (documentType) {
            // The when is used as a value, so it must cover every type: adding a DocumentType
            // fails to compile until it gets an icon here.
            DocumentType.ID_CARD -> Icons.Default.Badge
            DocumentType.PASSPORT -> Icons.Default.Flight
            DocumentType.DRIVER_LICENSE -> Icons.Default.DirectionsCar
            DocumentType.SOCIAL_SECURITY -> Icons.Default.Security
            DocumentType.OTHER -> Icons.Default.Description
        },
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )
}
