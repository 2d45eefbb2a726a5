package app.ui.components

import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Source
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.FolderDelete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Add
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Each composable lambda is held once in this object, so callers get the same instance on every
 * recomposition instead of a newly allocated one.
 */
internal object DialogLambdas {
    /**
     * The RowScope receiver lets this fill a button content slot, which lays its children out in a
     * row. The icon has no content description because the confirm text beside it already names
     * the action, and the 6 dp spacer keeps the two apart.
     */
    val filledTonalButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = stringResource(ResourceIds.confirmLabel))
    }

    /**
     * Shares the RowScope receiver so it fits the same kind of button slot as the confirm content.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(ResourceIds.dismissLabel))
    }

    val lambda3: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.primaryOptionLabel))
    }

    /**
     * Icons here pass a null content description, so accessibility services treat them as
     * decorative.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Source,
            contentDescription = null
        )
    }

    val lambda5: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.secondaryOptionLabel))
    }

    val lambda6: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.CloudUpload,
            contentDescription = null
        )
    }

    val lambda7: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.tertiaryOptionLabel))
    }

    val lambda8: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Key,
            contentDescription = null
        )
    }

    /**
     * This label is a fixed string rather than a resource, so it reads the same in every locale.
     */
    val lambda9: @Composable () -> Unit = {
        Text(text = "MDBX")
    }

    val lambda10: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Storage,
            contentDescription = null
        )
    }

    val lambda11: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.selectionLabel))
    }

    val lambda12: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.FolderDelete,
            contentDescription = null
        )
    }

    val lambda13: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Folder,
            contentDescription = null
        )
    }

    val lambda14: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Key,
            contentDescription = null
        )
    }

    val lambda15: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Key,
            contentDescription = null
        )
    }

    val lambda16: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.selectionLabel))
    }

    val lambda17: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.FolderDelete,
            contentDescription = null
        )
    }

    val lambda18: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Folder,
            contentDescription = null
        )
    }

    val lambda19: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Storage,
            contentDescription = null
        )
    }

    val lambda20: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.selectionLabel))
    }

    val lambda21: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.FolderDelete,
            contentDescription = null
        )
    }

    val lambda22: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Folder,
            contentDescription = null
        )
    }

    val lambda23: @Composable () -> Unit = {
        Text(text = stringResource(ResourceIds.extraOptionLabel))
    }
}
