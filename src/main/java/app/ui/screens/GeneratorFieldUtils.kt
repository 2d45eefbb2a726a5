package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.vault2.FieldKind

/** Обёртка для изменения состояния раскрытия выбора типа */
internal fun setRulesExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    // Writing value recomposes every composable that read this state during composition, so reads
    // must go through the getters below inside composable code.
    state.value = expanded
}

/** Обёртка для чтения состояния раскрытия выбора типа */
internal fun isRulesExpanded(state: MutableState<Boolean>): Boolean = state.value

/** Обёртка для чтения состояния раскрытия правил символов */
internal fun isSymbolRulesExpanded(state: MutableState<Boolean>): Boolean = state.value

/** Обёртка для чтения текущего типа */
internal fun currentFieldKind(state: State<FieldKind>): FieldKind = state.value

/** Обёртка для чтения компактного режима */
internal fun isCompact(state: State<Boolean>): Boolean = state.value

/** Обёртка для чтения выбранного режима символов */
internal fun isSymbolsEnabled(state: State<Boolean>): Boolean = state.value

/** Обёртка для чтения доступности правил символов */
internal fun isSymbolRulesEnabled(state: State<Boolean>): Boolean = state.value
