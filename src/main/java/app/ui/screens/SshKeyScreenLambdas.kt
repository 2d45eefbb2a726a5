/*
 * Holds fixed composable slot contents, each an icon or a text read through stringResource when
 * composed, so the text follows the current locale. No value takes parameters or keeps state, and
 * as vals of an object each lambda is built once and the same instance goes to every caller on
 * every recomposition.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Refresh
import app.monica.content.ResourceIds

/** Static composable content used by the SSH key add/edit screen. */
internal object SshKeyScreenLambdas {

    val `lambda{-1}`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(ResourceIds.navigationIconDescription))
    }

    val `lambda{-2}`: @Composable () -> Unit = {
        Icon(Icons.Default.Key, stringResource(ResourceIds.sectionIconDescription))
    }

    val `lambda{-3}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.menuItemText))
    }

    /**
     * A null content description gives this icon no accessibility label of its own, so any label
     * has to come from the control around it.
     */
    val `lambda{-4}`: @Composable () -> Unit = {
        Icon(Icons.Default.Check, null)
    }

    /**
     * The RowScope receiver means this fits only a slot that supplies a row scope; the 8 dp spacer
     * keeps the refresh icon apart from the label text.
     */
    val `lambda{-5}`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Refresh, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.actionButtonText))
    }

    /**
     * Label content; lambda{-6} through lambda{-9} differ only in the string resource they read.
     */
    val `lambda{-6}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.inputLabel))
    }

    val `lambda{-7}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.secondaryInputLabel))
    }

    val `lambda{-8}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.tertiaryInputLabel))
    }

    val `lambda{-9}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.extraInputLabel))
    }

    val `lambda{-10}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogTitleText))
    }

    val `lambda{-11}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dialogMessageText))
    }

    val `lambda{-12}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.confirmText))
    }

    val `lambda{-13}`: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.dismissText))
    }
}
