/*
 * Holds fixed composable lambdas for a top bar: an actions slot that draws nothing and two icons
 * with localized descriptions. As object properties, each lambda is built once and then reused.
 */
package app.ui.components

import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ExpressiveTopBarLambdas {
    /**
     * An empty RowScope body, so a slot that requires actions content can be filled while laying
     * out nothing.
     */
    internal val emptyActions: @Composable RowScope.() -> Unit = {
    }

    /**
     * Tinted onSurfaceVariant, a lower-emphasis color than the onSurface that secondIcon uses.
     */
    internal val firstIcon: @Composable () -> Unit = {
                                Icon(
                                            imageVector = Icons.Default.Clear,
                                            contentDescription = stringResource(ResourceIds.topBarFirstIconDescription),
                                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                        )
    }

    internal val secondIcon: @Composable () -> Unit = {
                                Icon(
                                            imageVector = Icons.Default.ArrowDownward,
                                            contentDescription = stringResource(ResourceIds.topBarSecondIconDescription),
                                            tint = MaterialTheme.colorScheme.onSurface,
                                        )
    }

}
