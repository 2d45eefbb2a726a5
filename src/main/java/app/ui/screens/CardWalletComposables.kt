/*
 * Builds fixed pieces of Compose UI for the card wallet screen as lambdas stored in private
 * top-level values, each drawing one Icon, Text or Spacer, with the words taken from ResourceIds
 * string resources. Each lambda is created once, when the file's top-level values are initialised,
 * and callers always receive that same instance. The string lookup runs only when a lambda is
 * composed, so the text follows the current configuration. The object at the end exposes the slots
 * numbered 5 through 16 through plain getters, in alternating text and icon order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Search

/**
 * The content description is resolved with stringResource, so screen readers announce this icon;
 * the lookup is a composable call and works only while the lambda is being composed.
 */
private val iconSlot1: @Composable () -> Unit = {
    Icon(
        Icons.Default.Folder,
        contentDescription = stringResource(ResourceIds.firstIconDescription),
    )
}

/**
 * Draws the same folder icon with the same description as iconSlot1, so either value renders
 * identically.
 */
private val iconSlot2: @Composable () -> Unit = {
    Icon(
        Icons.Default.Folder,
        contentDescription = stringResource(ResourceIds.firstIconDescription),
    )
}

private val iconSlot3: @Composable () -> Unit = {
    Icon(
        Icons.Default.Search,
        contentDescription = stringResource(ResourceIds.secondIconDescription),
    )
}

private val iconSlot4: @Composable () -> Unit = {
    Icon(
        Icons.Default.KeyboardArrowDown,
        contentDescription = stringResource(ResourceIds.thirdIconDescription),
    )
}

/**
 * From here on, text and icon slots alternate: 5 with 6, 7 with 8, and so on up to 15 with 16,
 * matching the order of the getters below.
 */
private val textSlot5: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.firstOptionLabel))
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services announce
 * nothing for it.
 */
private val iconSlot6: @Composable () -> Unit = {
    Icon(Icons.Default.SelectAll, contentDescription = null)
}

private val textSlot7: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.secondOptionLabel))
}

private val iconSlot8: @Composable () -> Unit = {
    Icon(Icons.Default.FilterList, contentDescription = null)
}

private val textSlot9: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.thirdOptionLabel))
}

private val iconSlot10: @Composable () -> Unit = {
    Icon(Icons.Default.CreditCard, contentDescription = null)
}

private val textSlot11: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.fourthOptionLabel))
}

private val iconSlot12: @Composable () -> Unit = {
    Icon(Icons.Default.Description, contentDescription = null)
}

private val textSlot13: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.fifthOptionLabel))
}

private val iconSlot14: @Composable () -> Unit = {
    Icon(Icons.Default.Home, contentDescription = null)
}

private val textSlot15: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.sixthOptionLabel))
}

private val iconSlot16: @Composable () -> Unit = {
    Icon(Icons.Default.History, contentDescription = null)
}

/* Nested lambda (LazyItemScope) for `item` */
private val spacerSlot17: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.width(80.dp))
}

/* Nested lambda (RowScope) for `TextButton` */
private val textSlot18: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Text(stringResource(ResourceIds.firstButtonLabel))
}

/* Nested lambda (RowScope) for `TextButton` */
private val textSlot19: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Text(stringResource(ResourceIds.secondButtonLabel))
}

/* Nested lambda (RowScope) for `TextButton` */
private val textSlot20: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Text(stringResource(ResourceIds.firstButtonLabel))
}

/* Nested lambda (RowScope) for `TextButton` */
private val textSlot21: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
    Text(stringResource(ResourceIds.secondButtonLabel))
}

/**
 * Unlike the RowScope slots above, this lambda takes no receiver, so it fits any content parameter
 * that expects a plain no-argument composable.
 */
private val textSlot22: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.bodyText))
}

/** The card wallet overflow menu's slots, as TopActionsMenuContent reads them. */
internal object CardWalletComposables {
    /**
     * Each getter returns the stored lambda itself rather than building a new one, so a caller
     * that remembers or compares the result sees the same reference on every recomposition.
     */
    fun getTextSlot5() = textSlot5
    fun getIconSlot6() = iconSlot6
    fun getTextSlot7() = textSlot7
    fun getIconSlot8() = iconSlot8
    fun getTextSlot9() = textSlot9
    fun getIconSlot10() = iconSlot10
    fun getTextSlot11() = textSlot11
    fun getIconSlot12() = iconSlot12
    fun getTextSlot13() = textSlot13
    fun getIconSlot14() = iconSlot14
    fun getTextSlot15() = textSlot15
    fun getIconSlot16() = iconSlot16
}
