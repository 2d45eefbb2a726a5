package app.ime

import E0.z_2
import H1.v_2
import I1.h_2
import L.c1_2
import L.r1_2
import L.u1_2
import app.monica.content.ResourceIds
import i0.d_2
import i0.i_2
import k0.S1_2
import k0.b1_2
import k0.e1_2
import k0.i2_2
import k0.s1_2
import n0.J4_2
import n0.X3_2
import n0.jc
import r1.f_2

/**
 * Cached composable lambdas of the input method UI. Each lambda skips its body when the
 * composer allows skipping and nothing changed, and reports trace events while tracing is on.
 */
object ComposableSingletons {

    /**
     * Runs its body unless the low two bits of changed are exactly 2 (binary 10) and composer.w()
     * returns true. For example, changed=2 can skip, while changed=0, 1 or 3 always run the body.
     */
    val lambda1: (s0.r_2, Int) -> Unit = z_2.c(1437758036, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            // This is the only work done on the skipping path. No trace events are reported here,
            // so a skipped call leaves no trace entry.
            composer.F()
        } else {
            // The number passed here is the same key given to z_2.c above. If you change one,
            // change the other, or trace entries will no longer match this lambda.
            if (s0.t_2.k()) {
                s0.t_2.o(1437758036, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-1.<anonymous> (MonicaInputMethodUi.kt:479)")
            }
            // The flag 48 goes with the constant null second argument. The lambdas that pass a
            // looked-up description string use 0 instead.
            X3_2.e(i0.n_2.a(h0.a_2.a_3.a_4.a), null, null, 0L, composer, 48, 12)
            if (s0.t_2.k()) {
                // The end event is guarded by the same check as the start event. Start and end
                // stay paired only if s0.t_2.k() gives the same answer before and after the body.
                s0.t_2.n()
            }
        }
    }

    val lambda2: (s0.r_2, Int) -> Unit = z_2.c(1087260907, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(1087260907, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-2.<anonymous> (MonicaInputMethodUi.kt:490)")
            }
            X3_2.e(s1_2.a(h0.a_2.a.a()), null, null, 0L, composer, 48, 12)
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda3: (s0.r_2, Int) -> Unit = z_2.c(2037549071, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(2037549071, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-3.<anonymous> (MonicaInputMethodUi.kt:499)")
            }
            X3_2.e(b1_2.a(h0.a_2.a.a()), null, null, 0L, composer, 48, 12)
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda4: (s0.r_2, Int) -> Unit = z_2.c(-1088494175, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-1088494175, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-4.<anonymous> (MonicaInputMethodUi.kt:616)")
            }
            X3_2.e(
                S1_2.a(h0.a_2.a.a()),
                f_2.a(ResourceIds.sectionIconDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    /**
     * This lambda has no skip test at all. Its body runs on every call, whatever changed holds,
     * and the first parameter is never read.
     */
    val lambda5: (B.d_2, String, s0.r_2, Int) -> Unit =
        z_2.c(143826489, false) { _: B.d_2, password: String, composer: s0.r_2, changed: Int ->
            if (s0.t_2.k()) {
                s0.t_2.o(143826489, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-5.<anonymous> (MonicaInputMethodUi.kt:641)")
            }
            val modifier = c1_2.o(u1_2.h(L0.m_2.a_5, 0.0f, 1, null), h_2.j(14), h_2.j(16))
            val textStyle = J4_2.a.e(composer, J4_2.b).A()
            // The masks track which arguments are supplied. 110524 is 262142 with bits 1, 6, 12,
            // 14 and 17 cleared (4+128… summing to 151618). Those are the argument positions given
            // here: modifier, A1.r_2.e.e(), v_2.a.b(), 1, and textStyle. The changed bits also
            // fold in: changed=0x30 gives (0x30 shr 3) and 0xe = 6, so the flag is 0x180036.
            jc.j(
                password, modifier, 0L, null, 0L, null, A1.r_2.e.e(), null, 0L, null, null, 0L, v_2.a.b(), false, 1, 0, null,
                textStyle, composer, ((changed shr 3) and 0xe) or 0x180030, 24960, 110524,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }

    /**
     * Unlike the two-argument lambdas, this one tests bits 0 and 4 of changed, mask 0x11.
     * changed=16 can skip; changed=0, 1 or 17 always run the body.
     */
    val lambda6: (r1_2, s0.r_2, Int) -> Unit = z_2.c(-1914097430, false) { _: r1_2, composer: s0.r_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-1914097430, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-6.<anonymous> (MonicaInputMethodUi.kt:663)")
            }
            // Only the text argument is supplied, so the last mask is 262142 (bits 1 to 17 set).
            // Bit 0 is clear because argument 0 is always passed.
            jc.j("-", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                262142)
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda7: (r1_2, s0.r_2, Int) -> Unit = z_2.c(804740065, false) { _: r1_2, composer: s0.r_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(804740065, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-7.<anonymous> (MonicaInputMethodUi.kt:676)")
            }
            jc.j("+", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                262142)
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda8: (r1_2, s0.r_2, Int) -> Unit = z_2.c(410336226, false) { _: r1_2, composer: s0.r_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(410336226, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-8.<anonymous> (MonicaInputMethodUi.kt:683)")
            }
            // 241662 is 262142 minus 20480, which clears bits 12 and 14. These match the two
            // non-default arguments at positions 12 (v_2.a.b()) and 14 (1). Adding or removing an
            // argument here needs the matching bit changed too.
            jc.j(
                f_2.a(ResourceIds.inlineButtonLabel, composer, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v_2.a.b(), false, 1, 0,
                null, null, composer, 0, 24960, 241662,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda9: (r1_2, s0.r_2, Int) -> Unit = z_2.c(1967760158, false) { _: r1_2, composer: s0.r_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(1967760158, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-9.<anonymous> (MonicaInputMethodUi.kt:1482)")
            }
            // Same label as lambda10, but without a text style. That is why its mask keeps bit 17
            // set (262142).
            jc.j(
                f_2.a(ResourceIds.primaryButtonLabel, composer, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 262142,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda10: (r1_2, s0.r_2, Int) -> Unit = z_2.c(1449160943, false) { _: r1_2, composer: s0.r_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(1449160943, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-10.<anonymous> (MonicaInputMethodUi.kt:1612)")
            }
            // 131070 differs from lambda9's 262142 by exactly 131072 (bit 17). The only other
            // difference from lambda9 is the text style passed at position 17, so change the two
            // together.
            jc.j(
                f_2.a(ResourceIds.primaryButtonLabel, composer, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                J4_2.a.e(composer, J4_2.b).u(), composer, 0, 0, 131070,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda11: (r1_2, s0.r_2, Int) -> Unit = z_2.c(475785624, false) { _: r1_2, composer: s0.r_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(475785624, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-11.<anonymous> (MonicaInputMethodUi.kt:1622)")
            }
            // Same shape as lambda10 and lambda12, with only the label resource differing. The
            // text style and the 131070 mask must stay in step.
            jc.j(
                f_2.a(ResourceIds.secondaryButtonLabel, composer, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                J4_2.a.e(composer, J4_2.b).u(), composer, 0, 0, 131070,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda12: (r1_2, s0.r_2, Int) -> Unit = z_2.c(-1261358604, false) { _: r1_2, composer: s0.r_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-1261358604, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-12.<anonymous> (MonicaInputMethodUi.kt:1633)")
            }
            jc.j(
                f_2.a(ResourceIds.tertiaryButtonLabel, composer, 0),
                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                J4_2.a.e(composer, J4_2.b).u(), composer, 0, 0, 131070,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda13: (s0.r_2, Int) -> Unit = z_2.c(373834849, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(373834849, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-13.<anonymous> (MonicaInputMethodUi.kt:1746)")
            }
            // Each icon lambda from here on passes a looked-up description, so the flag is 0
            // rather than the 48 used with a null description.
            X3_2.e(
                k0.n_2.a(h0.a_2.a.a()),
                f_2.a(ResourceIds.headerActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda14: (s0.r_2, Int) -> Unit = z_2.c(1524515402, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(1524515402, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-14.<anonymous> (MonicaInputMethodUi.kt:1772)")
            }
            X3_2.e(
                d_2.a(h0.a_2.a_3.a_4.a),
                f_2.a(ResourceIds.leadingActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda15: (s0.r_2, Int) -> Unit = z_2.c(-738104779, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-738104779, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-15.<anonymous> (MonicaInputMethodUi.kt:1794)")
            }
            X3_2.e(
                e1_2.a(h0.a_2.a.a()),
                f_2.a(ResourceIds.extraActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda16: (s0.r_2, Int) -> Unit = z_2.c(-1781087138, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-1781087138, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-16.<anonymous> (MonicaInputMethodUi.kt:1802)")
            }
            X3_2.e(i2_2.a(h0.a_2.a.a()),
                f_2.a(ResourceIds.middleActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda17: (s0.r_2, Int) -> Unit = z_2.c(-594109796, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-594109796, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-17.<anonymous> (MonicaInputMethodUi.kt:1816)")
            }
            X3_2.e(
                i_2.a(h0.a_2.a_3.a_4.a),
                f_2.a(ResourceIds.trailingActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda18: (s0.r_2, Int) -> Unit = z_2.c(-303611164, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-303611164, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-18.<anonymous> (MonicaInputMethodUi.kt:1897)")
            }
            // Draws the same icon and description as lambda14 and lambda20, but under its own key.
            // If these are merged, each remaining key must still match its trace call.
            X3_2.e(
                d_2.a(h0.a_2.a_3.a_4.a),
                f_2.a(ResourceIds.leadingActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda19: (s0.r_2, Int) -> Unit = z_2.c(1278803405, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(1278803405, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-19.<anonymous> (MonicaInputMethodUi.kt:1907)")
            }
            // Same content as lambda17 and lambda22. Edits meant for all three must be made in
            // each one.
            X3_2.e(
                i_2.a(h0.a_2.a_3.a_4.a),
                f_2.a(ResourceIds.trailingActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda20: (s0.r_2, Int) -> Unit = z_2.c(-1316738841, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-1316738841, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-20.<anonymous> (MonicaInputMethodUi.kt:1961)")
            }
            X3_2.e(
                d_2.a(h0.a_2.a_3.a_4.a),
                f_2.a(ResourceIds.leadingActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda21: (s0.r_2, Int) -> Unit = z_2.c(-1931014855, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(-1931014855, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-21.<anonymous> (MonicaInputMethodUi.kt:1987)")
            }
            // Same content as lambda16. The two keys stay distinct, and each is repeated in its
            // own trace start call.
            X3_2.e(
                i2_2.a(h0.a_2.a.a()),
                f_2.a(ResourceIds.middleActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }

    val lambda22: (s0.r_2, Int) -> Unit = z_2.c(1015818871, false) { composer: s0.r_2, changed: Int ->
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (s0.t_2.k()) {
                s0.t_2.o(1015818871, changed, -1,
                    "app.monica.ime.ComposableSingletons\$MonicaInputMethodUiKt.lambda-22.<anonymous> (MonicaInputMethodUi.kt:2001)")
            }
            X3_2.e(
                i_2.a(h0.a_2.a_3.a_4.a),
                f_2.a(ResourceIds.trailingActionDescription, composer, 0),
                null,
                0L,
                composer,
                0,
                12,
            )
            if (s0.t_2.k()) {
                s0.t_2.n()
            }
        }
    }
}
