package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class DatabaseDetailFilePickButton(
    private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>
) {
    @Composable
    fun drawFilePickButton() {
        IconButton(
            onClick = remember(launcher) { { launcher.launchOpenDocument() } },
            content = LocalKeePassComposables.filePickIcon
        )
    }

    private fun ManagedActivityResultLauncher<Array<String>, Uri?>.launchOpenDocument() {
        launcher.launch(arrayOf("*/*"))
    }
}
