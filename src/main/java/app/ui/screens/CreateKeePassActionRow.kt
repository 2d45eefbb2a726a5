/*
 * Draws a full-width, rounded surface that starts a file picker when tapped and shows the
 * picked-file subtitle inside it. The caller owns both launcher and pickedFile. This class only
 * fires the launcher and passes pickedFile on, so the launcher's result callback must set
 * pickedFile before the subtitle text can change.
 */
package app.ui.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CreateKeePassActionRow(
    private val launcher: ManagedActivityResultLauncher<Array<String>?, Unit>,
    private val pickedFile: MutableState<String?>
) {
    @Composable
    fun AnimatedVisibilityScope.drawActionRow() {
        Surface(
            onClick = remember(launcher) {
                fun() {
                    launcher.launchPicker()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.secondaryContainer
        ) {
            CreateKeePassSubtitle(pickedFile).drawSubtitle()
        }
    }

    private fun ManagedActivityResultLauncher<Array<String>?, Unit>.launchPicker() {
        launcher.launch(null)
    }
}
