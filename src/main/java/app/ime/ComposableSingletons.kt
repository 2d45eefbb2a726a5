/*
 * Holds prebuilt Compose content lambdas that each draw one icon or one line of text for the input
 * method UI. Because they are properties of a singleton object, each lambda is built once and the
 * same instance is passed on every recomposition. Callers hand them to slots, and the receiver
 * type (none, RowScope or AnimatedContentScope) decides which slots accept them. Nothing is shared
 * between them, and every label or content description is looked up through stringResource each
 * time the lambda composes.
 */
package app.ime

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.automirrored.filled.KeyboardReturn
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.InsertPhoto
import androidx.compose.material.icons.filled.Interests
import androidx.compose.material.icons.filled.KeyboardAlt
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SpaceBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Cached composable lambdas of the input method UI.
 */
object ComposableSingletons {

    /**
     * The content description is null, so accessibility services treat the icon as decorative and
     * any spoken label must come from the enclosing control.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.List, null)
    }

    /**
     * Same decorative, null-description pattern as lambda1, with the keyboard icon.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Default.KeyboardAlt, null)
    }

    /**
     * Also decorative, with no content description.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(Icons.Default.InsertPhoto, null)
    }

    /**
     * Unlike lambda1 to lambda3, this icon carries a spoken description read from
     * sectionIconDescription.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(Icons.Default.Refresh, stringResource(ResourceIds.sectionIconDescription))
    }

    /**
     * The first parameter is never read.
     */
    val lambda5: @Composable AnimatedContentScope.(String) -> Unit = { password ->
        Text(
            password,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 16.dp),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * The RowScope receiver lets this be passed as content of a Row-based slot such as a button's;
     * the receiver itself is never used.
     */
    val lambda6: @Composable RowScope.() -> Unit = { Text("-") }

    /**
     * Plus-sign counterpart of lambda6, with the same receiver and no styling.
     */
    val lambda7: @Composable RowScope.() -> Unit = { Text("+") }

    /**
     * With maxLines 1 and Ellipsis, a label too long for the row is cut to one line ending in an
     * ellipsis instead of wrapping.
     */
    val lambda8: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.inlineButtonLabel), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }

    // Same label as lambda10, but without a text style.
    val lambda9: @Composable RowScope.() -> Unit = { Text(stringResource(ResourceIds.primaryButtonLabel)) }

    /**
     * The labelMedium style is read from MaterialTheme while composing, so its look follows
     * whatever theme wraps the call site.
     */
    val lambda10: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.primaryButtonLabel), style = MaterialTheme.typography.labelMedium)
    }

    // Same shape as lambda10 and lambda12, with only the label resource differing.
    val lambda11: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.secondaryButtonLabel), style = MaterialTheme.typography.labelMedium)
    }

    /**
     * Third label in the lambda10 and lambda11 pattern, using the same typography.
     */
    val lambda12: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.tertiaryButtonLabel), style = MaterialTheme.typography.labelMedium)
    }

    /**
     * This arrow icon and the other icons below it pair an icon with a content description taken
     * from a string resource.
     */
    val lambda13: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowUpward, stringResource(ResourceIds.headerActionDescription))
    }

    /**
     * Backspace icon described by leadingActionDescription, the pairing that lambda18 and lambda20
     * repeat.
     */
    val lambda14: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Backspace, stringResource(ResourceIds.leadingActionDescription))
    }

    /**
     * Described by extraActionDescription.
     */
    val lambda15: @Composable () -> Unit = {
        Icon(Icons.Default.Interests, stringResource(ResourceIds.extraActionDescription))
    }

    /**
     * Space bar icon, described by middleActionDescription.
     */
    val lambda16: @Composable () -> Unit = {
        Icon(Icons.Default.SpaceBar, stringResource(ResourceIds.middleActionDescription))
    }

    /**
     * Return icon, described by trailingActionDescription.
     */
    val lambda17: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardReturn, stringResource(ResourceIds.trailingActionDescription))
    }

    // Draws the same icon and description as lambda14 and lambda20, but as its own lambda.
    val lambda18: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Backspace, stringResource(ResourceIds.leadingActionDescription))
    }

    /**
     * Same icon and description as lambda17, held as a separate instance.
     */
    val lambda19: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardReturn, stringResource(ResourceIds.trailingActionDescription))
    }

    val lambda20: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Backspace, stringResource(ResourceIds.leadingActionDescription))
    }

    // Same content as lambda16.
    val lambda21: @Composable () -> Unit = {
        Icon(Icons.Default.SpaceBar, stringResource(ResourceIds.middleActionDescription))
    }

    /**
     * Same content as lambda17 and lambda19.
     */
    val lambda22: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.KeyboardReturn, stringResource(ResourceIds.trailingActionDescription))
    }
}
