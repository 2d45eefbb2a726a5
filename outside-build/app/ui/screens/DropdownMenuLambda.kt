package app.ui.screens

import E0.z_2
import L.G_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import n0.w_2
import s0.a1_2
import s0.r_2
import s0.t_2
import raltatix.ru.monica.autofill_ng.AutofillPreferences

/**
 * One menu item per ProviderType entry, in declaration order. Each is labelled by getFilterLabel
 * and selects its type on click.
 */
internal class DropdownMenuLambda(
    private val scope: CoroutineScope,
    private val preferences: AutofillPreferences,
    private val selected: a1_2<Boolean>
) : (G_2, r_2, Int) -> Unit {

    /**
     * Closes the menu before launching the save. The menu is already closed even if the save later
     * fails.
     */
    private fun selectProvider(
        scope: CoroutineScope,
        selected: a1_2<Boolean>,
        preferences: AutofillPreferences,
        type: AutofillPreferences.ProviderType
    ) {
        setDropdownExpanded(selected, false)
        scope.launch(block = SelectBrowserCoroutine(preferences, type))
    }

    override fun invoke(
        menuScope: G_2,
        composer: r_2,
        changed: Int
    ) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                2083724378,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.AutofillSettingsV2Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AutofillSettingsV2Screen.kt:340)"
            )
        }

        for (type in AutofillPreferences.ProviderType.entries) {
            val textFn = z_2.e(
                -72460481,
                true,
                BrowserItemLambda(type),
                composer,
                54
            )
            composer.X(-660030772)
            // `or` does not short-circuit, so all three comparisons always run. selected is not
            // compared, so a new selected alone keeps the old handler.
            val inputsChanged = composer.l(this.scope) or composer.l(this.preferences) or composer.W(type)
            var scopePreferencesState = composer.g()
            if (inputsChanged || scopePreferencesState == r_2.a.a()) {
                scopePreferencesState = { selectProvider(this.scope, this.selected, this.preferences, type) }
                composer.O(scopePreferencesState)
            }
            composer.N()
            w_2.f(
                textFn,
                scopePreferencesState as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                6,
                508
            )
        }

        if (t_2.k()) {
            t_2.n()
        }
    }
}
