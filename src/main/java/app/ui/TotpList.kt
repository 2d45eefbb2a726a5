package app.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.vault2.TotpViewModel

/** The authenticator pane: one ticking card per TOTP item; a tap on a code copies it. */
@Composable
fun TotpListContent(
    viewModel: TotpViewModel,
    onEdit: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items by viewModel.totpItems.collectAsState()
    LazyColumn(modifier) {
        items(items, key = { it.id }) { item ->
            TotpItemCard(
                item = item,
                onEdit = { onEdit(item.id) },
                onDelete = { viewModel.deleteTotp(item) },
                onToggleFavorite = viewModel::toggleFavorite,
                totpData = viewModel.parseTotpData(item),
            )
        }
    }
}
