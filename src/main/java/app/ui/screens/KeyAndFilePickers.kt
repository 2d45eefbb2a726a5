/*
 * Places two icon buttons side by side that start the key-file and any-file launchers.
 */
package app.ui.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import android.net.Uri

@Composable
fun KeyAndFilePickers(
    pickKeyFile: ManagedActivityResultLauncher<String, Uri?>,
    pickAnyFile: ManagedActivityResultLauncher<Array<String>, Uri?>
) {
    Row {
        // The key launcher takes a single string as input, here a fixed file name.
        IconButton(onClick = { pickKeyFile.launch("monica.key") }) {
        }
        IconButton(onClick = { pickAnyFile.launch(arrayOf("*/*")) }) {
        }
    }
}
