/*
 * Provides a static warmUp hook whose body does no work when called.
 */
package app.inline;

public abstract class InlineWarmUp {

  public static void warmUp() {
  }
}
