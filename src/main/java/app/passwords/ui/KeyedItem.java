/*
 * Contract for objects that expose a String key through getKey.
 */
package app.passwords.ui;

public interface KeyedItem {
    String getKey();
}
