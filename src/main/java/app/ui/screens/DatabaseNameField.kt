/*
 * Shows a read-only field with the given name; tapping it opens a picker for any file type, and
 * its trailing icons offer the key-file and any-file pickers.
 */
package app.ui.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.OutlinedTextField
import android.net.Uri

@Composable
fun AnimatedVisibilityScope.DatabaseNameField(
    name: String,
    pickKeyFile: ManagedActivityResultLauncher<String, Uri?>,
    pickAnyFile: ManagedActivityResultLauncher<Array<String>, Uri?>
) {
    // Typed input is discarded, so the text only changes when the caller passes a new name.
    OutlinedTextField(
        value = name,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth().clickable(onClick = { pickAnyFile.launch(arrayOf("*/*")) }),
        readOnly = true,
        label = { },
        placeholder = { },
        trailingIcon = {
            KeyAndFilePickers(pickKeyFile = pickKeyFile, pickAnyFile = pickAnyFile)
        }
    )
}
