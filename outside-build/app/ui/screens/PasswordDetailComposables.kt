/*
 * Keeps fixed pieces of composable UI content as properties of one object, so each lambda is
 * created once and the same instance is handed to every slot that uses it. Each block only reads
 * string resources, shared icon vectors and theme values, so it keeps no state of its own and
 * redraws the same way for the same configuration and theme. Blocks with a RowScope receiver fit
 * button-style content slots, the LazyItemScope block fits a lazy list item, and the rest fit
 * plain content slots. One block nests another: `lambda-20` uses `lambda-19` as its surface
 * content.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icon.AppIcons
import app.icon.PresetIcons
import app.monica.content.ResourceIds
import k0.P2_2

/**
 * The object's properties are initialized once, on first access, and shared by all callers.
 * Because none of them capture parameters, click handling and changing data must come from the
 * composables that host them.
 */
internal object PasswordDetailComposables {
    /**
     * stringResource resolves on every composition, so the description follows the current locale.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = PresetIcons.Notes,
            contentDescription = stringResource(ResourceIds.topBarIconDescription),
        )
    }
    // Top bar without actions
    val `lambda-2`: @Composable RowScope.() -> Unit = {}
    /**
     * Adds a fixed 80 dp of empty height wherever this item is placed in a lazy list.
     */
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp)
        )
    }
    /**
     * Unlike the plain dismiss labels, the confirm label sets its color explicitly instead of
     * taking the content color of the enclosing button.
     */
    val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.confirmLabel),
            color = MaterialTheme.colorScheme.c0
        )
    }
    /**
     * `lambda-9`, `lambda-18` and `lambda-31` show the same text but are separate instances, so
     * changing one leaves the others as they are.
     */
    val `lambda-5`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }
    /**
     * `lambda-6` and `lambda-7` read as one pair: a title and a body for the same dialog.
     */
    val `lambda-6`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogTitle))
    }
    val `lambda-7`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogText))
    }
    /**
     * The same resource serves as the content description in `lambda-16`, so editing it changes
     * both places.
     */
    val `lambda-8`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.visibilityLabel),
            color = MaterialTheme.colorScheme.E
        )
    }
    val `lambda-9`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }
    val `lambda-10`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.secondDialogTitle))
    }
    val `lambda-11`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.secondDialogText))
    }
    val `lambda-12`: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Delete,
            contentDescription = stringResource(ResourceIds.deleteIconDescription),
            tint = MaterialTheme.colorScheme.V
        )
    }
    val `lambda-13`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.menuItemLabel))
    }
    /**
     * A null description marks the icon as decorative, so screen readers skip it. `lambda-16`
     * shows the same icon with a description.
     */
    val `lambda-14`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Visibility, contentDescription = null, tint = MaterialTheme.colorScheme.E)
    }
    /**
     * The padding adds 20 dp to the text's width and 8 dp to its height. A 40 dp label therefore
     * gives a 60 dp wide badge.
     */
    val `lambda-15`: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.badgeLabel),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.N,
            fontWeight = FontWeight.e,
            style = MaterialTheme.typography.u
        )
    }
    val `lambda-16`: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Visibility,
            contentDescription = stringResource(ResourceIds.visibilityLabel),
            tint = MaterialTheme.colorScheme.E
        )
    }
    val `lambda-17`: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Notes,
            contentDescription = stringResource(ResourceIds.notesIconDescription),
            tint = MaterialTheme.colorScheme.V
        )
    }
    val `lambda-18`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }
    /**
     * Centering a 24 dp icon in a 60 dp box leaves (60 − 24) / 2 = 18 dp on each side.
     */
    val `lambda-19`: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(60.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = AppIcons.Visibility,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.E
            )
        }
    }
    /**
     * 24 dp corners on the 60 dp content from `lambda-19` leave a 12 dp straight edge on each
     * side. The 0.88 alpha lets content behind the surface show through slightly.
     */
    val `lambda-20`: @Composable () -> Unit = {
        Surface(
            shape = RoundedCornerShape(24.dp),
            color = MaterialTheme.colorScheme.F.copy(alpha = 0.88f),
            tonalElevation = 2.dp,
            content = `lambda-19`
        )
    }
    /**
     * The 8 dp spacing sits between the icon and the text. The row's height is the taller of the
     * two plus 20 dp of vertical padding.
     */
    val `lambda-21`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = P2_2.a(Icons.Default),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.E
            )
            // This reuses the second dialog's body text, so an edit to that string shows up both
            // in the dialog and in this row.
            Text(
                text = stringResource(ResourceIds.secondDialogText),
                style = MaterialTheme.typography.e,
                color = MaterialTheme.colorScheme.V
            )
        }
    }
    /**
     * Same icon and description as `lambda-17`, with a different tint.
     */
    val `lambda-22`: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Notes,
            contentDescription = stringResource(ResourceIds.notesIconDescription),
            tint = MaterialTheme.colorScheme.N
        )
    }
    val `lambda-23`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.tonalButtonLabel))
    }
    /**
     * `lambda-26` shows the same label, and `lambda-27` repeats the label of `lambda-25`.
     */
    val `lambda-24`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.optionButtonLabel))
    }
    val `lambda-25`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.textButtonLabel))
    }
    val `lambda-26`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.optionButtonLabel))
    }
    val `lambda-27`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.textButtonLabel))
    }
    val `lambda-28`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.finalActionLabel))
    }
    /**
     * With no tint given, Icon uses the surrounding content color, unlike the tinted 20 dp icon in
     * `lambda-30`.
     */
    val `lambda-29`: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Notes,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
    val `lambda-30`: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Visibility,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.E
        )
    }
    val `lambda-31`: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissLabel))
    }
    val `lambda-32`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.sectionTitle))
    }
}
