/*
 * Abstract subclass of i7.p_2 that declares no members of its own.
 */
package app.util;

public abstract class TraversalBase extends i7.p_2 {
}
