package lanvono.res;

/**
 * Holds one integer id, for menu_lanvono, as a public static, non-final field.
 */
public abstract class MenuIds {
    public static int menu_lanvono = 2131689474;
}
