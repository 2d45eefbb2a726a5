package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the shared composable lambda of the quick status transfer bar.
public final class QuickStatusTransferBarSingletons {
   public static final QuickStatusTransferBarSingletons INSTANCE = new QuickStatusTransferBarSingletons();
   public static Function2 lambda1;

   static {
      // Built once, when the class loads. The key 2030179550 matches the one
      // QuickStatusTransferBarLambda1 passes to traceEventStart.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(2030179550, false, QuickStatusTransferBarLambda1.INSTANCE);
   }

   public final Function2 getLambda1() {
      return lambda1;
   }
}
