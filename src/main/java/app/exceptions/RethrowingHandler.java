/*
 * Handles every Failure by throwing it straight back out of invoke unchanged, so invoke never
 * returns and checked throwables escape without being declared.
 */
package app.exceptions;

import app.errors.ExceptionHandler;
import app.errors.Failure;

import kotlin.coroutines.Continuation;

public final class RethrowingHandler implements ExceptionHandler {

    @Override
    public Object invoke(Failure exception, Continuation $completion) {
        throw rethrow(exception);
    }

    // Throws the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
