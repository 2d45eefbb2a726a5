package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import k0.E0_2
import k0.Q1_2
import k0.Z1_2
import k0.d2_2
import k0.s2_2
import k0.t1_2
import k0.x_2
import L.u1_2

/** Shared composable lambdas used by the TOTP list content. */
internal object TotpListContentSingletons {
    /**
     * Each val is built once with this object, so callers share one lambda instance instead of a
     * new one per recomposition. Labels come from string resources when composed.
     */
    val iconWithLabel = @Composable {
        Icon(
            E0_2.a(Icons.Default),
            stringResource(R.string.icon_label),
            tint = MaterialTheme.colorScheme.V()
        )
    }

    val secondIconWithLabel = @Composable {
        Icon(
            E0_2.a(Icons.Default),
            stringResource(R.string.icon_label),
            tint = MaterialTheme.colorScheme.V()
        )
    }

    val thirdIconWithLabel = @Composable {
        Icon(
            Z1_2.a(Icons.Default),
            stringResource(R.string.third_icon_label),
            tint = MaterialTheme.colorScheme.V()
        )
    }

    val fourthIconWithLabel = @Composable {
        Icon(
            t1_2.a(Icons.Default),
            stringResource(R.string.fourth_icon_label),
            tint = MaterialTheme.colorScheme.V()
        )
    }

    val textLineOne = @Composable { Text(stringResource(R.string.text_line_one)) }
    /**
     * A null contentDescription gives this icon no accessibility label, unlike the labelled icons
     * above.
     */
    val iconOnly = @Composable { Icon(Q1_2.a(Icons.Default), contentDescription = null) }
    val textLineTwo = @Composable { Text(stringResource(R.string.text_line_two)) }
    val iconOnlyTwo = @Composable { Icon(d2_2.a(Icons.Default), contentDescription = null) }
    val textLineThree = @Composable { Text(stringResource(R.string.text_line_three)) }
    val defaultIcon = @Composable { Icon(x_2.a(Icons.Default), contentDescription = null) }
    val textLineFour = @Composable {
        // The space is always added here, prefix first.
        Text(stringResource(R.string.text_line_four_prefix) + " " + stringResource(R.string.text_line_four_suffix))
    }
    val iconOnlyThree = @Composable { Icon(s2_2.a(Icons.Default), contentDescription = null) }
    /**
     * The LazyItemScope receiver lets this serve directly as lazy list item content; Spacer draws
     * nothing.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = u1_2.i(Modifier, 80.dp)) }
}
