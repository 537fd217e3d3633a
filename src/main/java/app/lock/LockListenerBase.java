/*
 * Empty abstract base class with no members, serving only as a supertype.
 */
package app.lock;

public abstract class LockListenerBase {
}
