/*
 * Empty abstract base class; subclasses inherit no state or behavior from it.
 */
package app.lock;

public abstract class LockStateBase {
}
