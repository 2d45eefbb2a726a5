/*
 * Renders the sensitivity row of a custom-field editor, with a lock icon, a title and a one-line
 * description on the left and a switch on the right. The switch never changes the field itself. It
 * passes a copy with the new isSensitive flag to onChange, and when the flag is switched on it
 * also resets the shared visibility state so the value is hidden again. The row shows whatever
 * field it was built with, so the caller must rebuild it with the updated field for the switch to
 * move.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.CustomFieldData

/**
 * The field is only read here, and every change leaves through onChange.
 */
internal class CustomFieldEditContent(
    private val field: CustomFieldData,
    private val onChange: (CustomFieldData) -> Unit,
    private val visible: MutableState<Boolean>
) {

    @Composable
    fun compose() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text block all the width the switch does not take, so a long
            // title cannot push the switch off the row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A closed lock in the primary colour marks a sensitive field, and an open lock in
                // onSurface marks a plain one. The description is null, which leaves the texts
                // beside the icon to describe the row.
                Icon(
                    imageVector = if (field.isSensitive) {
                        lockIcon(IconStyle.filled())
                    } else {
                        lockOpenIcon(IconStyle.filled())
                    },
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = if (field.isSensitive) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    }
                )
                Column {
                    Text(
                        text = stringResource(ResourceIds.sensitiveFieldTitle),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Text(
                        text = stringResource(ResourceIds.sensitiveFieldDescription),
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Switch(
                checked = field.isSensitive,
                onCheckedChange = { checked ->
                    onChange(field.copy(isSensitive = checked))
                    // Turning sensitivity on hides the value again
                    if (checked) {
                        visible.setValueVisible(false)
                    }
                }
            )
        }
    }
}
