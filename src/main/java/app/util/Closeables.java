/*
 * Closes a resource that may be null. A close failure escapes unless a cause is given; with a
 * cause, it becomes a suppressed exception on that cause.
 */
package app.util;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class Closeables {
   public static final void closeQuietly(Closeable closeable, Throwable cause) {
      try {
         if (closeable != null) {
            if (cause == null) {
               closeable.close();
            } else {
               try {
                  closeable.close();
               } catch (Throwable closeException) {
                  ExceptionsKt.addSuppressed(cause, closeException);
               }
            }
         }
      } catch (Throwable thrown) {
         // Whatever escapes is rethrown unwrapped, whether checked or not.
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
