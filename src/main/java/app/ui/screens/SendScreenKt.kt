/*
 * Builds the pieces of a Compose screen that lists sends. A collector routes view-model events to
 * a snackbar unless a caller handler consumes them first. A list builder resolves each send's
 * vault labels and wraps its callbacks in small Function0 classes before passing them to
 * renderSendItemCard. Top-bar content offers refresh, search and an optional settings menu, and a
 * pointer handler records whether the list sits at its top. The parts share state only through the
 * MutableState objects passed in: editingSend, isSearchActive, isDropdownOpen and isListAtTop.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.FlowCollector
import raltatix.ru.monica.R
import raltatix.ru.monica.data.mivera.MiveraSend
import raltatix.ru.monica.data.mivera.MiveraVault
import viewmodel.SendViewModel

/**
 * Collects the view model's event flow; because showSnackbar suspends until the snackbar is
 * dismissed or times out, emit does not return until then, so later events queue behind the one
 * being shown.
 */
internal class SendEventCollector(
    private val onEvent: ((SendViewModel.UiEvent) -> Boolean)?,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<SendViewModel.UiEvent> {
    override suspend fun emit(value: SendViewModel.UiEvent) {
        // A caller-supplied handler may consume the event before it reaches the snackbar.
        if (onEvent != null && onEvent.invoke(value)) {
            return
        }
        // Every branch here shows the event's message text, so the branches differ only in event
        // type.
        when (value) {
            is SendViewModel.UiEvent.Message -> snackbarHostState.showSnackbar(value.message)
            is SendViewModel.UiEvent.Error -> snackbarHostState.showSnackbar(value.message)
            is SendViewModel.UiEvent.SendCreated -> snackbarHostState.showSnackbar(value.message)
            is SendViewModel.UiEvent.SendDeleted -> snackbarHostState.showSnackbar(value.message)
        }
    }
}

internal fun LazyListScope.sendListItems(
    sends: List<MiveraSend>,
    vaults: Map<Long, MiveraVault>,
    selectedId: Long,
    onSelect: (MiveraSend) -> Unit,
    clipboard: ClipboardManager,
    context: Context,
    editingSend: MutableState<MiveraSend?>,
) {
    // Keying by id keeps each item's composition tied to its send when the list reorders; ids must
    // be unique across sends, since duplicate keys make the lazy list throw.
    items(sends, key = { it.id }) { send ->
        val vault = vaults[send.vaultId]
        // Prefers the vault's non-blank display name, then its email; a send whose vaultId is not in
        // the map gets an empty label and title.
        val vaultAbbr = vault?.displayName?.takeIf { !it.isBlank() } ?: vault?.email ?: ""
        // The server URL becomes the title, which is an empty string when the vault is missing or
        // has no serverUrl.
        val vaultTitle = vault?.serverUrl ?: ""
        // A selectedId that matches no send leaves every item unselected.
        val isSelected = selectedId == send.id
        // Each action object captures this item's send, so a tap on any card acts on exactly that
        // send and not on whichever item was composed last.
        val onSelectSend =
            SendItemClickAction(
                onSelect,
                send,
            )
        val onCopySend =
            CopySendLinkAction(
                clipboard,
                send,
            )
        val onOpenSend =
            OpenSendUrlAction(
                this,
                send,
                context,
            )
        val onEdit =
            SelectSendAction(
                send,
                editingSend,
            )

        // The card receives only precomputed labels and ready-made callbacks, so it needs no
        // access to the vault map or clipboard.
        renderSendItemCard(
            send = send,
            isSelected = isSelected,
            vaultAbbr = vaultAbbr,
            vaultTitle = vaultTitle,
            onSelectSend = onSelectSend,
            onCopySend = onCopySend,
            onOpenSend = onOpenSend,
            onEdit = onEdit,
        )
    }
}

internal class SendItemClickAction(
    private val onSelect: (MiveraSend) -> Unit,
    private val send: MiveraSend,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(send)
    }
}

/**
 * Replaces the clipboard contents with the send's shareUrl as plain text with no styling.
 */
internal class CopySendLinkAction(
    private val clipboard: ClipboardManager,
    private val send: MiveraSend,
) : Function0<Unit> {
    override fun invoke() {
        clipboard.setText(AnnotatedString(send.shareUrl))
    }
}

internal class OpenSendUrlAction(
    private val item: LazyItemScope,
    private val send: MiveraSend,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        // Opens shareUrl with ACTION_VIEW; any Throwable, such as ActivityNotFoundException when
        // no app can handle the URL, is caught and ignored, so the tap simply does nothing.
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(send.shareUrl)),
            )
        } catch (_: Throwable) {
        }
    }
}

internal class SelectSendAction(
    private val send: MiveraSend,
    private val editingSend: MutableState<MiveraSend?>,
) : Function0<Unit> {
    /**
     * This is the only write to editingSend in this code; Compose readers of that state recompose
     * with the chosen send.
     */
    override fun invoke() {
        editingSend.value = send
    }
}

@Composable
internal fun ColumnScope.DropdownMenuContent(
    onMenuClick: () -> Unit,
    isDropdownOpen: MutableState<Boolean>,
) {
    DropdownMenuItem(
        text = { Text(stringResource(R.string.settings)) },
        onClick = {
            isDropdownOpen.value = false
            onMenuClick()
        },
        leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) },
    )
}

@Composable
internal fun RowScope.TopBarContent(
    viewModel: SendViewModel,
    canRefresh: Boolean,
    isSyncing: Boolean,
    showMenu: Boolean,
    isSearchActive: MutableState<Boolean>,
    isDropdownOpen: MutableState<Boolean>,
    onMenuClick: () -> Unit,
) {
    IconButton(
        onClick = { viewModel.refresh() },
        enabled = canRefresh && !isSyncing,
    ) {
        RefreshIconContent(isSyncing)
    }
    IconButton(
        onClick = { isSearchActive.value = true },
    ) {
        Icon(Icons.Default.Search, contentDescription = null)
    }
    // When showMenu is false the overflow button and menu are left out entirely, and
    // isDropdownOpen keeps whatever value it last had.
    if (showMenu) {
        // The Box anchors the DropdownMenu to the overflow button, so the menu opens beside it.
        Box {
            IconButton(
                onClick = { isDropdownOpen.value = true },
            ) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = isDropdownOpen.value,
                onDismissRequest = { isDropdownOpen.value = false },
            ) {
                DropdownMenuContent(onMenuClick, isDropdownOpen)
            }
        }
    }
}

@Composable
internal fun RefreshIconContent(isSyncing: Boolean) {
    // The spin animation exists only while syncing; when isSyncing turns false the transition
    // leaves composition and the icon is drawn unrotated. One linear turn takes 900 ms, so at 450
    // ms the angle is 180 degrees.
    if (isSyncing) {
        val angle by rememberInfiniteTransition(label = "send_refresh_spin").animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 900, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "send_refresh_rotation",
        )
        Icon(
            Icons.Default.Refresh,
            contentDescription = stringResource(R.string.refresh),
            modifier = Modifier.rotate(angle),
        )
    } else {
        Icon(
            Icons.Default.Refresh,
            contentDescription = stringResource(R.string.refresh),
        )
    }
}

// Records at the start of every gesture whether the list is scrolled to its very top.
internal class SendListPointerHandler(
    private val listState: LazyListState,
    private val isListAtTop: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // requireUnconsumed = false lets the press be seen even when the list has already
            // consumed it. The top check runs at the moment of the press, not after any scroll.
            // For example, index 0 with a scroll offset of 12 stores false.
            awaitFirstDown(requireUnconsumed = false)
            isListAtTop.value =
                listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
    }
}
