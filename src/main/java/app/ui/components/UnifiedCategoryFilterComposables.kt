package app.ui.components

import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.automirrored.filled.DriveFileMove
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Each val is created once with the object, so every caller gets the same lambda instance and a
 * slot that receives it compares equal across recompositions. Backticks are needed because a
 * hyphen is not valid in a bare Kotlin name.
 */
internal object UnifiedCategoryFilterComposables {

    /**
     * Icons here pass a null contentDescription, so screen readers skip them. Only use them next
     * to a Text that carries the label.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Label,
            contentDescription = null
        )
    }

    /**
     * stringResource reads the current configuration, so the text follows locale changes on
     * recomposition.
     */
    val `lambda-10`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.actionLabel)
        )
    }

    val `lambda-11`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
    }

    /**
     * Several vals here show the same string or icon but are separate instances. Editing one
     * leaves the others unchanged.
     */
    val `lambda-12`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.firstOptionLabel)
        )
    }

    val `lambda-13`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.DriveFileMove,
            contentDescription = null
        )
    }

    val `lambda-14`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondOptionLabel)
        )
    }

    val `lambda-15`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null
        )
    }

    val `lambda-16`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.thirdOptionLabel)
        )
    }

    val `lambda-17`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null
        )
    }

    val `lambda-18`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Label,
            contentDescription = null
        )
    }

    val `lambda-19`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondOptionLabel)
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.firstOptionLabel)
        )
    }

    val `lambda-20`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null
        )
    }

    val `lambda-21`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.thirdOptionLabel)
        )
    }

    val `lambda-22`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null
        )
    }

    val `lambda-23`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
    }

    val `lambda-24`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
    }

    /**
     * The RowScope receiver limits this to row-scoped slots. The 8.dp spacer keeps the icon off
     * the label. Because it holds its own text, the icon stays unlabelled for accessibility.
     */
    val `lambda-25`: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        Text(
            text = stringResource(ResourceIds.actionLabel)
        )
    }

    val `lambda-26`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.firstTextButtonLabel)
        )
    }

    val `lambda-27`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondTextButtonLabel)
        )
    }

    val `lambda-28`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.firstSectionText)
        )
    }

    val `lambda-29`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondSectionText)
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.DriveFileMove,
            contentDescription = null
        )
    }

    /**
     * Renders nothing and takes no space, for slots that must be filled but should stay empty.
     */
    val `lambda-30`: @Composable () -> Unit = { /* No-op */ }

    val `lambda-4`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.secondOptionLabel)
        )
    }

    val `lambda-5`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null
        )
    }

    val `lambda-6`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.thirdOptionLabel)
        )
    }

    val `lambda-7`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null
        )
    }

    /**
     * Only usable inside a lazy list item, where it adds a fixed 14.dp vertical gap.
     */
    val `lambda-8`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(14.dp)
        )
    }

    val `lambda-9`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Label,
            contentDescription = null
        )
    }
}
