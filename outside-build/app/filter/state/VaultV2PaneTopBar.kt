/*
 * Draws a top bar with a category button, an expand button and a selection button, using the
 * Compose-style `composer` passed into `topBar`. The category button opens a chip dropdown, which
 * is drawn only when the menu style is `CHIP_MENU`. The selection menu appears only while
 * `filterState2` is checked and `dialogFlag` is selected. Open and closed states live in the
 * shared `a1_2` and `F2_2` holders and are read and written only through `CategoryFlowHelpers`.
 * Most constructor values are not used here; they are forwarded into `VaultV2PaneContent` and
 * `VaultV2PaneSelectionContent`, which draw the menu bodies.
 */
package app.filter.state

import E0.z_2
import I0.F_2
import L.r1_2
import L.w_2
import L0.m_2
import android.content.Context
import components.UnifiedCategoryFilterChipMenuDropdown
import components.getDefaultPadding
import filter.PasswordFilter
import filter.SortOrder
import n0.T3_2
import repository.BitwardenRepository
import s0.F2_2
import s0.M2_2
import s0.a1_2
import s0.r_2
import s0.t_2
import selection.SelectionMenuDropdown
import sync.SyncController
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.LocalMdbxDatabase
import raltatix.ru.monica.data.MenuStyle
import app.vault2.BankCardViewModel
import app.vault2.CategoryFilter
import app.vault2.DocumentViewModel
import app.vault2.LocalKeePassViewModel
import app.vault2.LocalVaultManager
import app.vault2.NoteViewModel
import app.vault2.PasswordViewModel
import w7.M_2

/**
 * This class reads or writes only `menuOpenState`, `expandedFlag`, `filterState2` and `dialogFlag`
 * itself; every other field is passed on to the two menu content objects. `showMenu` decides
 * whether `appSettings` and `sortOrder` reach either dropdown or null is passed in their place.
 */
internal class VaultV2PaneTopBar(private val expandedFlag: a1_2<Boolean>,
    private val menuOpenState: a1_2<Boolean>, private val appSettings: AppSettings, private val sortOrder: SortOrder, private val selectedFilter: PasswordFilter,
    private val showMenu: Boolean, private val passwordViewModel: PasswordViewModel, private val localKeePassViewModel: LocalKeePassViewModel,
    private val categoryFilter: CategoryFilter, private val categories: List<*>, private val databases: List<*>, private val miveraVaults: List<*>,
    private val allItems: List<*>, private val visibleFlag: a1_2<Boolean>, private val collapsedFlag: a1_2<Boolean>,
    private val chipFlag: a1_2<Boolean>, private val cardFlag: a1_2<Boolean>, private val noteFlag: a1_2<Boolean>,
    private val documentFlag: a1_2<Boolean>,private val fileFlag: a1_2<Boolean>, private val keyFlag: a1_2<Boolean>,
    private val loginFlag: a1_2<Boolean>, private val identityFlag: a1_2<Boolean>, private val addressFlag: a1_2<Boolean>,
    private val groupA: List<*>, private val groupB: List<*>,
    private val storageState: StorageFilterState, private val filterState: F2_2<Boolean>, private val context: Context,
    private val selectionFlag: a1_2<Boolean>, private val scope: F_2,
    private val searchFlag: a1_2<Boolean>, private val filterState2: F2_2<Boolean>,
    private val dialogFlag: a1_2<Boolean>,
    private val longA: Long?, private val longB: Long?, private val localManager: LocalVaultManager,
    private val database: LocalMdbxDatabase,
    private val longC: Long?, private val onClickA: () -> Unit, private val onClickB: () -> Unit, private val onClickC: () -> Unit,
    private val onClickD: () -> Unit, private val showSecond: Boolean, private val onClickE: () -> Unit, private val onClickF: () -> Unit,
    private val noteViewModel: BankCardViewModel, private val documentViewModel: DocumentViewModel,
    private val vaultManagerB: NoteViewModel, private val compact: Boolean, private val repository: BitwardenRepository,
    private val flagG: a1_2<Boolean>, private val groupScope: M_2,
    private val miveraRepository: SyncController,
    private val flagH: a1_2<Boolean>, private val flagI: a1_2<Boolean>, private val flagJ: a1_2<Boolean>
) : Function3<r1_2, r_2, Int, Unit> {
    // Delegates to `topBar` so that an instance can be handed over wherever a three-argument
    // function returning `Unit` is expected.
    override fun invoke(p1: r1_2, p2: r_2, p3: Int) = topBar(p1, p2, p3)

    fun topBar(expressiveTopBar: r1_2, composer: r_2, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            // This call and the `t_2.n()` call at the end are both guarded by `t_2.k()`; keep them
            // together when moving or splitting this method.
            if (t_2.k()) t_2.o(644854372, changed, -1, "raltatix.ru.monica.ui.vaultv2.VaultV2Pane.<anonymous>.<anonymous>.<anonymous> (VaultV2Pane.kt:2203)")
            val modifier = m_2.a_5
            val alignment = L0.c_2.a

            // First box: category button and its chip menu
            val measurePolicy = L.q_2.i(alignment.o(), false)
            val keyHash = s0.m_2.b(composer, 0).hashCode()
            val localMap = composer.K()
            val materialized = L0.j_2.e(composer, modifier)
            val uiNode = m1.g_2.j
            val factory = uiNode.b()
            if (composer.z() == null) s0.m_2.d()
            composer.v()
            if (composer.n()) composer.E(factory) else composer.M()
            val updater = M2_2.b(composer)
            M2_2.f(updater, measurePolicy, uiNode.d())
            M2_2.f(updater, localMap, uiNode.f())
            M2_2.f(updater, keyHash, uiNode.c())
            M2_2.d(updater, uiNode.a())
            M2_2.f(updater, materialized, uiNode.e())
            val boxScope = w_2.a

            composer.X(1785702159)
            // Rebuild rule: a new lambda is made and passed to `composer.O` only when `composer.W`
            // reports a change for `menuOpenState`, or when `composer.g()` returns `r_2.a.a()`.
            // Otherwise the value from `composer.g()` is reused as the click action.
            val openChanged = composer.W(menuOpenState)
            var openAction = composer.g()
            if (openChanged || openAction == r_2.a.a()) {
                openAction = { setVisibleFlag(menuOpenState) }
                composer.O(openAction)
            }
            val onMenuClick = openAction as () -> Unit
            composer.N()

            val singletons = VaultV2PaneSingletons
            // The category button is drawn in every menu style, and clicking it always sets
            // `menuOpenState` to true.
            T3_2.l(onMenuClick, null, false, null, null, null, singletons.categoryIcon(), composer, 1572864, 62)

            composer.X(1785713817)
            // With any style other than `CHIP_MENU`, clicking still sets `menuOpenState`, but no
            // dropdown is drawn in this box.
            if (appSettings.menuStyle == MenuStyle.CHIP_MENU) {
                // Visibility is read once per pass; later changes to `menuOpenState` take effect
                // on the next pass.
                val menuVisible = isVisibleFlag(menuOpenState)
                composer.X(1785714544)
                val dismissChanged = composer.W(menuOpenState)
                var dismissAction = composer.g()
                if (dismissChanged || dismissAction == r_2.a.a()) {
                    dismissAction = { clearVisibleFlag(menuOpenState) }
                    composer.O(dismissAction)
                }
                val onMenuDismiss = dismissAction as () -> Unit
                composer.N()

                // The content object receives the same `menuOpenState` holder and the box scope
                // taken earlier in this box. Padding comes from `getDefaultPadding()`, while the
                // selection dropdown below gets null in that slot.
                UnifiedCategoryFilterChipMenuDropdown(menuVisible, onMenuDismiss, getDefaultPadding(), if (showMenu) appSettings else null, if (showMenu) sortOrder else null, selectedFilter,
                    z_2.e(-1207377224, true, VaultV2PaneContent(passwordViewModel, localKeePassViewModel, categoryFilter, categories, databases, miveraVaults, allItems, visibleFlag, collapsedFlag, chipFlag, cardFlag, noteFlag, documentFlag, fileFlag, keyFlag, loginFlag, identityFlag, addressFlag, groupA, groupB, menuOpenState, storageState, boxScope, filterState, context, selectionFlag, scope, searchFlag), composer, 54),
                    composer, 1573248, 0)
            }

            composer.N()
            composer.U()

            // Expand button outside of any box
            composer.X(-107373179)
            // The holder is copied into a local value that the lambda captures. The click only
            // ever sets the expanded flag to true; no code in this class sets it back to false.
            val expandChanged = composer.W(expandedFlag)
            val expandedFlag1 = expandedFlag
            var expandAction = composer.g()
            if (expandChanged || expandAction == r_2.a.a()) {
                expandAction = { setExpandedFlag(expandedFlag1) }
                composer.O(expandAction)
            }
            val onExpandClick = expandAction as () -> Unit
            composer.N()

            T3_2.l(onExpandClick, null, false, null, null, null, singletons.expandIcon(), composer, 1572864, 62)

            // Second box: selection button and its menu
            val measurePolicy1 = L.q_2.i(alignment.o(), false)
            val keyHash1 = s0.m_2.b(composer, 0).hashCode()
            val localMap1 = composer.K()
            val materialized1 = L0.j_2.e(composer, modifier)
            val factory1 = uiNode.b()
            if (composer.z() == null) s0.m_2.d()
            composer.v()
            if (composer.n()) composer.E(factory1) else composer.M()
            val updater1 = M2_2.b(composer)
            M2_2.f(updater1, measurePolicy1, uiNode.d())
            M2_2.f(updater1, localMap1, uiNode.f())
            M2_2.f(updater1, keyHash1, uiNode.c())
            M2_2.d(updater1, uiNode.a())
            M2_2.f(updater1, materialized1, uiNode.e())

            composer.X(1785899717)
            // `or` on Booleans does not short-circuit, so `composer.W` runs for both holders on
            // every pass. Switching to `||` would skip the `dialogFlag` check whenever
            // `filterState2` had changed.
            val selectChanged = composer.W(filterState2) or composer.W(dialogFlag)
            var selectAction = composer.g()
            if (selectChanged || selectAction == r_2.a.a()) {
                // A click opens the selection menu only while `filterState2` is checked; when it
                // is unchecked, the click changes nothing.
                selectAction = { setSelectedIfChecked(filterState2, dialogFlag) }
                composer.O(selectAction)
            }
            val onSelectClick = selectAction as () -> Unit
            composer.N()

            // The button's third argument follows `filterState2`, so the button's look tracks the
            // same check that gates its click.
            T3_2.l(onSelectClick, null, CategoryFlowHelpers.isChecked(filterState2), null, null, null, singletons.selectionIcon(), composer, 1572864, 58)

            // Worked example: checked and not selected leaves the menu hidden; checked and
            // selected shows it; unchecked hides it whatever `dialogFlag` holds.
            val selectionMenuVisible = CategoryFlowHelpers.isChecked(filterState2) && CategoryFlowHelpers.isSelected(dialogFlag)
            composer.X(1785912717)
            val closeChanged = composer.W(dialogFlag)
            var closeAction = composer.g()
            if (closeChanged || closeAction == r_2.a.a()) {
                // Dismissing clears only `dialogFlag`. `filterState2` stays as it was, so the
                // button keeps its checked look and can reopen the menu.
                closeAction = { clearSelected(dialogFlag) }
                composer.O(closeAction)
            }
            val onSelectionDismiss = closeAction as () -> Unit
            composer.N()

            // The first three arguments repeat the chip dropdown's pattern. The content object
            // gets `dialogFlag`, so it shares the open state with the dismiss action above.
            SelectionMenuDropdown(selectionMenuVisible, onSelectionDismiss, null, if (showMenu) appSettings else null, if (showMenu) sortOrder else null, selectedFilter,
                z_2.e(1961260055, true, VaultV2PaneSelectionContent(longA, longB, localManager, dialogFlag, database, longC, onClickA, onClickB, onClickC, onClickD, showSecond, onClickE, onClickF, passwordViewModel, noteViewModel, documentViewModel, vaultManagerB, compact, repository, flagG, groupScope, miveraRepository, context, flagH, flagI, flagJ), composer, 54),
                composer, 1572864, 4)

            // Ends the second box opened by the setup steps that mirror the first box.
            composer.U()
            if (t_2.k()) t_2.n()
        }
    }

    // The helper pairs on this and the next line set `menuOpenState` to true on open and false on
    // dismiss; both go through `CategoryFlowHelpers.setVisible`.
    private fun setVisibleFlag(state: a1_2<Boolean>) { CategoryFlowHelpers.setVisible(state, true) }
    private fun clearVisibleFlag(state: a1_2<Boolean>) { CategoryFlowHelpers.setVisible(state, false) }
    private fun setExpandedFlag(state: a1_2<Boolean>) { CategoryFlowHelpers.setExpanded(state, true) }
    private fun isVisibleFlag(state: a1_2<Boolean>): Boolean = CategoryFlowHelpers.isVisible(state)
    // The check is repeated here, at click time, so the click obeys the current value of
    // `filterState2` even if the cached lambda was built earlier.
    private fun setSelectedIfChecked(filter: F2_2<Boolean>, state: a1_2<Boolean>) {
        if (CategoryFlowHelpers.isChecked(filter)) CategoryFlowHelpers.setSelected(state, true)
    }
    private fun clearSelected(state: a1_2<Boolean>) { CategoryFlowHelpers.setSelected(state, false) }
}
