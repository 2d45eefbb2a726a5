/*
 * Holds eleven composable lambdas, each built once when the object is first used and then passed
 * by callers into composable slot parameters. Those with a RowScope receiver fit Row-based content
 * slots; the rest fit plain slots. Labels are read through stringResource during composition, so
 * they follow the current configuration.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

// Composable content blocks shared by the quick setup screen's dialogs, buttons and cards.
internal object QuickSetupSingletons {
    /**
     * The RowScope receiver lets this be passed as row content, for example to a button's content
     * parameter.
     */
    val lambda1: @Composable RowScope.() -> Unit = { Text(text = stringResource(ResourceIds.confirmButtonText)) }
    /**
     * The tint comes from MaterialTheme during composition, so it follows theme changes; the null
     * description makes accessibility services skip the icon.
     */
    val lambda2: @Composable (() -> Unit) = { Icon(Icons.Default.CheckCircleOutline, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
    val lambda3: @Composable (() -> Unit) = { Text(stringResource(ResourceIds.dialogTitle)) }
    val lambda4: @Composable (() -> Unit) = { Text(stringResource(ResourceIds.dialogMessage)) }
    val lambda5: @Composable RowScope.() -> Unit = { Text(text = stringResource(ResourceIds.textButtonText)) }
    /**
     * Same icon as lambda2, but fixed at 18dp and left at the default tint.
     */
    val lambda6: @Composable (() -> Unit) = { Icon(Icons.Default.CheckCircleOutline, contentDescription = null, Modifier.size(18.dp)) }
    /**
     * The row places the icon, an 8dp gap and the label in that order.
     */
    val lambda7: @Composable RowScope.() -> Unit = { Icon(Icons.Default.Security, contentDescription = null); Spacer(modifier = Modifier.width(8.dp)); Text(text = stringResource(ResourceIds.iconButtonText)) }
    /**
     * This is the only icon here that has a content description, so screen readers announce it.
     */
    val lambda8: @Composable (() -> Unit) = { Icon(Icons.Default.SelectAll, contentDescription = stringResource(ResourceIds.iconDescription)) }
    /**
     * Text longer than two lines is cut off and ends with an ellipsis.
     */
    val lambda9: @Composable (() -> Unit) = { Text(stringResource(ResourceIds.cardText), overflow = TextOverflow.Ellipsis, maxLines = 2) }
    /**
     * The label comes first, followed by a 4dp gap and a trailing chevron that screen readers
     * ignore.
     */
    val lambda10: @Composable RowScope.() -> Unit = { Text(text = stringResource(ResourceIds.trailingIconButtonText)); Spacer(modifier = Modifier.width(4.dp)); Icon(Icons.Default.ChevronRight, contentDescription = null) }
    val lambda11: @Composable RowScope.() -> Unit = { Text(text = stringResource(ResourceIds.outlinedButtonText)) }
}
