/*
 * Lays out explanatory cards and buttons whose contents come from PasskeySettingsSingletons. The
 * screen's only state is the delete-all confirmation flag. Managing passkeys goes through the
 * onManagePasskeys callback, and provider settings through a system intent. Delete-all calls
 * viewModel.deleteAllPasskeys only after the dialog is confirmed. renderFeatureItem draws one
 * icon, title and description row.
 */
package app.ui.screens

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.vault2.PasskeyViewModel
import raltatix.ru.monica.R

/**
 * What passkeys do here and the Android 14 requirement; opens the passkey list, the system's
 * credential provider settings, or deletes every passkey after a confirmation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasskeySettingsScreen(viewModel: PasskeyViewModel, onNavigateBack: () -> Unit, onManagePasskeys: () -> Unit) {
    val context = LocalContext.current
    // The only local state: it shows the delete-all dialog.
    var confirmDeleteAll by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = PasskeySettingsSingletons.topBarTitle,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = PasskeySettingsSingletons.backNavigationIcon) },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The three cards appear in this order, each filling the width.
            Card(Modifier.fillMaxWidth(), content = PasskeySettingsSingletons.passkeyCardContent)
            Card(Modifier.fillMaxWidth(), content = PasskeySettingsSingletons.cardItemsLambda)
            Card(Modifier.fillMaxWidth(), content = PasskeySettingsSingletons.cardTitleLambda)
            OutlinedButton(onClick = onManagePasskeys, Modifier.fillMaxWidth(), content = PasskeySettingsSingletons.firstOutlinedButtonContent)
            // A failed launch is discarded by runCatching, and no message is shown.
            OutlinedButton(
                // Before Android 14 the system has no credential provider settings to open.
                onClick = { runCatching { context.startActivity(Intent(Settings.ACTION_CREDENTIAL_PROVIDER)) } },
                Modifier.fillMaxWidth(),
                content = PasskeySettingsSingletons.secondOutlinedButtonContent,
            )
            // Only opens the confirmation; nothing is deleted here.
            TextButton(onClick = { confirmDeleteAll = true }, Modifier.fillMaxWidth(), content = PasskeySettingsSingletons.textButtonContent)
        }
    }
    // Confirming starts the delete and closes the dialog without waiting for the result.
    if (confirmDeleteAll) {
        AlertDialog(
            onDismissRequest = { confirmDeleteAll = false },
            text = { Text(stringResource(R.string.passkey_delete_all_confirm)) },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteAllPasskeys(); confirmDeleteAll = false }) { Text(stringResource(ResourceIds.delete)) }
            },
            dismissButton = { TextButton(onClick = { confirmDeleteAll = false }) { Text(stringResource(ResourceIds.cancel)) } },
        )
    }
}

/**
 * The icon has no content description, so accessibility services skip it and the title and
 * description carry the meaning.
 */
@Composable
internal fun renderFeatureItem(icon: ImageVector, title: String, description: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Tinted with the primary color and set 16 dp away from the text column.
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
