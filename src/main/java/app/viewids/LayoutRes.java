/*
 * Holds the paywall loading layout's resource id, read from R.layout.
 */
package app.viewids;

import com.dornerex.callscreen.R;

public final class LayoutRes {
	public static int mn_subs_paywall_loading_layout = R.layout.mn_subs_paywall_loading_layout;
}
