package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import k0.W_2
import k0.k0_2
import app.monica.content.ResourceIds

@Composable
fun HistoryTitleContent(
    state: MutableState<Boolean>,
) {
    // Icon and tint change once the entry is marked copied, while the description stays the copy
    // label in both states.
    Icon(
        imageVector = (if (HistoryEntryContent.isCopied(state)) k0_2.a(Icons.Default) else W_2.a(Icons.Default)),
        contentDescription = (stringResource(ResourceIds.copyLabel)),
        tint = (if (HistoryEntryContent.isCopied(state)) MaterialTheme.colorScheme.c0() else MaterialTheme.colorScheme.V()),
    )
}
