package app.ui.components;

import W6.K_2;

import k0.Z1_2;

import l7.p_2;

import s0.r_2;

import s0.t_2;

import n0.X3_2;

import h0.a_2;

final class NotePickerLambda2 implements p_2 {
    public static final NotePickerLambda2 INSTANCE = new NotePickerLambda2();

    public final void render(r_2 composer, int $changed) {
        // Skip recomposition when nothing changed and the composer can skip
        if (($changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                // The id -1156686367 equals the key NotePickerSingletons gives lambda_2.
                t_2.o(-1156686367, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$NotePickerBottomSheetKt.lambda-2.<anonymous> (NotePickerBottomSheet.kt:93)");
            }
            // No content description is passed here (null), unlike the InfoFields icons; 48 and 12
            // are passed as given.
            X3_2.e(Z1_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12);
            if (t_2.k()) {
                t_2.n();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
