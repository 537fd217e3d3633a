package app.input;

/** A key as a packed long (see {@link KeyCodeEncoding}). */
public abstract class KeyCodeValue {

    public static long wrap(long value) {
        return value;
    }
}
