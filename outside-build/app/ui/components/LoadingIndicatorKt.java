package app.ui.components;

import I1.h_2;

import L.D_2;

import L0.j_2;
import L0.m_2;

import W6.K_2;

import app.monica.content.ResourceIds;

import k1.P_2;

import l7.p_2;

import m1.g_2;

import r1.f_2;

import s0.E_2;
import s0.M2_2;
import s0.d2_2;
import s0.t_2;

/**
 * Holds the LoadingIndicator composable and the helper that re-enters it when its restart scope is
 * run again.
 */
public abstract class LoadingIndicatorKt {
    /**
     * changed holds two bits per parameter: text in mask 6, modifier in mask 0x30. defaults bit 0
     * means text was omitted and bit 1 means modifier was omitted. Bit 0 of changed is set only on
     * a restart.
     */
    public static final void LoadingIndicator(String text, m_2 modifier, s0.r_2 composer, int changed, int defaults) {
        int dirty = changed;
        // The same key 1023109493 is passed to t_2.o below; keep the two in step.
        s0.r_2 restartComposer = composer.s(1023109493);
        // Bit 0 of defaults: text omitted; bit 1: modifier omitted.
        int textDefaulted = defaults & 1;
        String currentText;
        if (textDefaulted != 0) {
            // An omitted text gets both of its bits set (6), so it never clears the skip test
            // below on its own.
            dirty = changed | 6;
            currentText = text;
        } else if ((changed & 6) == 0) {
            currentText = text;
            // Bits are filled in only when the caller left this slot at 0; otherwise the caller's
            // bits are kept as given.
            dirty = (restartComposer.W(text) ? 4 : 2) | changed;
        } else {
            currentText = text;
        }
        int modifierDefaulted = 2 & defaults;
        m_2 currentModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // Skip the body when no input changed.
        if ((dirty & 0x13) == 18 && restartComposer.w()) {
            restartComposer.F();
        } else {
            // Defaults are put in only after the skip test, so a skipped call keeps the values
            // exactly as they were passed.
            if (textDefaulted != 0) {
                currentText = null;
            }
            if (modifierDefaulted != 0) {
                currentModifier = m_2.a_5;
            }
            if (t_2.k()) {
                t_2.o(1023109493, dirty, -1, "raltatix.ru.monica.ui.components.LoadingIndicator (LoadingIndicator.kt:21)");
            }
            restartComposer.X(991123701);
            // A null text, whether passed or defaulted, shows the ResourceIds.loadingText string.
            String displayText = currentText == null ? f_2.a(ResourceIds.loadingText, restartComposer, 0) : currentText;
            restartComposer.N();
            m_2 columnModifier = L.c1_2.n(L.u1_2.f(currentModifier, 0.0F, 1, null), h_2.j(32));
            L0.c_2.b_2 horizontalAlignment = L0.c_2.a.g();
            P_2 measurePolicy = D_2.a(L.h_2.a.d(), horizontalAlignment, restartComposer, 54);
            int compositeKeyHash = Long.hashCode(s0.m_2.b(restartComposer, 0));
            E_2 localMap = restartComposer.K();
            m_2 materializedModifier = j_2.e(restartComposer, columnModifier);
            g_2.a_2 nodeCompanion = g_2.j;
            l7.a_2 nodeConstructor = nodeCompanion.b();
            if (restartComposer.z() == null) {
                s0.m_2.d();
            }
            restartComposer.v();
            if (restartComposer.n()) {
                restartComposer.E(nodeConstructor);
            } else {
                restartComposer.M();
            }
            s0.r_2 updater = M2_2.b(restartComposer);
            M2_2.f(updater, measurePolicy, nodeCompanion.d());
            M2_2.f(updater, localMap, nodeCompanion.f());
            M2_2.f(updater, compositeKeyHash, nodeCompanion.c());
            M2_2.d(updater, nodeCompanion.a());
            M2_2.f(updater, materializedModifier, nodeCompanion.e());
            L.H_2 columnScope = L.H_2.a;
            m_2.a_2 modifierCompanion = m_2.a_5;
            m_2 indicatorModifier = L.u1_2.q(modifierCompanion, h_2.j(48));
            n0.J4_2 theme = n0.J4_2.a;
            int themeKey = n0.J4_2.b;
            n0.G7_2.v(indicatorModifier, theme.a(restartComposer, themeKey).c0(), h_2.j(4), 0L, 0, 0.0F, restartComposer, 390, 56);
            L.x1_2.a(L.u1_2.i(modifierCompanion, h_2.j(16)), restartComposer, 6);
            w1.v1_2 textStyle = theme.e(restartComposer, themeKey).c();
            n0.jc.j(displayText, null, theme.a(restartComposer, themeKey).V(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, restartComposer, 0, 0, 131066);
            restartComposer.U();
            if (t_2.k()) {
                t_2.n();
            }
        }
        // The restart closure captures the original changed and defaults, so omitted parameters
        // are resolved again from the same bits on each restart.
        d2_2 scope = restartComposer.B();
        if (scope != null) {
            final String finalText = currentText;
            final m_2 finalModifier = currentModifier;
            scope.a(new p_2() {
                @Override
                public final Object invoke(Object nextComposer, Object nextChanged) {
                    return LoadingIndicatorKt.renderLoadingIndicator(finalText, finalModifier, changed, defaults, (s0.r_2) nextComposer, (Integer) nextChanged);
                }
            });
        }
    }

    private static final K_2 renderLoadingIndicator(String text, m_2 modifier, int changed, int defaults, s0.r_2 composer, int ignoredChanged) {
        // changed | 1 sets the restart bit before it goes through s0.G1_2.a. defaults is passed
        // back unchanged, and the result is always K_2.a.
        LoadingIndicator(text, modifier, composer, s0.G1_2.a(changed | 1), defaults);
        return K_2.a;
    }
}
