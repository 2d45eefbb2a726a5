/*
 * Holds fixed composable lambdas for the local mdbx creation screen: a localized title, a back
 * arrow, a storage section heading with its label, a folder icon and the content of a button row.
 * Each is a val on an object, so each lambda is built once when the object is first used and every
 * read returns that same instance.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material.icons.filled.Create

/**
 * 本地 mdbx 数据库创建界面使用的可组合 lambda。
 */
object MdbxLocalCreateScreenLambdas {
    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.mdbxLocalCreateTitle))
    }

    /**
     * The content description is a fixed English literal, not a ResourceIds lookup.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /**
     * Both this heading and the label below are literal strings, so they do not follow the device
     * locale the way the title does.
     */
    val storageLabelLambda: @Composable () -> Unit = {
        Text("存储位置", style = MaterialTheme.typography.titleMedium)
    }

    val saveLabelLambda: @Composable () -> Unit = {
        Text("保存到指定本地文件夹")
    }

    /**
     * A null content description leaves the icon out of accessibility output, so the nearby text
     * must carry the meaning.
     */
    val folderIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Default.FolderOpen,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * The RowScope receiver means this can only run as the content of a row-scoped slot: an 18dp
     * icon, an 8dp gap, then the localized create label.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.Create,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.mdbxLocalCreateButton))
    }
}
