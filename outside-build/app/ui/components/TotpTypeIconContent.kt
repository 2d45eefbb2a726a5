package app.ui.components

import W6.K_2
import l7.p_2
import s0.t_2
import raltatix.ru.monica.data.SecureItem

/**
 * Chooses between two icons by isFavorite and uses the same c0 colour as the normal TOTP code
 * text.
 */
internal class TotpTypeIconContent(
    private val item: SecureItem
) : p_2 {

    fun content(r: s0.r_2, i: Int) {
        // Skips when the composer reports the input as unchanged.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-1330203800, i, -1, "raltatix.ru.monica.ui.components.TotpCodeCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotpCodeCard.kt:496)")
            }
            // The null modifier and flags 48 and 4 differ from CategoryIconContent, which passes a
            // modifier.
            n0.X3_2.e(
                if (item.isFavorite)
                    k0.x0_2.a(h0.a_2.a.a())
                else
                    k0.y0_2.a(h0.a_2.a.a()),
                null,
                null,
                n0.J4_2.a.a(r, n0.J4_2.b).c0(),
                r,
                48,
                4
            )
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any second argument that is not a Number throws ClassCastException.
        content(o as s0.r_2, (o1 as Number).toInt())
        return K_2.a
    }
}
