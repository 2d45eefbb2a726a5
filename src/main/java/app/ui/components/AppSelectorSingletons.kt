/*
 * Holds the app selector's icons, labels and button contents as composable lambdas stored once in
 * a single object, so callers pass the same lambda instance on every composition instead of
 * building a new one. Each text or described icon looks up its string through stringResource only
 * when it runs, so the wording follows the current resources.
 */
package app.ui.components

import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/** Shared composable content blocks used by the app selector UI. */
object AppSelectorSingletons {
    /**
     * Shows the Clear glyph with a spoken description; trailingIcon uses the same glyph without
     * one.
     */
    val selectorIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Clear,
            stringResource(ResourceIds.selectorIconDescription),
        )
    }

    /**
     * The RowScope receiver lets this be passed as a button's content slot; it shows the same
     * string as dialogDismissButtonText.
     */
    val dismissButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ResourceIds.dismissLabel),
        )
    }

    /**
     * The tint is read from MaterialTheme at composition, so it follows the color scheme around
     * the call site.
     */
    val tintedIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Add,
            stringResource(ResourceIds.leadingIconDescription),
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    val placeholderText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.placeholderLabel),
        )
    }

    /**
     * A null description marks the icon as decorative, so accessibility services skip it.
     */
    val leadingIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Search,
            null,
        )
    }

    /**
     * Decorative like leadingIcon, so only its visual glyph tells users it clears.
     */
    val trailingIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Clear,
            null,
        )
    }

    /**
     * Takes a RowScope receiver, so it can fill only slots that supply one, such as button
     * content.
     */
    val confirmButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ResourceIds.confirmLabel),
        )
    }

    val dialogDismissButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ResourceIds.dismissLabel),
        )
    }

    val headerText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.headerLabel),
        )
    }

    val thirdChoiceText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.thirdChoiceLabel),
        )
    }

    val fourthChoiceText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.fourthChoiceLabel),
        )
    }

    val firstChoiceText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.firstChoiceLabel),
        )
    }

    val secondChoiceText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.secondChoiceLabel),
        )
    }

    val firstModeText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.firstModeLabel),
        )
    }

    val secondModeText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.secondModeLabel),
        )
    }

    /**
     * The mode and choice labels each hold one resource string, and nothing in this object orders
     * them beyond their names.
     */
    val thirdModeText: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.thirdModeLabel),
        )
    }
}
