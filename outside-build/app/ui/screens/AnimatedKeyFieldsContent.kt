/*
 * Lays out one vertical form column, with 16dp gaps, of four sections: a preset selector, a card
 * of password and key file name fields, an unlock method selector, and a key file notice with two
 * pick actions. Every value lives in a MutableState owned by the caller, so this composable only
 * reads `.value` for display and writes edits back through callbacks. Both activity launchers are
 * fired only from the notice's callbacks. `enabled` goes only to the notice, and `keyEnabled` goes
 * only into the card.
 */
package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault2.MdbxKeyFileSelection
import raltatix.ru.monica.data.Argon2Preset
import raltatix.ru.monica.data.UnlockMethod

@Composable
internal fun AnimatedKeyFieldsContent(
    enabled: Boolean,
    keyEnabled: Boolean,
    anyMimeLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    defaultNameLauncher: ManagedActivityResultLauncher<String, Uri?>,
    vaultType: MutableState<Argon2Preset>,
    password: MutableState<String>,
    keyFileName: MutableState<String>,
    displayName: MutableState<String>,
    authMode: MutableState<UnlockMethod>,
    syncPolicy: MutableState<MdbxKeyFileSelection?>,
    title: MutableState<String?>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A pick writes straight into `vaultType`, and the recomposition that follows feeds the
        // new value back as `selectedValue`.
        AutofillFilterMenu(
            selectedValue = vaultType.value,
            onSelected = { value -> vaultType.value = value },
        )
        
        // The `surfaceVariant` container sets the password and key file group apart from the
        // selectors around it.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        ) {
            // The state holders themselves are passed down rather than their values, so edits in
            // the card update the caller's state directly.
            KeyFileCardContent(
                keyEnabled = keyEnabled,
                password = password,
                keyFileName = keyFileName,
                displayName = displayName
            )
        }

        // This uses the same read-then-write-back pattern as the preset selector, applied to
        // `authMode`.
        PresetAutofillSelectorList(
            selectedValue = authMode.value,
            onSelected = { value -> authMode.value = value },
        )

        // `syncPolicy` and `title` are only read here, and nothing in this composable assigns
        // them.
        KeyPermissionNotice(
            selection = syncPolicy.value,
            title = title.value,
            enabled = enabled,
            onPickAnyFile = { anyMimeLauncher.launch(arrayOf("*/*")) },
            onPickDefaultFile = { defaultNameLauncher.launch("monica-mdbx.key") },
        )
    }
}
