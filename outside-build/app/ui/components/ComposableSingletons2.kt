/*
 * Holds fixed composable lambdas for menu items and dialog or button labels as fields of a
 * singleton object, so each lambda is built once and the same instance is reused on every
 * recomposition. Icon lambdas and Text lambdas are separate fields, and callers combine them in
 * their own layouts. Each label is looked up through stringResource when it is composed, so it
 * follows the current locale.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icon.AppIcons
import app.monica.content.ResourceIds
import i0.m_2
import k0.K_2
import k0.O1_2
import k0.f2_2
import k0.u2_2

object ComposableSingletons2 {
    val lambda1: @Composable () -> Unit = {
        Icon(AppIcons.ActionMenu, contentDescription = null)
    }

    val lambda2: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.firstMenuAction))
    }

    /**
     * Icons passed with a null contentDescription are treated as decorative, so accessibility
     * services skip them.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(u2_2.a(Icons.Default), contentDescription = null)
    }

    val lambda4: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.secondMenuAction))
    }

    val lambda5: @Composable () -> Unit = {
        Icon(O1_2.a(Icons.Default), contentDescription = null)
    }

    val lambda6: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.thirdMenuAction))
    }

    val lambda7: @Composable () -> Unit = {
        Icon(m_2.a(Icons.AutoMirrored.Filled), contentDescription = null)
    }

    val lambda8: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.fourthMenuAction))
    }

    val lambda9: @Composable () -> Unit = {
        Icon(f2_2.a(Icons.Default), contentDescription = null)
    }

    /**
     * The RowScope receiver lets these label lambdas fill row-based content slots, such as a
     * Material button's content parameter.
     */
    val lambda10: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.close))
    }

    val lambda11: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.cancel))
    }

    /**
     * Unlike the other icons here, this one uses the close string as its content description, so
     * screen readers announce it.
     */
    val lambda12: @Composable () -> Unit = {
        Icon(K_2.a(Icons.Default), contentDescription = stringResource(ResourceIds.close))
    }

    val lambda13: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.close))
    }
}
