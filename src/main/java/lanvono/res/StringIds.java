package lanvono.res;

/**
 * Holds one integer id, for the version string, as a public static field.
 */
public abstract class StringIds {
    public static int version = 2132018084;
}
