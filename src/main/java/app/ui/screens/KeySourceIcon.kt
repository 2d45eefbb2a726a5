/*
 * Draws a heart icon. When the boolean state is true, it is filled and tinted with the theme's
 * primary color. When false, it is outlined in the current content color. readGenerateFlag is
 * exposed for reading that state.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import raltatix.ru.monica.R

private class KeySourceIcon(
    private val state: MutableState<Boolean>
) {

    @Composable
    fun content() {
        Icon(
            if (readGenerateFlag(state)) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
            contentDescription = stringResource(R.string.favorite),
            tint = if (readGenerateFlag(state)) MaterialTheme.colorScheme.primary else LocalContentColor.current
        )
    }

}

/**
 * Reads state.value directly, so a call during composition subscribes the caller to later changes
 * of that state.
 */
internal fun readGenerateFlag(state: MutableState<Boolean>): Boolean = state.value
