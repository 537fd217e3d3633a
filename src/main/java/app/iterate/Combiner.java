/*
 * Produces the next input from the current one and its mapped result; null ends Iteration.iterate.
 */
package app.iterate;

public interface Combiner {

    Object combine(Object current, Object mapped);
}
