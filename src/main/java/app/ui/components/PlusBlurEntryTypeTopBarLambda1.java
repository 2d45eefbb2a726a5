/*
 * Emits one CheckCircleOutline icon from the default icon set with no content description, tinted
 * with the primary color of the current MaterialTheme scheme. The single INSTANCE carries no
 * state, and the Object overload unboxes its arguments and always returns Unit.INSTANCE.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleOutlineKt;
import androidx.compose.material3.MaterialTheme;

import app.ui.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PlusBlurEntryTypeTopBarLambda1 implements Function2 {
   public static final PlusBlurEntryTypeTopBarLambda1 INSTANCE = new PlusBlurEntryTypeTopBarLambda1();

   PlusBlurEntryTypeTopBarLambda1() {
   }

   /**
    * skipToGroupEnd runs only when the low two bits of $changed are 2 and the composer can skip;
    * in every other case the icon is drawn.
    */
   public final void invoke(Composer composer, int $changed) {
      // Compose the icon unless this group can be skipped
      if ((($changed & 3) != 2 || !composer.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-589733653, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$PlusBlurEntryTypeTopBarKt.lambda-1.<anonymous> (PlusBlurEntryTypeTopBar.kt:176)");
         }

         // A null description leaves the icon with no text for accessibility services.
         JavaComposeBridge.Icon(CheckCircleOutlineKt.getCheckCircleOutline(Icons.INSTANCE.getDefault()), null, null, JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Casting to Number rather than Integer lets any boxed number through.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
