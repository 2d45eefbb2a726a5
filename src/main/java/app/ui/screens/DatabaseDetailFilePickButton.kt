package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Key
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.R

class DatabaseDetailFilePickButton(
    private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>
) {
    @Composable
    fun drawFilePickButton() {
        IconButton(
            onClick = remember(launcher) { { launcher.launchOpenDocument() } },
            content = { Icon(Icons.Default.Key, stringResource(R.string.keepass_pick_key_file)) }
        )
    }

    private fun ManagedActivityResultLauncher<Array<String>, Uri?>.launchOpenDocument() {
        launcher.launch(arrayOf("*/*"))
    }
}
