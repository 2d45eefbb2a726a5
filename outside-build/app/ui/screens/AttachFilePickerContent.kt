package app.ui.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class AttachFilePickerContent(
    private val launcher: ManagedActivityResultLauncher<Array<String>, Uri?>,
) {
    private fun launchFilePicker(launcher: ManagedActivityResultLauncher<Array<String>, Uri?>) {
        launcher.launch(arrayOf("*/*"))
    }

    @Composable
    fun renderButton() {
        IconButton(
            onClick = { launchFilePicker(launcher) },
            content = ComposableSingletons5.instance.getComposableLambda17()
        )
    }
}
