/*
 * Holds ready-made composable lambdas for dialog buttons, titles, messages, icons and bottom-sheet
 * drag handles. Each value is a property of a singleton object, so every caller gets the same
 * lambda instance instead of a new one per composition. Text slots resolve string resources when
 * they compose, so they follow the current configuration. Icon slots read theme colors the same
 * way. The lambdas share no mutable state and need no call order.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Email

/** Shared composable slots (dialog labels, icons, drag handles) used by the settings screen. */
@OptIn(ExperimentalMaterial3Api::class)
internal object SettingsComposables {
    /**
     * Renders nothing, for a required slot that should stay visually empty.
     */
    val emptySlot1: @Composable () -> Unit = {}

    /**
     * The RowScope receiver lets this fit content parameters that lay children out in a row, such
     * as button content.
     */
    val textButtonSlot2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.firstDialogConfirm))
    }

    val textButtonSlot3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.firstDialogDismiss))
    }

    /**
     * A null contentDescription leaves the icon without its own label for accessibility services;
     * the tint comes from the active theme's primary color at composition time.
     */
    val iconSlot4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Fingerprint,
            contentDescription = null,
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    val textSlot5: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.firstDialogTitle)) }

    val textSlot6: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.firstDialogMessage)) }

    /**
     * Slots 7, 11 and 12 render identical text but are separate instances, so each call site keeps
     * its own reference.
     */
    val textButtonSlot7: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.dismissLabel))
    }

    val iconSlot8: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    val textSlot9: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.secondDialogTitle)) }

    /**
     * Pairs with textButtonSlot11 or textButtonSlot12, which supply the dismiss label.
     */
    val textButtonSlot10: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.thirdDialogConfirm))
    }

    val textButtonSlot11: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.dismissLabel))
    }

    val textButtonSlot12: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.dismissLabel))
    }

    val iconSlot13: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Schedule,
            contentDescription = null,
            modifier = Modifier,
            tint = MaterialTheme.colorScheme.primary,
        )
    }

    val textSlot14: @Composable () -> Unit = { Text(text = stringResource(ResourceIds.thirdDialogTitle)) }

    /**
     * Renders the bottom sheet's default drag handle; dividerSlot16 is identical.
     */
    val dividerSlot15: @Composable () -> Unit = { BottomSheetDefaults.DragHandle(modifier = Modifier) }

    val dividerSlot16: @Composable () -> Unit = { BottomSheetDefaults.DragHandle(modifier = Modifier) }

    /**
     * Literal text, not a string resource, so it does not change with locale.
     */
    val emailSlot17: @Composable () -> Unit = {
        Text(text = "name@example.com")
    }

    val iconSlot18: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
            modifier = Modifier,
        )
    }

    /**
     * Literal text, like emailSlot17.
     */
    val phoneSlot19: @Composable () -> Unit = { Text(text = "13800000000") }

    val iconSlot20: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Phone,
            contentDescription = null,
            modifier = Modifier,
        )
    }

    /**
     * Unlike the icons above, icons 18, 20 and 21 pass no tint, so Icon falls back to its default
     * content color.
     */
    val iconSlot21: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.AccountCircle,
            contentDescription = null,
            modifier = Modifier,
        )
    }
}
