/*
 * Copies four string resource ids from the app's R class into public static fields. Because the
 * fields are not final, callers read them at run time instead of inlining them as constants.
 */
package resources;

import com.dornerex.callscreen.R;

/** The rate dialog's strings. */
public abstract class StringIds {
    public static int mn_rate_go_to_play_store = R.string.mn_rate_go_to_play_store;
    public static int mn_rate_got_play_store_confirm = R.string.mn_rate_got_play_store_confirm;
    public static int mn_rate_txt_send = R.string.mn_rate_txt_send;
    public static int mn_rate_how_you_rate_experience = R.string.mn_rate_how_you_rate_experience;
}
