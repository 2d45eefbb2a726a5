package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

/** Shared composable lambdas used by the draggable bottom navigation. */
internal object DraggableBottomNavSingletons {
    /**
     * Emits nothing when invoked, so a slot given this lambda renders no UI at all.
     */
    val `lambda-1`: @Composable () -> Unit = { Unit }
    /**
     * Without a progress value this indicator runs indeterminate and spans the full available
     * width. Its primary and surfaceContainerHighest colors are read from MaterialTheme each time
     * the lambda composes, so they follow whatever theme encloses the call site.
     */
    val `lambda-2`: @Composable () -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.primary, trackColor = MaterialTheme.colorScheme.surfaceContainerHighest)
    }
    /**
     * Each label lambda resolves its string during composition through stringResource, so the text
     * tracks the current locale and configuration rather than being fixed when the object is
     * created.
     */
    val `lambda-3`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.firstItemLabel)) }
    val `lambda-4`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.secondItemLabel)) }
    val `lambda-5`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.thirdItemLabel)) }
    val `lambda-6`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.fourthItemLabel)) }
    val `lambda-7`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.fifthItemLabel)) }
    val `lambda-8`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.sixthItemLabel)) }
    val `lambda-9`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.seventhItemLabel)) }
    /**
     * Shows the same text as lambda-3, since both read ResourceIds.firstItemLabel, but it is a
     * separate lambda value.
     */
    val `lambda-10`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.firstItemLabel)) }
    /**
     * Draws its text from ResourceIds.alternateLabel instead of one of the seven item labels
     * above.
     */
    val `lambda-11`: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.alternateLabel)) }
    // Content of a FilledTonalButton: icon, spacing, label
    val `lambda-12`: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = stringResource(ResourceIds.buttonLabel))
    }
    /**
     * Like lambda-1, this renders nothing, yet it is a distinct instance.
     */
    val `lambda-13`: @Composable () -> Unit = { Unit }
}
