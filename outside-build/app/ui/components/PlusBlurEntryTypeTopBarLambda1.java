package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import k0.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PlusBlurEntryTypeTopBarLambda1 implements Function2 {
   public static final PlusBlurEntryTypeTopBarLambda1 INSTANCE = new PlusBlurEntryTypeTopBarLambda1();

   PlusBlurEntryTypeTopBarLambda1() {
   }

   public final void invoke(Composer composer, int $changed) {
      // Compose the icon unless this group can be skipped
      if ((($changed & 3) != 2 || !composer.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-589733653, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$PlusBlurEntryTypeTopBarKt.lambda-1.<anonymous> (PlusBlurEntryTypeTopBar.kt:176)");
         }

         // Passes null where the permission card passes a resource string, and 48 rather than 0 as
         // the first trailing int.
         n0.X3_2.e(G_2.a(h0.a_2.a.a()), null, null, n0.J4_2.a.a(composer, n0.J4_2.b).c0(), composer, 48, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Always returns Unit. A changed value that is not a Number throws ClassCastException.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
