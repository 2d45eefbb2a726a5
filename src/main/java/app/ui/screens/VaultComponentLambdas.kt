package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.filled.InsertDriveFile

/**
 * Each val is built once when the object loads, so every slot that gets one receives the same
 * lambda instance on every recomposition.
 */
internal object VaultComponentLambdas {
    val ResourceTextOne: @Composable () -> Unit = { Text(stringResource(ResourceIds.headerText)) }

    val ResourceTextTwo: @Composable () -> Unit = { Text(stringResource(ResourceIds.sectionText)) }

    val ResourceTextThree: @Composable () -> Unit = { Text(stringResource(ResourceIds.passwordFieldLabel)) }

    /**
     * This is a literal rather than a resource, so it shows the same text in every locale.
     */
    val ChineseHintText: @Composable () -> Unit = { Text("支持中文主密码；MDBX 会按 Unicode NFC 处理。") }

    val ResourceTextFive: @Composable () -> Unit = { Text(stringResource(ResourceIds.fieldLabel)) }

    /**
     * A null contentDescription makes screen readers skip the icon.
     */
    val IconPaddedSixteen: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Fingerprint,
            contentDescription = null,
            modifier = Modifier.padding(16.dp),
        )
    }

    val IconPaddedTwentyFour: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.InsertDriveFile,
            contentDescription = null,
            modifier = Modifier.padding(24.dp),
        )
    }

    /**
     * The RowScope receiver lets these labels go straight into Button content slots.
     */
    val OutlinedButtonLabel: @Composable RowScope.() -> Unit = { Text("选择") }

    val ButtonLabelGenerate: @Composable RowScope.() -> Unit = { Text("生成") }

    val ResourceTextTen: @Composable () -> Unit = { Text(stringResource(ResourceIds.menuItemText)) }

    val IconElevenSpacer: @Composable () -> Unit = { Icon(imageVector = Icons.Default.CloudDone, contentDescription = null) }

    val ResourceTextTwelve: @Composable () -> Unit = { Text(stringResource(ResourceIds.dialogConfirmText)) }

    val ResourceTextThirteen: @Composable () -> Unit = { Text(stringResource(ResourceIds.dialogDismissText)) }
}
