package passwordlist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.autofill.ui.XmlNodeFactory
import raltatix.ru.monica.data.PasswordEntry

/**
 * The rows of the autofill picker's list, for a suggested entry and for an entry of the full list:
 * the title, the user name (the picker hands in entries whose user name is readable) and, when
 * expanded, the website. A tap goes to onClick, a long press to onLongClick; a selected row is
 * highlighted.
 */
object PasswordListItem {

    @Composable
    fun suggestedPasswordListItem(
        entry: PasswordEntry,
        isSelected: Boolean,
        isExpanded: Boolean,
        onClick: (PasswordEntry) -> Unit,
        onLongClick: (PasswordEntry) -> Unit,
    ) {
        entryRow(entry, isSelected, isExpanded, onClick, onLongClick)
    }

    /** showPassword is taken for the caller's sake; the picker's rows never show a password. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun passwordListItem(
        entry: PasswordEntry,
        showPassword: Boolean,
        isSelected: Boolean,
        isExpanded: Boolean,
        onClick: (PasswordEntry) -> Unit,
        onLongClick: (PasswordEntry) -> Unit,
    ) {
        entryRow(entry, isSelected, isExpanded, onClick, onLongClick)
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun entryRow(
        entry: PasswordEntry,
        isSelected: Boolean,
        isExpanded: Boolean,
        onClick: (PasswordEntry) -> Unit,
        onLongClick: (PasswordEntry) -> Unit,
    ) {
        ListItem(
            headlineContent = { Text(entry.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
            supportingContent = {
                Text(
                    if (isExpanded && entry.website.isNotBlank()) "${entry.username}\n${entry.website}" else entry.username,
                    maxLines = if (isExpanded) 2 else 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            leadingContent = XmlNodeFactory.lambda27 as @Composable () -> Unit,
            colors = if (isSelected) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer) else ListItemDefaults.colors(),
            modifier = Modifier.combinedClickable(onClick = { onClick(entry) }, onLongClick = { onLongClick(entry) }),
        )
    }
}
