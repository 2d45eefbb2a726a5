package app.ui.screens

import app.monica.content.ResourceIds
import app.ui.components.GeneratorCardKt
import h0.Icons
import I1.Dp
import L.ColumnScope
import L.RowScope
import L.c1_2
import L0.Modifier
import n0.IconKt
import n0.MaterialTheme
import n0.TextKt
import r1.StringResources_androidKt
import s0.Composable

/**
 * Object holding lambda compositions for the generator screen.
 */
internal object GeneratorComposables {

    /**
     * Each lambda is built once when the object initialises, so callers pass the same instance on
     * every recomposition. stringResource still runs on each call, so the text follows the current
     * configuration.
     */
    val lambda1: @Composable () -> Unit = { IconKt.Icon(
        k0.V0_2.a(Icons.Default),
        StringResources_androidKt.stringResource(ResourceIds.leadingIconDescription), tint = MaterialTheme.colorScheme.c0()) }

    val lambda2: @Composable () -> Unit = { IconKt.Icon(
        k0.t1_2.a(Icons.Default),
        StringResources_androidKt.stringResource(ResourceIds.trailingIconDescription), tint = MaterialTheme.colorScheme.c0()) }

    val lambda3: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.actionText)) }

    // Decorative icon without a content description
    val lambda4: @Composable () -> Unit = {
        IconKt.Icon(k0.d2_2.a(Icons.Default), null)
    }

    /**
     * The ColumnScope receiver means this can only be passed where a ColumnScope content slot is
     * expected. The card content gets 16 dp through c1_2.n.
     */
    val lambda5: @Composable ColumnScope.() -> Unit = {
        GeneratorCardKt.GeneratorCardContent(c1_2.n(Modifier, Dp(16f)))
    }

    val lambda6: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.optionTitle)) }
    val lambda7: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.optionDescription)) }

    /**
     * The RowScope receiver matches the content slot of Material buttons, which lay out their
     * content in a row.
     */
    val lambda8: @Composable RowScope.() -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.secondaryButtonText)) }
    val lambda9: @Composable RowScope.() -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.outlinedButtonText)) }

    val lambda10: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.dialogTitle)) }
    val lambda11: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.dialogMessage)) }
    /**
     * Shows the same string as lambda8 but as a separate instance.
     */
    val lambda12: @Composable RowScope.() -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.secondaryButtonText)) }

    val lambda13: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.sectionTitle)) }
    val lambda14: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.fieldLabel)) }
    val lambda15: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.fieldPlaceholder)) }
    val lambda16: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.inputLabel)) }
    val lambda17: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.inputPlaceholder)) }

    val lambda18: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.choiceTitle)) }
    val lambda19: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.choiceSubtitle)) }
    val lambda20: @Composable () -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.choiceHint)) }

    /**
     * No tint is passed here, so this icon falls back to Icon's default content colour rather than
     * the scheme colour the other icons use.
     */
    val lambda21: @Composable () -> Unit = { IconKt.Icon(
        k0.W_2.a(Icons.Default),
        StringResources_androidKt.stringResource(ResourceIds.statusIconDescription)) }

    val lambda22: @Composable () -> Unit = { IconKt.Icon(
        k0.B0_2.a(Icons.Default),
        StringResources_androidKt.stringResource(ResourceIds.listIconDescription), tint = MaterialTheme.colorScheme.c0()) }

    /**
     * Tinted with E() instead of c0(), unlike the other tinted icons here.
     */
    val lambda23: @Composable () -> Unit = { IconKt.Icon(
        k0.d0_2.a(Icons.Default),
        StringResources_androidKt.stringResource(ResourceIds.highlightIconDescription), tint = MaterialTheme.colorScheme.E()) }

    val lambda24: @Composable RowScope.() -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.primaryButtonText)) }
    val lambda25: @Composable RowScope.() -> Unit = { TextKt.Text(StringResources_androidKt.stringResource(ResourceIds.bottomButtonText)) }
}
