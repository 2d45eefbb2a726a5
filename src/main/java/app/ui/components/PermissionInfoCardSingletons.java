/*
 * Wraps PermissionInfoCardLambda1.INSTANCE once, when the class is initialized, in a composable
 * lambda under key -1646636966, the same key the wrapped code traces with; getLambda1 returns that
 * instance.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the shared composable lambda of the permission info card.
public final class PermissionInfoCardSingletons {
   public static final PermissionInfoCardSingletons INSTANCE = new PermissionInfoCardSingletons();
   public static Function2 lambda1;

   static {
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-1646636966, false, PermissionInfoCardLambda1.INSTANCE);
   }

   public final Function2 getLambda1() {
      return lambda1;
   }
}
