package screens

import E0.ComposableLambdaKt
import L.D_2
import L.H_2
import L.RowScope
import L.c1_2
import L.q_2
import L.u1_2
import L.w_2
import L0.c_2
import T0.v0_2
import k0.U0_2
import k0.b2_2
import m1.g_2
import n0.J4_2
import n0.X3_2
import n0.jc
import app.monica.content.ResourceIds
import s0.Composer
import s0.ComposerKt
import s0.M2_2

object SecurityQuestionsVerificationScreenSingletons {
  /**
   * Each number passed here equals the one the matching lambda object passes to ComposerKt.o;
   * change both together.
   */
  @JvmField
  var lambda1: (Composer, Int) -> Unit = ComposableLambdaKt.c(-28887404, false, ButtonTextLambda)

  @JvmField
  var lambda2: (Composer, Int) -> Unit = ComposableLambdaKt.c(-261725708, false, IconLabelLambda)

  @JvmField
  var lambda3: (RowScope, Composer, Int) -> Unit = ComposableLambdaKt.c(1486073513, false, OutlinedButtonLambda)

  @JvmField
  var lambda4: (Composer, Int) -> Unit = ComposableLambdaKt.c(1576084870, false, InfoColumnLambda)

  @JvmField
  var lambda5: (Composer, Int) -> Unit = ComposableLambdaKt.c(1094306517, false, PlainTextLambda)

  @JvmField
  var lambda6: (Composer, Int) -> Unit = ComposableLambdaKt.c(-1862168524, false, CaptionTextLambda)

  @JvmField
  var lambda7: (Composer, Int) -> Unit = ComposableLambdaKt.c(-523676269, false, IconOnlyLambda)

  fun getLambda1(): (Composer, Int) -> Unit {
    return lambda1
  }

  fun getLambda2(): (Composer, Int) -> Unit {
    return lambda2
  }

  fun getLambda3(): (RowScope, Composer, Int) -> Unit {
    return lambda3
  }

  fun getLambda4(): (Composer, Int) -> Unit {
    return lambda4
  }

  fun getLambda5(): (Composer, Int) -> Unit {
    return lambda5
  }

  fun getLambda6(): (Composer, Int) -> Unit {
    return lambda6
  }

  fun getLambda7(): (Composer, Int) -> Unit {
    return lambda7
  }

  internal object ButtonTextLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
      // Skip recomposition when nothing changed and skipping is allowed
      if ((changed and 3) == 2 && composer.w()) {
        composer.F()
      } else {
        // This start call and the ComposerKt.n call at the end sit behind the same check, so they
        // always run as a pair.
        if (ComposerKt.k()) {
          ComposerKt.o(-28887404, changed, -1,
              "com.example.monica.ui.screens.ComposableSingletons\$SecurityQuestionsVerificationScreenKt.lambda-1.<anonymous> (SecurityQuestionsVerificationScreen.kt:75)")
        }
        // The mask 262142 (binary 11 1111 1111 1111 1110) leaves only the first argument, the
        // text, as given and defaults the other seventeen.
        jc.j(r1.f_2.a(ResourceIds.buttonText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 262142)
        if (ComposerKt.k()) {
          ComposerKt.n()
        }
      }
    }
  }

  internal object IconLabelLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
      if ((changed and 3) == 2 && composer.w()) {
        composer.F()
      } else {
        if (ComposerKt.k()) {
          ComposerKt.o(-261725708, changed, -1,
              "com.example.monica.ui.screens.ComposableSingletons\$SecurityQuestionsVerificationScreenKt.lambda-2.<anonymous> (SecurityQuestionsVerificationScreen.kt:78)")
        }
        X3_2.e(i0.a_2.a(h0.a_2.a_3.a_4.a), r1.f_2.a(ResourceIds.iconLabel, composer, 0), null, 0L, composer, 0, 12)
        if (ComposerKt.k()) {
          ComposerKt.n()
        }
      }
    }
  }

  internal object OutlinedButtonLambda : (RowScope, Composer, Int) -> Unit {
    override fun invoke(outlinedButtonScope: RowScope, composer: Composer, changed: Int) {
      // The mask 0x11 tests bit 0 and bit 4; the skip branch runs only when bit 4 is set and bit 0
      // is clear, for example 16 skips while 17 does not.
      if ((changed and 0x11) == 16 && composer.w()) {
        composer.F()
      } else {
        if (ComposerKt.k()) {
          ComposerKt.o(1486073513, changed, -1,
              "com.example.monica.ui.screens.ComposableSingletons\$SecurityQuestionsVerificationScreenKt.lambda-3.<anonymous> (SecurityQuestionsVerificationScreen.kt:191)")
        }
        jc.j(r1.f_2.a(ResourceIds.outlinedButtonText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 262142)
        if (ComposerKt.k()) {
          ComposerKt.n()
        }
      }
    }
  }

  internal object InfoColumnLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
      if ((changed and 3) == 2 && composer.w()) {
        composer.F()
      } else {
        if (ComposerKt.k()) {
          ComposerKt.o(1576084870, changed, -1,
              "com.example.monica.ui.screens.ComposableSingletons\$SecurityQuestionsVerificationScreenKt.lambda-4.<anonymous> (SecurityQuestionsVerificationScreen.kt:205)")
        }
        // Row node: padded, spaced children
        val modifierCompanion = L0.m_2.a_5
        val rowModifier = c1_2.n(modifierCompanion, I1.h_2.j(18))
        val rowArrangement = L.h_2.a.p(I1.h_2.j(12))
        val alignment = c_2.a
        val rowMeasurePolicy = D_2.a(rowArrangement, alignment.k(), composer, 6)
        val rowKeyHash = s0.m_2.b(composer, 0).hashCode()
        val rowLocals = composer.K()
        val rowMaterialized = L0.j_2.e(composer, rowModifier)
        val nodeCompanion = g_2.j
        val rowFactory = nodeCompanion.b()
        if (composer.z() == null) {
          s0.m_2.d()
        }
        composer.v()
        if (composer.n()) {
          composer.E(rowFactory)
        } else {
          composer.M()
        }
        val rowUpdater = M2_2.b(composer)
        // The box below repeats these five updates in the same order with its own policy, locals,
        // key and modifier.
        M2_2.f(rowUpdater, rowMeasurePolicy, nodeCompanion.d())
        M2_2.f(rowUpdater, rowLocals, nodeCompanion.f())
        M2_2.f(rowUpdater, rowKeyHash, nodeCompanion.c())
        M2_2.d(rowUpdater, nodeCompanion.a())
        M2_2.f(rowUpdater, rowMaterialized, nodeCompanion.e())
        val rowScope = H_2.a
        // Box node: clipped, tinted background holding the icon
        val boxModifier = Q0.f_2.a(u1_2.q(modifierCompanion, I1.h_2.j(44)), S.h_2.h())
        val theme = J4_2.a
        val themeStable = J4_2.b
        // The mask 14 (binary 1110) keeps only the first float, an alpha of 0.1, and defaults the
        // other three.
        val iconBoxModifier = E.j_2.d(boxModifier, v0_2.l(theme.a(composer, themeStable).R(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null)
        val boxMeasurePolicy = q_2.i(alignment.e(), false)
        val boxKeyHash = s0.m_2.b(composer, 0).hashCode()
        val boxLocals = composer.K()
        val boxMaterialized = L0.j_2.e(composer, iconBoxModifier)
        val boxFactory = nodeCompanion.b()
        if (composer.z() == null) {
          s0.m_2.d()
        }
        composer.v()
        if (composer.n()) {
          composer.E(boxFactory)
        } else {
          composer.M()
        }
        val boxUpdater = M2_2.b(composer)
        M2_2.f(boxUpdater, boxMeasurePolicy, nodeCompanion.d())
        M2_2.f(boxUpdater, boxLocals, nodeCompanion.f())
        M2_2.f(boxUpdater, boxKeyHash, nodeCompanion.c())
        M2_2.d(boxUpdater, nodeCompanion.a())
        M2_2.f(boxUpdater, boxMaterialized, nodeCompanion.e())
        val boxScope = w_2.a
        // The mask 4 defaults only the third argument, so the theme colour given here is used for
        // the icon.
        X3_2.e(b2_2.a(h0.a_2.a.a()), null, null, theme.a(composer, themeStable).R(), composer, 48, 4)
        // Each composer.v() call above has one matching composer.U() call. This one pairs with the
        // box, so the title and description that follow are not part of it.
        composer.U()
        val title = r1.f_2.a(ResourceIds.infoTitle, composer, 0)
        val titleStyle = theme.e(composer, themeStable).q()
        val titleWeight = A1.r_2.e.a()
        // The mask 131002 clears bits 0, 2 and 6, so the text, colour and weight are used, and bit
        // 17 is also clear, so the style is used too.
        jc.j(title, null, theme.a(composer, themeStable).R(), null, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
            1572864, 0, 131002)
        val description = r1.f_2.a(ResourceIds.infoDescription, composer, 0)
        val descriptionStyle = theme.e(composer, themeStable).c()
        // The mask 131066 clears bits 0 and 2, so only the text and the faded colour are used,
        // along with the style at bit 17.
        jc.j(description, null, v0_2.l(theme.a(composer, themeStable).R(), 0.88f, 0.0f, 0.0f, 0.0f, 14, null), null, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 131066)
        // This call pairs with the row's composer.v() call; removing either U() call leaves the
        // node pairing unbalanced.
        composer.U()
        if (ComposerKt.k()) {
          ComposerKt.n()
        }
      }
    }
  }

  internal object PlainTextLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
      if ((changed and 3) == 2 && composer.w()) {
        composer.F()
      } else {
        if (ComposerKt.k()) {
          ComposerKt.o(1094306517, changed, -1,
              "com.example.monica.ui.screens.ComposableSingletons\$SecurityQuestionsVerificationScreenKt.lambda-5.<anonymous> (SecurityQuestionsVerificationScreen.kt:297)")
        }
        jc.j(r1.f_2.a(ResourceIds.plainText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 262142)
        if (ComposerKt.k()) {
          ComposerKt.n()
        }
      }
    }
  }

  internal object CaptionTextLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
      if ((changed and 3) == 2 && composer.w()) {
        composer.F()
      } else {
        if (ComposerKt.k()) {
          ComposerKt.o(-1862168524, changed, -1,
              "com.example.monica.ui.screens.ComposableSingletons\$SecurityQuestionsVerificationScreenKt.lambda-6.<anonymous> (SecurityQuestionsVerificationScreen.kt:298)")
        }
        jc.j(r1.f_2.a(ResourceIds.captionText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 262142)
        if (ComposerKt.k()) {
          ComposerKt.n()
        }
      }
    }
  }

  internal object IconOnlyLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
      if ((changed and 3) == 2 && composer.w()) {
        composer.F()
      } else {
        if (ComposerKt.k()) {
          ComposerKt.o(-523676269, changed, -1,
              "com.example.monica.ui.screens.ComposableSingletons\$SecurityQuestionsVerificationScreenKt.lambda-7.<anonymous> (SecurityQuestionsVerificationScreen.kt:300)")
        }
        // The mask 12 defaults the third and fourth arguments, so this icon uses the default
        // colour.
        X3_2.e(U0_2.a(h0.a_2.a.a()), null, null, 0L, composer, 48, 12)
        if (ComposerKt.k()) {
          ComposerKt.n()
        }
      }
    }
  }
}
