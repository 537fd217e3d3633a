/*
 * Builds the intents that open a PaywallActivity subclass, carrying the tag, layout type and
 * optional next activity that onCreate reads. launch submits the intent through TaskProvider and
 * runs onComplete, if given, from a listener on what submit returns.
 */
package paywall

import tasks.TaskProvider

import android.content.Context
import android.content.Intent

object PaywallLauncher {

    const val EXTRA_SUBS_TAG = "subs_tag"
    const val EXTRA_LAYOUT_TYPE = "layout_type"
    const val EXTRA_NEXT_ACTIVITY = "next_activity"
    /**
     * LAYOUT_PRE_MAIN makes every exit start EXTRA_NEXT_ACTIVITY first; LAYOUT_MAIN only finishes.
     */
    const val LAYOUT_PRE_MAIN = 1
    const val LAYOUT_MAIN = 2

    fun launch(
        context: Context,
        paywallActivityClass: Class<*>,
        tag: String,
        onComplete: Runnable?
    ) {
        val intent = createIntent(context, paywallActivityClass, tag)
        TaskProvider.get(context).submit(intent).addListener { onComplete?.run() }
    }

    fun createIntent(
        context: Context,
        paywallActivityClass: Class<*>,
        tag: String
    ): Intent = Intent(context, paywallActivityClass).apply {
        putExtra(EXTRA_LAYOUT_TYPE, LAYOUT_MAIN)
        putExtra(EXTRA_SUBS_TAG, tag)
    }

    fun createNextIntent(
        context: Context,
        paywallActivityClass: Class<*>,
        nextActivityClass: Class<*>
    ): Intent {
        return Intent(context, paywallActivityClass).apply {
            putExtra(EXTRA_LAYOUT_TYPE, LAYOUT_PRE_MAIN)
            // Read back by the paywall and passed to Class.forName.
            putExtra(EXTRA_NEXT_ACTIVITY, nextActivityClass.canonicalName)
            putExtra(EXTRA_SUBS_TAG, "pre_main")
        }
    }
}
