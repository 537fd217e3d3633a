package app.text

/** Base of the number helpers. */
abstract class NumberBase
