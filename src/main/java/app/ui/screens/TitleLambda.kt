/*
 * Shows a title whose text is read from string resources through ResourceIds.managerTitle rather
 * than written in code.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object TitleLambda {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(ResourceIds.managerTitle))
    }
}
