package ads

import androidx.fragment.app.Fragment

/** Click guard of the fragments: true when the fragment can no longer act on a click (the click is dropped). */
fun Fragment.clickAds(): Boolean = AdHelper.isFragmentUnusable(this)

/** True once more than 2 s have passed since a full-screen ad closed. */
fun isBackgroundTimeout(): Boolean = AdHelper.isBackgroundTimeout()
