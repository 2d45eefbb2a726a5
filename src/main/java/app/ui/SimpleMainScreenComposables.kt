/*
 * Holds fixed composable slot contents for a main screen as singleton lambda values, so callers
 * pass the same instances on every recomposition instead of creating new ones. Each lambda reads
 * its strings from ResourceIds and its colors from MaterialTheme only when invoked, so it follows
 * the theme and locale at the call site. Two draw an indeterminate progress bar, one bare and one
 * inside a thin rounded track, while the others supply text or icon content or nothing.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object SimpleMainScreenComposables {
    val buttonLabelLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.buttonLabel))
    }

    val topIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.CheckCircleOutline,
            contentDescription = stringResource(ResourceIds.topIconDescription)
        )
    }

    /**
     * Fills whatever size the caller's container gives it, so the bar's height comes from that
     * container.
     */
    val boxLambda5: @Composable () -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surfaceContainerHighest
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this lambda serve directly as AnimatedVisibility
     * content.
     */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
            shape = RoundedCornerShape(999.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHigh
        ) {
            // Filling the surface makes the bar exactly 4.dp tall and clipped to the rounded
            // track.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.surfaceContainerHighest
            )
        }
    }

    /**
     * The RowScope receiver matches the content slot of a text button, and the explicit error
     * color overrides the button's content color.
     */
    val textButtonLambda8: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ResourceIds.coloredTextButtonLabel),
            color = MaterialTheme.colorScheme.error
        )
    }

    /**
     * With no color given, this text takes the content color supplied by the enclosing button.
     */
    val textButtonLambda9: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.plainTextButtonLabel))
    }

    val iconButtonLambda: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.iconButtonDescription)
        )
    }

    /**
     * The empty lambdas fill slots that need non-null content but should draw nothing.
     */
    val emptyLambda3: @Composable () -> Unit = { }

    val emptyLambda4: @Composable () -> Unit = { }

    val emptyLambda7: @Composable () -> Unit = { }
}
