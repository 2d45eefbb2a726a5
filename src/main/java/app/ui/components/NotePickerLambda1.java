package app.ui.components;

import app.monica.content.ResourceIds;

import W6.K_2;

import l7.p_2;

import r1.f_2;

import s0.r_2;

import s0.t_2;

import n0.jc;

final class NotePickerLambda1 implements p_2 {
    public static final NotePickerLambda1 INSTANCE = new NotePickerLambda1();

    public final void render(r_2 composer, int $changed) {
        // Skip recomposition when nothing changed and the composer can skip
        if (($changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                // t_2.o opens only when t_2.k() is true, and the t_2.n below checks it again, so
                // both stay paired.
                t_2.o(262637664, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$NotePickerBottomSheetKt.lambda-1.<anonymous> (NotePickerBottomSheet.kt:92)");
            }
            // Only the title text is supplied. Every other argument is null, zero or false, and
            // 262142 is passed as the final value.
            jc.j(f_2.a(ResourceIds.notePickerTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t_2.k()) {
                t_2.n();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any boxed Number is narrowed to int; anything else throws ClassCastException.
        render((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
