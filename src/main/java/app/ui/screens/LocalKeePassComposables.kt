/*
 * Holds fixed pieces of Compose UI as lambda values on one object, so a screen can pass them into
 * title, icon, label, placeholder or button-content slots without writing a new lambda at each
 * call site. Each value is a property with a backing field, so every read returns the same lambda
 * instance, which keeps slot arguments stable across recompositions. Text is resolved through
 * stringResource while composing, so the wording follows the current locale and configuration.
 * Lambdas with a RowScope or LazyItemScope receiver can only be passed where that scope is
 * supplied, such as a button's content or a lazy list item.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.CloudQueue
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.R

/**
 * Has no state besides these fields, and none of the lambdas take parameters, so any change of
 * icon, size, colour or text needs a separate field.
 */
object LocalKeePassComposables {
    val titleText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.screenTitle), fontWeight = FontWeight.Bold)
    }

    /**
     * The icon carries a content description because it stands alone in the top bar, so screen
     * readers need a label for it.
     */
    val iconTextLabel: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, stringResource(ResourceIds.topBarIconDescription))
    }

    val iconTextButtonLeading: @Composable () -> Unit = {
        Icon(Icons.Default.Add, stringResource(ResourceIds.primaryActionLabel))
    }

    val plainText16: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.floatingButtonLabel))
    }

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     * It should sit beside text or inside a control that already names the action.
     */
    val iconEmpty6: @Composable () -> Unit = {
        Icon(Icons.Default.Add, null)
    }

    /**
     * The LazyItemScope receiver means this can only run inside a lazy list item block. The icon,
     * title, message and colour go to EmptyStateView by position, so their order must match that
     * function's parameters.
     */
    val itemHeaderRow: @Composable LazyItemScope.() -> Unit = {
        EmptyStateView(
            Icons.Outlined.Memory,
            stringResource(ResourceIds.emptyStateTitle),
            stringResource(ResourceIds.emptyStateMessage),
            MaterialTheme.colorScheme.primary
        )
    }

    // Tinted icon centered in a box
    val columnWithPaddingB: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // The Box has no modifier, so it wraps the 40.dp icon. The centring only takes effect
            // when the parent gives a larger minimum size.
            Icon(
                Icons.Default.InsertDriveFile,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    /**
     * Button content laid out in the caller's Row: an icon, an 8.dp gap, then the label. The next
     * three fields follow the same pattern and differ only in icon and label resource.
     */
    val outlinedButtonIconColumn: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.CloudSync, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.firstOutlinedButtonLabel))
    }

    val outlinedButtonIconColumn2: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Cloud, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.secondOutlinedButtonLabel))
    }

    val outlinedButtonIconText: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.CloudQueue, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.thirdOutlinedButtonLabel))
    }

    val outlinedButtonPlainText: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.FileOpen, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.fourthOutlinedButtonLabel))
    }

    /**
     * Uses the same layout as the outlined-button contents above, but with the Add icon and the
     * filled-button label.
     */
    val buttonPlainText: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Add, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.filledButtonLabel))
    }

    /**
     * The onPrimary text colour only gives proper contrast when the caller draws this on a
     * primary-coloured surface. The 6.dp by 2.dp padding sets the badge's inner spacing around the
     * small label.
     */
    val plainTextLabel: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.badgeLabel),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.labelSmall
        )
    }

    /**
     * The opt-in is needed because BottomSheetDefaults.DragHandle is marked experimental in
     * Material3. Placing it on this property means callers that read the value need no opt-in of
     * their own.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val sliderPlaceholder: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * plainText1, plainText2 and plainText3 resolve the same resources as plainText12,
     * plainText13, thirdChoiceText and plainText20, so changing one of these strings changes both
     * sets of choices.
     */
    val plainText1: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.firstChoiceLabel))
    }

    val plainText2: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.secondChoiceLabel))
    }

    val iconEmpty1: @Composable () -> Unit = {
        Icon(Icons.Default.Inventory2, null)
    }

    val plainText3: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.thirdChoiceLabel))
    }

    val iconEmpty2: @Composable () -> Unit = {
        Icon(Icons.Default.Layers, null)
    }

    val plainText4: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.secondMenuItemLabel))
    }

    val plainText5: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.firstMenuItemLabel))
    }

    val iconEmpty3: @Composable () -> Unit = {
        Icon(Icons.Default.Key, null)
    }

    /**
     * Label and placeholder pair for an entry field. The icons that follow give its trailing
     * actions, and only those with a description can be told apart by screen readers.
     */
    val plainText6: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.entryFieldLabel))
    }

    val plainText7: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.entryFieldPlaceholder))
    }

    val iconEmpty4: @Composable () -> Unit = {
        Icon(Icons.Default.FileOpen, null)
    }

    val iconTextRow: @Composable () -> Unit = {
        Icon(Icons.Default.Add, stringResource(ResourceIds.entryFieldIconDescription))
    }

    val iconTextRow2: @Composable () -> Unit = {
        Icon(Icons.Default.FolderOpen, stringResource(ResourceIds.fieldToggleDescription))
    }

    val plainText8: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.sectionTitle))
    }

    val plainText9: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.sectionSubtitle))
    }

    val plainText10: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.sectionHint))
    }

    /**
     * Shows the same string that iconTextButtonLeading uses as its icon description, here in bold
     * titleMedium as the visible button text.
     */
    val buttonTextWithTint: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ResourceIds.primaryActionLabel),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    val buttonPlainText2: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.confirmButtonLabel))
    }

    /**
     * The dismissButtonLabel resource is shared by textButtonPlainText, textButtonPlainText2 and
     * textButtonPlainText3.
     */
    val textButtonPlainText: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissButtonLabel))
    }

    val textWithIcon: @Composable () -> Unit = {
        Icon(Icons.Default.FolderOpen, stringResource(ResourceIds.dialogFieldToggleDescription))
    }

    val plainText11: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogTitle), fontWeight = FontWeight.Bold)
    }

    val plainText12: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.firstChoiceLabel))
    }

    val plainText13: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.secondChoiceLabel))
    }

    val thirdChoiceText: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.thirdChoiceLabel))
    }

    val plainText14: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogHint))
    }

    /**
     * plainText15 and plainText17 use the same field resources as plainText21 and plainText22.
     */
    val plainText15: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fieldLabel))
    }

    val plainText17: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fieldPlaceholder))
    }

    // Tinted icon centered in a box
    val iconWithColor: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // This is a 28.dp version of columnWithPaddingB's 40.dp icon. As there, the Box only
            // centres it when the parent gives it more space.
            Icon(
                Icons.Default.InsertDriveFile,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    /**
     * Same badge string and padding as plainTextLabel, but coloured onTertiary, so it only reads
     * well on a tertiary-coloured surface.
     */
    val textWithPadding: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.badgeLabel),
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onTertiary,
            style = MaterialTheme.typography.labelSmall
        )
    }

    val buttonPlainText3: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.secondDialogConfirmLabel))
    }

    val textButtonPlainText2: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissButtonLabel))
    }

    /**
     * A decorative warning icon with no description, so the dialog's own text must carry the
     * warning.
     */
    val iconEmpty5: @Composable () -> Unit = {
        Icon(Icons.Default.Warning, null)
    }

    val plainText18: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.iconCaption))
    }

    val buttonPlainText4: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.thirdDialogConfirmLabel))
    }

    val textButtonPlainText3: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.dismissButtonLabel))
    }

    val plainText19: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogMessage))
    }

    val plainText20: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.thirdChoiceLabel))
    }

    val plainText21: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fieldLabel))
    }

    val plainText22: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fieldPlaceholder))
    }

    val iconWithLabel: @Composable () -> Unit = {
        Icon(Icons.Default.FolderOpen, stringResource(ResourceIds.dialogFieldToggleDescription))
    }

    /**
     * This field and the three below take their strings from R.string directly, not through
     * ResourceIds, so renaming those resources means editing this object.
     */
    val firstKdfValueLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.keepass_kdf_memory_mb))
    }

    val secondKdfValueLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.keepass_kdf_parallelism))
    }

    val iterationsLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.keepass_kdf_iterations))
    }

    /**
     * Unlike the decorative Key icon in iconEmpty3, this one has a description, so it can serve as
     * a standalone tappable icon.
     */
    val filePickIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Key, stringResource(R.string.keepass_pick_key_file))
    }
}
