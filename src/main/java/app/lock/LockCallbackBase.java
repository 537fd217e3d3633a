/*
 * Empty abstract base class that declares no fields or methods for subclasses.
 */
package app.lock;

public abstract class LockCallbackBase {
}
