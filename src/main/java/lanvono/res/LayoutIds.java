/*
 * Holds integer ids for six layout names as public static fields; they are not final, so code may
 * change them.
 */
package lanvono.res;

public abstract class LayoutIds {
    public static int activity_opensource = 2131558432;
    public static int fragment_opensource = 2131558515;
    public static int listheader_opensource = 2131558532;
    public static int listitem_minimal_opensource = 2131558533;
    public static int listitem_opensource = 2131558534;
    public static int listloader_opensource = 2131558535;
}
