package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import k0.F_2
import k0.G_2
import k0.M2_2
import k0.l_2
import k0.n1_2
import k0.y2_2

// Composable lambdas without captured state, shared by the change password screen.
internal object ChangePasswordComposables {
    val titleText: @Composable () -> Unit = {
        Text(stringResource(R.string.change_password_title))
    }

    /**
     * This is the only icon here with a content description, so screen readers announce it. The
     * others pass null and are skipped.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(l_2.a(Icons.Default), stringResource(R.string.back))
    }

    val currentPasswordLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.current_password))
    }

    /**
     * Decorative only. The field's label supplies the spoken text.
     */
    val currentPasswordIcon: @Composable () -> Unit = {
        Icon(n1_2.a(Icons.Default), contentDescription = null)
    }

    val newPasswordLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.new_password))
    }

    val newPasswordIcon: @Composable () -> Unit = {
        Icon(M2_2.a(Icons.Default), contentDescription = null)
    }

    val confirmPasswordLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.confirm_password))
    }

    /**
     * Uses the same icon as the new password field.
     */
    val confirmPasswordIcon: @Composable () -> Unit = {
        Icon(M2_2.a(Icons.Default), contentDescription = null)
    }

    /**
     * The RowScope receiver means this goes into a Row-based slot. The 10.dp spacer separates the
     * icon from the label.
     */
    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Icon(G_2.a(Icons.Default), contentDescription = null)
        Spacer(Modifier.size(10.dp))
        Text(
            stringResource(R.string.change_password_button),
            style = MaterialTheme.typography.A()
        )
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * Uses the same tint as tipIcon.
     */
    val dialogIcon: @Composable () -> Unit = {
        Icon(
            F_2.a(Icons.Default),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.c0()
        )
    }

    val dialogTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.change_password_dialog_title))
    }

    val dialogText: @Composable () -> Unit = {
        Text(stringResource(R.string.change_password_dialog_message))
    }

    val tipIcon: @Composable () -> Unit = {
        Icon(
            y2_2.a(Icons.Default),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.c0()
        )
    }

    val infoCard: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 44.dp circle filled with N() at 12% alpha, behind an icon tinted with full N().
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.N().copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    M2_2.a(Icons.Default),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.N()
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.change_password_title),
                    color = MaterialTheme.colorScheme.N(),
                    fontWeight = FontWeight.Companion.a(),
                    style = MaterialTheme.typography.q()
                )
                // Drawn at 90% alpha of the title's colour so that it reads as secondary to the
                // title.
                Text(
                    stringResource(R.string.change_password_description),
                    color = MaterialTheme.colorScheme.N().copy(alpha = 0.9f),
                    style = MaterialTheme.typography.c()
                )
            }
            // tipIcon is read when the card composes, not when this object initializes, so its
            // place in declaration order does not matter.
            InfoItem(tipIcon, stringResource(R.string.change_password_tip))
        }
    }
}
