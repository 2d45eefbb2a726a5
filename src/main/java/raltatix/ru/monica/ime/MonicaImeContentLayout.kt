/*
 * Builds the input method's content area as a column: a header bar, then a panel area whose
 * contents depend on two flags and the shared state's active panel, then a divider. The class only
 * routes the callbacks given to its constructor into the header, the database panes, the unlock
 * pane or the keyboard pane. It keeps no state of its own and reads its values from
 * MonicaImeUiState each time it is composed.
 */
package raltatix.ru.monica.ime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ime.ImeDestination
import app.ime.ImePasswordEntry
import app.ime.ImeUnlockPane

/**
 * 内容区：顶部栏下方是固定高度的面板区，放置数据库面板、解锁面板或键盘，底部是分隔线。
 */
internal class MonicaImeContentLayout(
    private val state: MonicaImeUiState,
    private val onTotpCopy: (String) -> Unit,
    private val onClearSearch: () -> Unit,
    private val onNewEntry: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val showDatabasePanel: Boolean,
    private val onSearchChange: (String) -> Unit,
    private val onUsernameCopy: (String) -> Unit,
    private val onPasswordCopy: (String) -> Unit,
    private val onWebsiteCopy: (String) -> Unit,
    private val onPasswordSelected: (String) -> Unit,
    private val onCardTextInput: (String) -> Unit,
    private val onAuthenticatorEntry: (String) -> Unit,
    private val onDocumentSelect: (String) -> Unit,
    private val onDocumentOpen: (String) -> Unit,
    private val showUnlockPanel: Boolean,
    private val onUnlockClick: () -> Unit,
    private val onKeyboardClick: () -> Unit,
    private val onPanelClose: () -> Unit,
    private val onDelete: () -> Unit,
    private val onCapsLock: () -> Unit,
    private val onEnter: () -> Unit,
    private val onSymbolInput: (String) -> Unit,
    private val onBackspace: () -> Unit
) {
    @Composable
    fun renderContent() {
        // The color is read once and used for both the outer box and the column, so their
        // backgrounds always match.
        val contentBackground = MaterialTheme.colorScheme.surface
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(contentBackground)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(contentBackground)
            ) {
                ImeHeaderBar(
                    modifier = Modifier.zIndex(0f),
                    state = state,
                    onTotpCopy = onTotpCopy,
                    onClearSearch = onClearSearch,
                    onNewEntry = onNewEntry,
                    onOpenSettings = onOpenSettings
                )

                // Children of this Box are stacked in declaration order. Its zIndex of 30, against
                // the header's 0, makes it draw above the header wherever they overlap. Its height
                // comes from getScrollBarLength(), so each pane below fills that height through
                // fillMaxSize instead of taking its own content height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(getScrollBarLength())
                        .zIndex(30f)
                ) {
                    // While the database panel is shown, the keyboard pane is skipped. If
                    // activePanel is KEYBOARD at that moment, this branch renders nothing, so the
                    // area stays empty unless the unlock pane is also shown.
                    if (showDatabasePanel) {
                        when (state.activePanel) {
                            // The selection lambda is remembered with onPasswordSelected as its
                            // key, so it is rebuilt only when that callback changes. It forwards
                            // the entry's totpCode, and an entry whose code is empty or only
                            // whitespace sends nothing.
                            ImeDestination.PASSWORDS -> PasswordPane(
                                modifier = Modifier.fillMaxSize(),
                                state = state,
                                onSearchChange = onSearchChange,
                                onUsernameCopy = onUsernameCopy,
                                onPasswordCopy = onPasswordCopy,
                                onWebsiteCopy = onWebsiteCopy,
                                onSelected = remember(onPasswordSelected) {
                                    { entry: ImePasswordEntry -> if (entry.totpCode.isNotBlank()) { onPasswordSelected(entry.totpCode) } }
                                },
                                onCardTextInput = onCardTextInput
                            )

                            ImeDestination.AUTHENTICATORS -> AuthenticatorPane(
                                modifier = Modifier.fillMaxSize(),
                                state = state,
                                onUsernameCopy = onUsernameCopy,
                                onSelected = onAuthenticatorEntry
                            )

                            ImeDestination.DOCUMENTS -> DocumentsPane(
                                modifier = Modifier.fillMaxSize(),
                                state = state,
                                onUsernameCopy = onUsernameCopy,
                                onSelected = onDocumentSelect,
                                onOpen = onDocumentOpen
                            )

                            // The generator passes its result to onPasswordSelected, the same
                            // callback the keyboard pane receives as onCommitText.
                            ImeDestination.GENERATOR -> GeneratorPane(
                                modifier = Modifier.fillMaxSize(),
                                onGenerate = onPasswordSelected
                            )

                            ImeDestination.KEYBOARD -> Unit
                        }
                    }

                    // This check does not depend on showDatabasePanel. If both flags are true, the
                    // unlock pane is declared later in the Box, so it is drawn on top of the
                    // database pane.
                    if (showUnlockPanel) {
                        // It is inset 10dp on each side and 8dp top and bottom, shows
                        // state.errorMessage, and calls onUnlockClick when unlocking is requested.
                        ImeUnlockPane(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            message = state.errorMessage,
                            onUnlock = onUnlockClick
                        )
                    }

                    // The keyboard is the fallback: it is rendered only when both flags are false,
                    // and it takes its mode and letter case from the shared state.
                    if (!showDatabasePanel && !showUnlockPanel) {
                        KeyboardPane(
                            modifier = Modifier.fillMaxSize(),
                            keyboardMode = state.keyboardMode,
                            isUppercase = state.isUppercase,
                            onCommitText = onPasswordSelected,
                            onModeChange = onKeyboardClick,
                            onLetterInput = onPanelClose,
                            onBackspace = onDelete,
                            onShift = onCapsLock,
                            onEnter = onEnter,
                            onSymbol = onSymbolInput,
                            onDelete = onBackspace
                        )
                    }
                }

                // A divider in the outline variant color at 65% opacity marks the bottom edge of
                // the content area.
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.65f))
            }
        }
    }
}
