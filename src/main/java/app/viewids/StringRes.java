/*
 * Holds the subscription screens' messages as string resource ids from R: the product and purchase
 * failures and three restore outcomes.
 */
package app.viewids;

import com.dornerex.callscreen.R;

public final class StringRes {
	public static int mn_subs_product_load_error = R.string.mn_subs_product_load_error;
	public static int mn_subs_purchase_error = R.string.mn_subs_purchase_error;
	public static int mn_subs_restore_success = R.string.mn_subs_restore_success;
	public static int mn_subs_restore_subscription_missing = R.string.mn_subs_restore_subscription_missing;
	public static int mn_subs_restore_error = R.string.mn_subs_restore_error;
}
