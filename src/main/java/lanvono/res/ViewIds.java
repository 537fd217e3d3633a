package lanvono.res;

/**
 * Holds integer ids for view names as public static fields that aren't final. Read in the listed
 * order, the values only ever rise, with gaps between some groups.
 */
public abstract class ViewIds {
    public static int aboutDescription = 2131361809;
    public static int aboutDivider = 2131361810;
    public static int aboutIcon = 2131361811;
    public static int aboutName = 2131361812;
    /**
     * aboutSpecial1 to aboutSpecial3 are exactly one apart, and so are the ids from
     * libraryBottomDivider through library_simple_item_id.
     */
    public static int aboutSpecial1 = 2131361813;
    public static int aboutSpecial2 = 2131361814;
    public static int aboutSpecial3 = 2131361815;
    public static int aboutSpecialContainer = 2131361816;
    public static int aboutVersion = 2131361817;
    public static int about_libraries = 2131361818;
    public static int about_libraries_dest = 2131361819;
    /**
     * The gap after about_libraries_dest means ids cannot be assumed consecutive from one group to
     * the next.
     */
    public static int action_menu_search = 2131361872;
    public static int cardListView = 2131362058;
    public static int content = 2131362116;
    public static int frame_container = 2131362285;
    public static int header_item_id = 2131362307;
    public static int libraryBottomDivider = 2131362489;
    public static int libraryCreator = 2131362490;
    public static int libraryDescription = 2131362491;
    public static int libraryDescriptionDivider = 2131362492;
    public static int libraryLicense = 2131362493;
    public static int libraryName = 2131362494;
    public static int libraryVersion = 2131362495;
    public static int library_item_id = 2131362496;
    public static int library_simple_item_id = 2131362497;
    public static int loader_item_id = 2131362528;
    public static int progressBar = 2131362933;
    public static int toolbar = 2131363144;
}
