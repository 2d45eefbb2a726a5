package app.ui.components

import A1.h_2
import T0.v0_2
import W6.K_2
import l7.p_2
import s0.t_2
import raltatix.ru.monica.data.model.OtpType
import raltatix.ru.monica.data.model.TotpData

/**
 * Renders the code text, with colour chosen by OTP type and period, then faded by alpha.
 */
internal class TotpCodeTextContent(
    private val showCode: Boolean,
    private val code: String,
    private val data: TotpData,
    private val period: Int,
    private val alpha: Float,
    private val fontSize: Long
) : p_2 {

    fun content(r: s0.r_2, i: Int) {
        // Skips when the composer reports the input as unchanged.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-1319705252, i, -1, "raltatix.ru.monica.ui.components.TotpCodeCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotpCodeCard.kt:621)")
            }
            // Must match the selection in TotpCodeSubtitle so both show the same string.
            val totpCardTotpInfo = if (showCode) totpCardTotpInfo(code, data.otpType) else totpCardTotpCode(code, data)
            val fontFamily = h_2.b.b()
            val fontWeight = A1.r_2.e.b()
            // STEAM always gets v0 whatever the period. For other types, a period of 5 takes E and
            // 6 takes c0.
            val color = if (data.otpType == OtpType.STEAM) {
                // Each colour branch passes its own key to r.X.
                r.X(143653959)
                val steamColor = n0.J4_2.a.a(r, n0.J4_2.b).v0()
                r.N()
                steamColor
            } else {
                if (period <= 5) {
                    r.X(143656772)
                    val warningColor = n0.J4_2.a.a(r, n0.J4_2.b).E()
                    r.N()
                    warningColor
                } else {
                    r.X(143658950)
                    val normalColor = n0.J4_2.a.a(r, n0.J4_2.b).c0()
                    r.N()
                    normalColor
                }
            }

            // Alpha replaces the chosen colour's alpha before drawing.
            n0.jc.j(totpCardTotpInfo, null, v0_2.l(color, alpha, 0.0f, 0.0f, 0.0f, 14, null), null, fontSize, null,
                fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, r, 1572864, 0, 261930)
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
