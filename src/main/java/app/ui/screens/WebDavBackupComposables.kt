/*
 * Holds fixed pieces of the WebDAV backup screen UI as stored composable lambdas, each showing an
 * icon, a string resource, or a short icon-plus-label row. The object is a singleton, so each
 * value is built once and then shared by every screen that passes it into a slot. Nothing here
 * keeps state or reads screen data. All text except the URL placeholder comes from ResourceIds
 * through stringResource, and colors are read from the current MaterialTheme when the lambda is
 * composed.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/** WebDAV 备份页：composable 区块。 */
internal object WebDavBackupComposables {
    /**
     * Each value wraps its block with composableLambdaInstance, passing an integer key and false
     * for the tracked flag. Because the result is stored in a val, every caller receives the same
     * lambda instance.
     */
    val WebDavIntro = composableLambdaInstance(-1443560505, false) @Composable {
        Text(stringResource(ResourceIds.webdav_intro))
    }
    /**
     * The non-null content description lets accessibility services announce this warning icon,
     * unlike the decorative icons below that pass null.
     */
    val WebDavVpnWarningIcon = composableLambdaInstance(1079864423, false) @Composable {
        Icon(imageVector = Icons.Default.Warning, contentDescription = stringResource(ResourceIds.webdav_warning))
    }
    val WebDavVpnWarningTitle = composableLambdaInstance(1220597117, false) @Composable {
        Text(stringResource(ResourceIds.webdav_warning_title))
    }
    val WebDavBackupFolderIcon = composableLambdaInstance(1844809531, false) @Composable {
        Icon(imageVector = Icons.Default.Folder, contentDescription = null)
    }
    /**
     * Takes a row scope argument without using it, so it fits a RowScope content slot, such as a
     * button's. It lays out the sync icon, a gap and the operation label side by side.
     */
    val WebDavOperationButtonBg = composableLambdaInstance(1301055579, false) @Composable { _: RowScope ->
        Icon(
            imageVector = Icons.Default.Sync,
            contentDescription = null
        )
        // The 8 dp spacer keeps icon and label apart. Each of the four lambdas here that use a
        // Spacer applies this same gap.
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.webdav_operation))
    }
    val WebDavServerUrlLabel = composableLambdaInstance(-1304022749, false) @Composable {
        Text(stringResource(ResourceIds.webdav_server_url))
    }
    /**
     * Shown only as example text while the field is empty. It is a literal string, so it stays the
     * same whatever the app language.
     */
    val WebDavServerUrlPlaceholder = composableLambdaInstance(1590053058, false) @Composable {
        Text("https://example.com/webdav")
    }
    /**
     * Decorative icons pass null as content description, so screen readers skip them and read the
     * nearby text instead.
     */
    val WebDavUploadIcon = composableLambdaInstance(189161569, false) @Composable {
        Icon(imageVector = Icons.Default.CloudUpload, contentDescription = null)
    }
    val WebDavUploadText = composableLambdaInstance(759900378, false) @Composable {
        Text(stringResource(ResourceIds.webdav_upload))
    }
    val WebDavRestoreIcon = composableLambdaInstance(1190953112, false) @Composable {
        Icon(imageVector = Icons.Default.Backup, contentDescription = null)
    }
    val WebDavRestoreText = composableLambdaInstance(1288140827, false) @Composable {
        Text(stringResource(ResourceIds.webdav_restore))
    }
    /**
     * Shows the same folder icon as WebDavBackupFolderIcon, but it is a separate value with its
     * own key.
     */
    val WebDavSelectBackupIcon = composableLambdaInstance(1719193561, false) @Composable {
        Icon(imageVector = Icons.Default.Folder, contentDescription = null)
    }
    /**
     * Renders a cloud icon with the select-backup label, following the same icon, spacer and text
     * pattern as the other row-scope lambdas.
     */
    val WebDavSelectBackupText = composableLambdaInstance(-233107197, false) @Composable { _: RowScope ->
        Icon(
            imageVector = Icons.Default.Cloud,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.webdav_select_backup))
    }
    val WebDavSelectLocalIcon = composableLambdaInstance(-1134738566, false) @Composable { _: RowScope ->
        Icon(
            imageVector = Icons.Default.Storage,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.webdav_select_local))
    }
    val WebDavSelectRestoreIcon = composableLambdaInstance(-1765645316, false) @Composable { _: RowScope ->
        Icon(
            imageVector = Icons.Default.CloudDownload,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.webdav_select_restore))
    }
    val WebDavMergeModeInfoIcon = composableLambdaInstance(421446157, false) @Composable {
        Icon(imageVector = Icons.Default.Info, contentDescription = stringResource(ResourceIds.merge_mode_info))
    }
    /**
     * The two badge texts share their padding and bodySmall style and differ only in string and
     * color. Merge uses onSurface and overwrite uses onSurfaceVariant, so the two modes look
     * distinct when shown together.
     */
    val WebDavMergeModeBadgeText = composableLambdaInstance(1410997360, false) @Composable {
        Text(
            text = stringResource(ResourceIds.merge_mode_badge), modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodySmall)
    }
    val WebDavOverwriteModeBadgeText = composableLambdaInstance(3807641, false) @Composable {
        Text(
            text = stringResource(ResourceIds.overwrite_mode_badge), modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
    val WebDavDeleteIcon = composableLambdaInstance(-2006321188, false) @Composable {
        Icon(imageVector = Icons.Default.Delete, contentDescription = stringResource(ResourceIds.delete))
    }
    /**
     * The error color marks the empty-data message as a problem state. WebDavEmptyIcon uses the
     * same tint, so the icon and text read as one warning.
     */
    val WebDavEmptyDataText = composableLambdaInstance(1391524284, false) @Composable {
        Text(
            text = stringResource(ResourceIds.empty_data), color = MaterialTheme.colorScheme.error)
    }
    val WebDavEmptyIcon = composableLambdaInstance(-1825200001, false) @Composable {
        Icon(imageVector = Icons.Default.Storage, contentDescription = null, tint = MaterialTheme.colorScheme.error)
    }
    /**
     * The 36 dp box fixes the avatar's size and centers the person icon inside it, whatever the
     * icon's own default size is.
     */
    val WebDavAvatarPerson = composableLambdaInstance(-1405404980, false) @Composable {
        Box(modifier = Modifier.size(36.dp), contentAlignment = Alignment.Center) {
            Icon(imageVector = Icons.Default.Person, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }
    /**
     * A full-width row with 14 by 12 dp padding and 10 dp spacing between the language icon and
     * the not-supported message. Both take onSurfaceVariant, so the row appears as muted
     * information.
     */
    val WebDavBackupTypeNotSupportedRow = composableLambdaInstance(-1590933681, false) @Composable {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Icon(
                imageVector = Icons.Default.Language,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Text(
                stringResource(ResourceIds.backup_type_not_supported), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.titleSmall
            )
        }
    }
    /**
     * These row-scope text lambdas ignore their scope argument and show one string each, so they
     * can fill RowScope slots without adding layout.
     */
    val WebDavUploadStrategyText = composableLambdaInstance(216516264, false) @Composable { _: RowScope ->
        Text(
            stringResource(ResourceIds.upload_strategy))
    }
    val WebDavUploadStrategyLabel = composableLambdaInstance(-1052416247, false) @Composable { _: RowScope ->
        Text(
            stringResource(ResourceIds.upload_strategy_label))
    }
    val WebDavUploadStrategyBullet = composableLambdaInstance(1967627403, false) @Composable { _: RowScope ->
        Text(
            stringResource(ResourceIds.upload_strategy_bullet))
    }
    val WebDavPullToCurrentTitle = composableLambdaInstance(867888848, false) @Composable {
        Text(stringResource(ResourceIds.pull_to_current_title))
    }
    /**
     * Unlike WebDavPullToCurrentMore, the body takes no row scope, so it fits a plain composable
     * slot.
     */
    val WebDavPullToCurrentBody = composableLambdaInstance(-1434551263, false) @Composable {
        Text(
            stringResource(ResourceIds.pull_to_current_body))
    }
    val WebDavPullToCurrentMore = composableLambdaInstance(-1467743064, false) @Composable { _: RowScope ->
        Text(
            stringResource(ResourceIds.pull_to_current_more))
    }
    val WebDavBackupTypeLabel = composableLambdaInstance(1552300586, false) @Composable { _: RowScope ->
        Text(
            stringResource(ResourceIds.backup_type_label))
    }
    val WebDavMoreLabel = composableLambdaInstance(452562031, false) @Composable {
        Text(
            stringResource(ResourceIds.more_label))
    }
    val ProgressDialogText = composableLambdaInstance(37235214, false) @Composable {
        Text(
            stringResource(ResourceIds.progress_dialog))
    }
    /**
     * Both app bar icons reuse the select-backup and select-local strings as content descriptions,
     * so a screen reader says the same words as the matching row labels. Both are tinted with
     * onSurface.
     */
    val WebDavAppBarCloudIcon = composableLambdaInstance(-190030433, false) @Composable {
        Icon(Icons.Default.Cloud, stringResource(ResourceIds.webdav_select_backup), tint = MaterialTheme.colorScheme.onSurface)
    }
    val WebDavAppBarStorageIcon = composableLambdaInstance(181816008, false) @Composable {
        Icon(Icons.Default.Storage, stringResource(ResourceIds.webdav_select_local), tint = MaterialTheme.colorScheme.onSurface)
    }

}
