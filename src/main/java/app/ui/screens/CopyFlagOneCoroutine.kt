/*
 * Calls updateFilter on the update scope with a copy of the filter state whose flagA is set to
 * value.
 */
package app.ui.screens

import raltatix.ru.monica.data.ContentFilterState
import raltatix.ru.monica.data.ContentUpdateScope

internal suspend fun CopyFlagOneCoroutine(
    updateScope: ContentUpdateScope,
    filterState: ContentFilterState,
    value: Boolean,
) {
    updateScope.updateFilter(filterState.copy(flagA = value))
}
