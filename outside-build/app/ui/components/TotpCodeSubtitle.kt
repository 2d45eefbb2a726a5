package app.ui.components

import A1.h_2
import W6.K_2
import l7.p_2
import s0.t_2
import raltatix.ru.monica.data.model.TotpData

/**
 * Shows the same string as TotpCodeTextContent, but uses the theme text style and the V colour
 * instead of a custom size and colour.
 */
internal class TotpCodeSubtitle(
    private val showCode: Boolean,
    private val code: String,
    private val data: TotpData
) : p_2 {

    fun content(r: s0.r_2, i: Int) {
        // Skips when the composer reports the input as unchanged.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-765335251, i, -1, "raltatix.ru.monica.ui.components.TotpCodeCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotpCodeCard.kt:648)")
            }
            // Keep this in step with TotpCodeTextContent so both lines agree.
            val totpCardTotpInfo = if (showCode) totpCardTotpInfo(code, data.otpType) else totpCardTotpCode(code, data)
            val theme = n0.J4_2.a
            val stable = n0.J4_2.b
            val textStyle = theme.e(r, stable).w()
            val fontFamily = h_2.b.b()
            n0.jc.j(totpCardTotpInfo, null, theme.a(r, stable).V(), null, 0L, null, null, fontFamily, 0L, null, null, 0L, 0,
                false, 0, 0, null, textStyle, r, 0, 0, 130938)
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
