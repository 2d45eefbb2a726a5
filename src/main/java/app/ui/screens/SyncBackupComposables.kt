/*
 * Exposes four composable lambdas for the sync and backup screen, and each one delegates to its
 * own holder object. The last two run in a ColumnScope and pass that scope on as an argument.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object SyncBackupComposables {
    val syncBackupLambda1: @Composable () -> Unit = {
        SyncBackupLambda1Holder.renderContent()
    }

    val syncBackupLambda2: @Composable () -> Unit = {
        SyncBackupLambda2Holder.renderContent()
    }

    val syncBackupLambda3: @Composable ColumnScope.() -> Unit = {
        SyncBackupLambda3Holder.renderContent(this)
    }

    val syncBackupLambda4: @Composable ColumnScope.() -> Unit = {
        SyncBackupLambda4Holder.renderContent(this)
    }
}
