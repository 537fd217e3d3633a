package lanvono.res;

/**
 * Groups attribute ids into arrays and names each entry's position with an index constant, so a
 * value can be picked from its array by name.
 */
public abstract class StyleableIds {
    /**
     * The values match AboutLibrariesAttrIds' first eight fields in order; for example, index 3
     * holds 2130968581, the aboutLibrariesDescriptionTitle id.
     */
    public static int[] AboutLibraries = {2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585};
    public static int AboutLibraries_aboutLibrariesCardBackground = 0;
    public static int AboutLibraries_aboutLibrariesDescriptionDivider = 1;
    public static int AboutLibraries_aboutLibrariesDescriptionText = 2;
    public static int AboutLibraries_aboutLibrariesDescriptionTitle = 3;
    public static int AboutLibraries_aboutLibrariesOpenSourceDivider = 4;
    public static int AboutLibraries_aboutLibrariesOpenSourceText = 5;
    public static int AboutLibraries_aboutLibrariesOpenSourceTitle = 6;
    public static int AboutLibraries_aboutLibrariesSpecialButtonText = 7;
    /**
     * This array has a single element, the aboutLibrariesStyle id, so its index constant is 0.
     */
    public static int[] AboutLibrariesTheme = {2130968586};
    public static int AboutLibrariesTheme_aboutLibrariesStyle = 0;
}
