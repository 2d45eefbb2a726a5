/*
 * Holds fixed composable lambdas for the local mdbx open screen: a localized title, a back arrow,
 * the content of a button row and a document icon. These follow the same pattern as the creation
 * screen's lambdas, held as vals on an object so each instance is built once and reused.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * 本地 mdbx 数据库打开界面使用的可组合 lambda。
 */
object MdbxLocalOpenScreenLambdas {
    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.mdbxLocalOpenTitle))
    }

    /**
     * The content description is a fixed English literal, not a ResourceIds lookup.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }

    /**
     * Needs a RowScope receiver and lays out an 18dp folder icon, an 8dp gap and the localized
     * open label.
     */
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            Icons.Default.FolderOpen,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(ResourceIds.mdbxLocalOpenButton))
    }

    /**
     * A null content description makes this 24dp icon decorative for accessibility.
     */
    val actionIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Default.Description,
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
