package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import app.vault2.PasskeyViewModel
import raltatix.ru.monica.R

/** The Passkeys tab: every stored passkey, newest use first; a tap opens its detail. */
@Composable
fun PasskeyListScreen(viewModel: PasskeyViewModel, onPasskeyClick: (Long) -> Unit) {
    val passkeys = viewModel.passkeys.collectAsState().value
    if (passkeys.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.passkey_list_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(passkeys, key = { it.id }) { passkey ->
            ListItem(
                headlineContent = { Text(passkey.rpId) },
                supportingContent = { Text(passkey.userName) },
                leadingContent = { Icon(Icons.Default.Key, contentDescription = stringResource(ResourceIds.entryIconDescription)) },
                modifier = Modifier.clickable { onPasskeyClick(passkey.id) },
            )
        }
    }
}
