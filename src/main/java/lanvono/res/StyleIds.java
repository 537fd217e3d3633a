package lanvono.res;

/**
 * Holds one integer id, for AboutLibrariesStyle, as a public static, non-final field.
 */
public abstract class StyleIds {
    public static int AboutLibrariesStyle = 2132082693;
}
