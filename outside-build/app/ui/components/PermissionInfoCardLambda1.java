package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import k0.K_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r1.f_2;

import app.monica.content.ResourceIds;

final class PermissionInfoCardLambda1 implements Function2 {
   public static final PermissionInfoCardLambda1 INSTANCE = new PermissionInfoCardLambda1();

   PermissionInfoCardLambda1() {
   }

   /**
    * Takes the change bits as an int. The generic invoke below unboxes any Number.
    */
   public final void invoke(Composer composer, int $changed) {
      // Compose the icon unless this group can be skipped
      if ((($changed & 3) != 2 || !composer.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            // Tracing brackets only the composed branch; the skipped branch emits no trace events.
            ComposerKt.traceEventStart(-1646636966, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$PermissionInfoCardKt.lambda-1.<anonymous> (PermissionInfoCard.kt:70)");
         }

         // Unlike the entry type top bar icon, this one passes a resolved string resource as its
         // second argument.
         n0.X3_2.e(K_2.a(h0.a_2.a.a()), f_2.a(ResourceIds.infoIconDescription, composer, 0), null, n0.J4_2.a.a(composer, n0.J4_2.b).R(), composer, 0, 4);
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
