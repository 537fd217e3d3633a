/*
 * Holds integer identifiers for raw resources, one public static int field each, with values that
 * rise but skip numbers.
 */
package app.resources;

public abstract class RawRes {
    public static int aboutlibraries = 2131951616;

    public static int call_onb_2 = 2131951618;

    public static int edge_onb_1 = 2131951621;

    public static int note_onb_3 = 2131951638;

    public static int splash = 2131951641;
}
