/*
 * Lays out one password entry as a horizontal row: a source icon, a column of up to three text
 * lines, and a check mark when the entry is selected. All input arrives through the constructor
 * (the entry, the selection flag and a caller-built subtitle), so the card holds no state of its
 * own and redraws only from what the caller passes. The icon depends on which source id is set,
 * and the middle line appears only when the entry has a username or email.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import raltatix.ru.monica.data.PasswordEntry

class EntryCardContent(private val entry: PasswordEntry, private val isSelected: Boolean, private val subtitle: String) {
    @Composable
    fun cardContent() {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 按条目来源选择图标
            val typeIcon = when {
                // Branches are tried in order and the first non-null id wins, so an entry with
                // both a vault id and a database id shows the cloud icon.
                entry.miveraVaultId != null -> Icons.Default.Cloud
                entry.keepassDatabaseId != null -> Icons.Default.Storage
                entry.appPackageName != null -> Icons.Default.Folder
                else -> Icons.Default.Password
            }
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                typeIcon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (isSelected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.primary
                }
            )

            // Weight 1f gives the text column whatever width the icons leave, so long text is
            // ellipsized instead of pushing the check mark out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // 第一行：标题
                Text(
                    text = entry.title,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // 第二行：副信息，空白项不显示
                val primarySecondary = listOf(entry.username, entry.email)
                    .filter { it.isNotBlank() }
                    .joinToString(" · ")

                if (primarySecondary.isNotBlank()) {
                    Text(
                        text = primarySecondary,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // 第三行：副标题
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // 选中状态指示器
            if (isSelected) {
                // No space is reserved when the entry is unselected, so the text column is wider
                // on unselected cards.
                Icon(
                    Icons.Default.Check,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
