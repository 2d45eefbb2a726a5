package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the shared composable lambda of the quick status delete bar.
public final class QuickStatusDeleteBarSingletons {
   public static final QuickStatusDeleteBarSingletons INSTANCE = new QuickStatusDeleteBarSingletons();
   public static Function2 lambda1;

   static {
      // Built once, when the class loads. The key -742935653 matches the one
      // QuickStatusDeleteBarLambda1 passes to traceEventStart.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-742935653, false, QuickStatusDeleteBarLambda1.INSTANCE);
   }

   public final Function2 getLambda1() {
      return lambda1;
   }
}
