package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun AnimatedVisibilityScope.KeyFileFieldVisibility(
    anyFilePicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    databaseAlias: MutableState<String>,
    keyFilePicker: ManagedActivityResultLauncher<String, Uri?>
) {
    val alias = getDatabaseAlias(databaseAlias)
    // onValueChange does nothing because the text can't be typed; the shown value changes only
    // when the caller updates databaseAlias.
    OutlinedTextField(
        value = alias,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .clickable { anyFilePicker.launch(arrayOf("*/*")) },
        label = composableLambda27,
        placeholder = composableLambda28,
        enabled = false,
        readOnly = true,
        trailingIcon = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                IconButton(
                    onClick = { keyFilePicker.launch("monica.key") },
                    content = composableLambda29
                )
                IconButton(
                    onClick = { anyFilePicker.launch(arrayOf("*/*")) },
                    content = composableLambda30
                )
            }
        }
    )
}

/** The alias the field shows: the name of the picked database file, as the caller keeps it. */
internal fun getDatabaseAlias(databaseAlias: MutableState<String>): String = databaseAlias.value
