/*
 * Draws the note list's top-bar action buttons and the menus anchored to the overflow button. The
 * buttons do not open anything directly. Each one only writes true into a shared MutableState:
 * menuOpen for the category menu, label for search and sectionOpen for the overflow menu. The
 * menus read those same states for their expanded flag and write false back on dismiss. The menu
 * style in settings picks the category button's icon and decides whether the chip menu is composed
 * at all. When showChips is false, settings and the node factory reach both menus as null.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.passwords.ui.PasswordFilter
import app.passwords.ui.XmlNodeFactory
import app.sync.MiveraSyncEntry
import app.vault2.CategoryFilter
import app.ui.components.UnifiedCategoryFilterChipMenu
import app.ui.components.getDefaultPadding
import app.ui.menus.ExpressiveDropdownMenu
import app.ui.navigation.BackNavigator
import app.vault2.NoteViewModel
import app.vault2.PasswordViewModel
import app.vault2.SettingsViewModel
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.MenuStyle
import raltatix.ru.monica.data.PasswordDatabase

/**
 * Action row of the note list's top bar: category menu button, search button and
 * the overflow menu button with its menus.
 */
private class NoteListTopBarContent(
    private val label: MutableState<Boolean>,
    private val settingsState: State<AppSettings>,
    private val menuOpen: MutableState<Boolean>,
    private val xmlNodeFactory: XmlNodeFactory,
    private val passwordFilter: PasswordFilter,
    private val sectionOpen: MutableState<Boolean>,
    private val showChips: Boolean,
    private val categoryFilter: CategoryFilter,
    private val onFolderSelected: (Any?) -> Unit,
    private val onVaultSelected: (Any?) -> Unit,
    private val onBack: BackNavigator,
    private val filterState: State<*>,
    private val sortState: State<*>,
    private val viewState: State<*>,
    private val database: PasswordDatabase,
    private val items: List<Any?>,
    private val toggleFlag: MutableState<*>,
    private val passwordViewModel: PasswordViewModel,
    private val isTop: Boolean,
    private val onClose: () -> Unit,
    private val settingsViewModel: SettingsViewModel,
    private val showFolderActions: Boolean,
    private val selectedId: Long?,
    private val showSyncActions: Boolean,
    private val syncEntry: MiveraSyncEntry,
    private val selectedFolderId: Long?,
    private val noteViewModel: NoteViewModel
) {

    /**
     * Content is a RowScope extension, so it can only be called from a Row's content. Its buttons
     * become row children in this order: category, search, overflow.
     */
    @Composable
    fun RowScope.Content() {
        // Both menu styles open the category menu; only the icon differs
        if (getAppSettings(settingsState).menuStyle == MenuStyle.CHIP_MENU) {
            IconButton(
                onClick = { setCategoryMenuExpanded(menuOpen, true) },
                content = NoteListScreenComposables.instance.getTopIconLambda()
            )
        } else {
            IconButton(
                onClick = { setCategoryMenuExpanded(menuOpen, true) },
                content = NoteListScreenComposables.instance.getHelpIconLambda()
            )
        }

        // This marks search as active through label. Nothing in this class sets it back to false.
        IconButton(
            onClick = { setSearchActive(label, true) },
            content = NoteListScreenComposables.instance.getSearchIconLambda()
        )

        // The menus are anchored to the overflow button inside this box
        Box {
            // This button only opens the overflow menu. Closing goes through the dropdown's
            // onDismissRequest below, which writes to the same sectionOpen state.
            IconButton(
                onClick = { setMoreMenuExpanded(sectionOpen, true) },
                content = NoteListScreenComposables.instance.getMoreIconLambda()
            )

            // The chip menu is composed only in CHIP_MENU style, while the overflow dropdown below
            // is composed in every style.
            if (getAppSettings(settingsState).menuStyle == MenuStyle.CHIP_MENU) {
                // The value read from menuOpen is passed as the chip menu's first argument.
                // Dismissing the menu writes false back into menuOpen.
                val filterKeys = isCategoryMenuExpanded(menuOpen)
                // When showChips is false, settings and xmlNodeFactory are passed as null.
                // passwordFilter is passed in every case.
                UnifiedCategoryFilterChipMenu(
                    filterKeys, { setCategoryMenuExpanded(menuOpen, false) }, getDefaultPadding(),
                    if (showChips) getAppSettings(settingsState) else null, if (showChips) xmlNodeFactory else null, passwordFilter,
                    {
                        // The category menu body also gets menuOpen itself, so code inside it can
                        // change whether the menu is open.
                        NoteListCategoryMenuContent(
                            categoryFilter, onFolderSelected, onVaultSelected, onBack, menuOpen,
                            filterState, sortState, viewState, database, items, toggleFlag, passwordViewModel
                        )
                    }
                )
            }

            // enabled is the overflow menu's expanded flag, read from sectionOpen.
            val enabled = isMoreMenuExpanded(sectionOpen)
            ExpressiveDropdownMenu(
                expanded = enabled,
                onDismissRequest = { setMoreMenuExpanded(sectionOpen, false) },
                appSettings = if (showChips) getAppSettings(settingsState) else null,
                nodeFactory = if (showChips) xmlNodeFactory else null,
                filter = passwordFilter
            ) {
                // The overflow menu body receives sectionOpen, so its items can close the menu
                // through the shared state.
                NoteListMoreMenuContent(
                    isTop, onClose, settingsViewModel, showFolderActions, selectedId,
                    showSyncActions, syncEntry, selectedFolderId, noteViewModel, sectionOpen
                )
            }
        }
    }
}
