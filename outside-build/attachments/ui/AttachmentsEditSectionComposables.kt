package attachments.ui

import L.u1_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import k0.d0_2
import k0.g_2
import app.monica.content.ResourceIds

/**
 * Shared composable lambdas of the attachments edit section.
 */
internal object AttachmentsEditSectionComposables {
    /**
     * Labels are resolved at composition time, so they follow the current locale.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.editSectionConfirmLabel))
    }
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.editSectionDismissLabel))
    }
    val lambda3: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.editSectionDialogTitle))
    }
    /**
     * The icon has no description because the adjacent text already names the action, so it is not
     * read twice.
     */
    val lambda4: @Composable RowScope.() -> Unit = {
        Icon(g_2.a(Icons.Default), contentDescription = null)
        // 4dp gap between the icon and the label
        Spacer(u1_2.q(Modifier, 4.dp))
        Text(stringResource(ResourceIds.addAttachmentLabel))
    }
    /**
     * This icon stands alone, so it carries its own description for accessibility.
     */
    val lambda5: @Composable () -> Unit = {
        Icon(d0_2.a(Icons.Default), stringResource(ResourceIds.removeAttachmentDescription))
    }
}
