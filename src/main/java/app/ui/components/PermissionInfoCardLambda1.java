/*
 * Draws one close icon: the default Close vector, a content description read from
 * ResourceIds.infoIconDescription, and a tint taken from the onSecondaryContainer color of the
 * current MaterialTheme scheme. A single stateless INSTANCE serves every call, and the Object
 * overload unboxes its arguments into the typed one.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.MaterialTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

final class PermissionInfoCardLambda1 implements Function2 {
   public static final PermissionInfoCardLambda1 INSTANCE = new PermissionInfoCardLambda1();

   PermissionInfoCardLambda1() {
   }

   /**
    * When the low two bits of $changed equal 2 and the composer allows skipping, skipToGroupEnd
    * keeps the earlier output; otherwise the icon is emitted again.
    */
   public final void invoke(Composer composer, int $changed) {
      // Compose the icon unless this group can be skipped
      if ((($changed & 3) != 2 || !composer.getSkipping())) {
         // Start and end are guarded by the same check, so they stay paired; the key matches the
         // one PermissionInfoCardSingletons registers.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1646636966, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$PermissionInfoCardKt.lambda-1.<anonymous> (PermissionInfoCard.kt:70)");
         }

         JavaComposeBridge.Icon(CloseKt.getClose(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.infoIconDescription, composer, 0), null, JavaComposeBridge.onSecondaryContainer(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 0, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Number.intValue accepts any boxed number; the result is always Unit.INSTANCE.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
