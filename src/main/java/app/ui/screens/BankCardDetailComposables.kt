/*
 * Holds one shared, reassignable composable lambda per slot of a bank card detail screen: a
 * back-arrow icon, title and subtitle text, a delete icon, three button labels and an item text.
 * Each lambda resolves its string through stringResource only when composed, so text follows the
 * current configuration rather than the moment of assignment. The getters return whichever lambda
 * the matching field holds when called.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/** Shared composable slot contents used by the bank card detail screen. */
object BankCardDetailComposables {
    @JvmField
    var iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = stringResource(ResourceIds.iconDescription)
        )
    }

    @JvmField
    var titleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.titleText),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Padding and style are duplicated from the title rather than shared, so editing one leaves
     * the other unchanged.
     */
    @JvmField
    var subtitleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.subtitleText),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Tinted with the theme's error color, unlike the back icon, which keeps the default tint.
     */
    @JvmField
    var trailingIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = stringResource(ResourceIds.trailingIconDescription),
            tint = MaterialTheme.colorScheme.error
        )
    }

    /**
     * The RowScope receiver matches the content parameter of Material3 buttons, so these label
     * lambdas can be passed to them directly.
     */
    @JvmField
    var filledButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.filledButtonLabel)
        )
    }

    /**
     * Sets primary color explicitly, while the second label sets none and takes the surrounding
     * content color.
     */
    @JvmField
    var textButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.textButtonLabel),
            color = MaterialTheme.colorScheme.primary
        )
    }

    @JvmField
    var secondTextButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondTextButtonLabel)
        )
    }

    @JvmField
    var itemLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.itemText)
        )
    }

    /**
     * Reads the field at call time, so a caller holding an earlier result keeps the old lambda
     * after reassignment.
     */
    fun getIconLambda(): @Composable () -> Unit = iconLambda

    fun getTitleTextLambda(): @Composable () -> Unit = titleTextLambda

    fun getSubtitleTextLambda(): @Composable () -> Unit = subtitleTextLambda

    fun getTrailingIconLambda(): @Composable () -> Unit = trailingIconLambda

    fun getFilledButtonLabelLambda(): @Composable RowScope.() -> Unit = filledButtonLabelLambda

    fun getTextButtonLabelLambda(): @Composable RowScope.() -> Unit = textButtonLabelLambda

    fun getSecondTextButtonLabelLambda(): @Composable RowScope.() -> Unit = secondTextButtonLabelLambda

    fun getItemLambda(): @Composable () -> Unit = itemLambda
}
