package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import k0.x0_2
import k0.y0_2
import res.R

private class KeySourceIcon(
    private val state: MutableState<Boolean>
) {

    @Composable
    fun content() {
        // Icon and tint both follow the flag; reading it during composition redraws them when it
        // changes.
        Icon(
            if (readGenerateFlag(state)) y0_2.a(Icons.Default) else x0_2.a(Icons.Default),
            contentDescription = stringResource(R.string.favorite),
            tint = if (readGenerateFlag(state)) MaterialTheme.colorScheme.c0() else LocalContentColor.current
        )
    }

}
