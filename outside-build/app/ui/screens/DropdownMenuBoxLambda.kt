package app.ui.screens

import E0.z_2
import I1.h_2
import L.c1_2
import L.u1_2
import L0.m_2
import kotlinx.coroutines.CoroutineScope
import n0.Q2_2
import s0.F2_2
import s0.a1_2
import s0.r_2
import s0.t_2
import raltatix.ru.monica.autofill_ng.AutofillPreferences

/**
 * Provider-type dropdown: a read-only anchor field shows the current type's label, and a menu
 * lists every type. isDropdownExpanded(selected) decides whether the menu is open.
 */
internal class DropdownMenuBoxLambda(
    private val state: F2_2<AutofillPreferences.ProviderType>,
    private val selected: a1_2<Boolean>,
    private val scope: CoroutineScope,
    private val preferences: AutofillPreferences
) : (Q2_2, r_2, Int) -> Unit {
    override fun invoke(
        menuBoxScope: Q2_2,
        composer: r_2,
        changed: Int
    ) {
        var changed = changed
        // Runs only when bits 1 and 2 of changed are both clear. Bit 8 picks composer.l over
        // composer.W, and the result adds 4 or 2. Example: changed 0 calls
        // composer.W(menuBoxScope), giving 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or
                (if (if ((changed and 8) == 0) composer.W(menuBoxScope) else composer.l(menuBoxScope)) 4 else 2)
        }
        // 0x13 keeps the scope bits plus bit 16. The value 18 is 16 plus 2.
        if ((changed and 0x13) == 18 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                -1305826600,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.AutofillSettingsV2Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AutofillSettingsV2Screen.kt:322)"
            )
        }

        val text: String = getFilterLabel(getFilterType(this.state), composer, 0)
        val modifier = c1_2.p(
            u1_2.h(menuBoxScope.m(m_2.a_5), 0.0f, 1, null),
            h_2.j(20f),
            0.0f,
            2,
            null
        )
        val shape = S.h_2.e(h_2.j(14f))
        composer.X(682584427)
        var onValueChangeState = composer.g()
        val composerCompanion = r_2.a
        // Cached once with no inputs, so the same no-op lambda is reused on every later call.
        if (onValueChangeState == composerCompanion.a()) {
            // The anchor field is read-only, so typed values are ignored
            onValueChangeState = { _: String -> }
            composer.O(onValueChangeState)
        }
        composer.N()
        Qa.e6_2.f(
            text, onValueChangeState as (String) -> Unit, modifier, false, true, null, null, null, null,
            z_2.e(2041640833, true, DropdownSelectedTextLambda(this.selected), composer, 54), null, null, null,
            false, null, null, null, true, 0, 0, null, shape, null, composer, 805330992, 12582912, 0, 6159848
        )

        val expanded: Boolean = isDropdownExpanded(this.selected)
        composer.X(682606093)
        var onDismissRequestState = composer.g()
        // Cached with no keys, so it keeps the selected captured on the first call even if a
        // different one is passed later.
        if (onDismissRequestState == composerCompanion.a()) {
            onDismissRequestState = { setDropdownExpanded(this.selected, false) }
            composer.O(onDismissRequestState)
        }
        composer.N()
        // (changed shl 3) and 0x70 moves the scope bits up three places. Example: changed 4 gives
        // 32.
        menuBoxScope.e(
            expanded, onDismissRequestState as () -> Unit, null, null, false, null, 0L, 0.0f, 0.0f, null,
            z_2.e(2083724378, true, DropdownMenuLambda(this.scope, this.preferences, this.selected), composer, 54),
            composer, 48, (Q2_2.a shl 3) or 6 or ((changed shl 3) and 0x70), 1020
        )

        if (t_2.k()) {
            t_2.n()
        }
    }
}
