package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the shared composable lambda of the entry type top bar.
public final class PlusBlurEntryTypeTopBarSingletons {
   public static final PlusBlurEntryTypeTopBarSingletons INSTANCE = new PlusBlurEntryTypeTopBarSingletons();
   public static Function2 lambda1;

   static {
      // Built once, when the class loads. The key -589733653 matches the one
      // PlusBlurEntryTypeTopBarLambda1 passes to traceEventStart.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-589733653, false, PlusBlurEntryTypeTopBarLambda1.INSTANCE);
   }

   public final Function2 getLambda1() {
      return lambda1;
   }
}
