/*
 * Builds the state and callbacks for a category chip menu inside Compose. The enabled and
 * dropdown-open flags are loaded once from CategoryPreferencesRepository and written back on every
 * change. The filter flag, both categories and the search text live only in memory. A one-shot
 * effect applies the stored flags first, then waits two frames before setting the submenu and
 * first flags to true, so those two read false on the earliest frames.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.LocalContext
import database.CategoryPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.Category

@Composable
fun rememberCategoryMenuUiState(): CategoryChipMenuUiState {
    val context = LocalContext.current
    // Keyed on the context, so a new context yields a new repository, which is always built on the
    // application context.
    val repository = remember(context) { CategoryPreferencesRepository(context.applicationContext) }
    val coroutineScope = rememberCoroutineScope()

    // Initialize with default values immediately
    val isFirstFlagRaised = remember { mutableStateOf(false) }
    // These two start true and are saveable across recreation, but the effect below still
    // overwrites them with the stored values once those are read.
    val isEnabled = rememberSaveable { createEnabledState() }
    val isDropdownOpen = rememberSaveable { createVisibleState() }
    // Plain remember, so these reset to their initial values whenever the state is created anew,
    // for example after recreation.
    val isSubmenuOpen = remember { mutableStateOf(false) }
    val filterActive = remember { mutableStateOf(false) }
    val primaryCategory = remember { mutableStateOf<Category?>(null) }
    val secondaryCategory = remember { mutableStateOf<Category?>(null) }
    val searchText = remember { mutableStateOf("") }

    // Keyed on Unit, this runs once each time the composable enters composition. first() takes the
    // current stored value and stops collecting, so later repository changes are not mirrored
    // here.
    LaunchedEffect(Unit) {
        val initialFirst = repository.observeFirstFlag().first()
        val initialSecond = repository.observeSecondFlag().first()

        applyEnabled(isEnabled, initialFirst)
        applyDropdownOpen(isDropdownOpen, initialSecond)

        // Let two frames pass before raising the remaining flags
        withFrameNanos { }

        // After the second frame the submenu and first flags go true.
        withFrameNanos { }

        applySubmenuOpen(isSubmenuOpen, true)
        applyFirstFlag(isFirstFlagRaised, true)
    }

    // Reading each value during composition subscribes to these states, so any change recomposes
    // and produces a fresh object holding plain values.
    return CategoryChipMenuUiState(
        isFirstFlagRaised = readFirstFlag(isFirstFlagRaised),
        isEnabled = readEnabled(isEnabled),
        onEnabledChange = { value ->
            persistFirstFlag(coroutineScope, isEnabled, repository, value)
        },
        isDropdownOpen = readDropdownOpen(isDropdownOpen),
        onDropdownOpenChange = { value ->
            persistSecondFlag(coroutineScope, isDropdownOpen, repository, value)
        },
        isFilterActive = readFilterActive(filterActive),
        onFilterActiveChange = { value ->
            setFilterActive(filterActive, value)
        },
        primaryCategory = readPrimaryCategory(primaryCategory),
        onPrimaryCategoryChange = { value ->
            setPrimaryCategory(primaryCategory, value)
        },
        secondaryCategory = readSecondaryCategory(secondaryCategory),
        onSecondaryCategoryChange = { value ->
            setSecondaryCategory(secondaryCategory, value)
        },
        searchText = readSearchText(searchText),
        onSearchTextChange = { value ->
            setSearchText(searchText, value)
        },
        isSubmenuOpen = readSubmenuOpen(isSubmenuOpen)
    )
}

private fun createEnabledState() = mutableStateOf(true)

private fun readEnabled(state: MutableState<Boolean>) = state.value

private fun applyEnabled(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun createVisibleState() = mutableStateOf(true)

private fun readDropdownOpen(state: MutableState<Boolean>) = state.value

private fun applyDropdownOpen(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun readSubmenuOpen(state: MutableState<Boolean>) = state.value

private fun applySubmenuOpen(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun readFilterActive(state: MutableState<Boolean>) = state.value

private fun readPrimaryCategory(state: MutableState<Category?>) = state.value

private fun readSecondaryCategory(state: MutableState<Category?>) = state.value

private fun readSearchText(state: MutableState<String>) = state.value

private fun readFirstFlag(state: MutableState<Boolean>) = state.value

private fun applyFirstFlag(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

/**
 * Updates the state first so the UI reacts at once, then saves on the IO dispatcher in the
 * composition's scope. The save is cancelled if that scope ends first.
 */
private fun persistSecondFlag(
    coroutineScope: CoroutineScope,
    state: MutableState<Boolean>,
    repository: CategoryPreferencesRepository,
    value: Boolean
) {
    applyDropdownOpen(state, value)
    coroutineScope.launch(Dispatchers.IO) { repository.saveSecondFlag(value) }
}

/**
 * Same sequence for the enabled flag, and each call launches its own save.
 */
private fun persistFirstFlag(
    coroutineScope: CoroutineScope,
    state: MutableState<Boolean>,
    repository: CategoryPreferencesRepository,
    value: Boolean
) {
    applyEnabled(state, value)
    coroutineScope.launch(Dispatchers.IO) { repository.saveFirstFlag(value) }
}

/**
 * These setters change memory only and never reach the repository.
 */
private fun setFilterActive(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun setPrimaryCategory(
    state: MutableState<Category?>,
    category: Category?
) {
    state.value = category
}

private fun setSecondaryCategory(
    state: MutableState<Category?>,
    category: Category?
) {
    state.value = category
}

private fun setSearchText(
    state: MutableState<String>,
    text: String
) {
    state.value = text
}
