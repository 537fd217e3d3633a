/*
 * Holds the theme attribute id for the paywall loading layout's style.
 */
package app.viewids;

import com.dornerex.callscreen.R;

public final class ThemeAttrs {
	public static int mn_subs_paywall_loading_layout_style = R.attr.mn_subs_paywall_loading_layout_style;
}
