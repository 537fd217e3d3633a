/*
 * Holds the paywall loading layout's style resource id, read from R.
 */
package app.viewids;

import com.dornerex.callscreen.R;

public final class DefaultStyles {
	public static int PaywallLoadingLayoutStyle = R.style.PaywallLoadingLayoutStyle;
}
