/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.base2;

public abstract class QueryBase {}
