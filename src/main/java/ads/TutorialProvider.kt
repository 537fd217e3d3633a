/*
 * Holds one process-wide configuration of ad provider, remote-config source and callbacks. It is
 * created through init, register or initWithExtra and read through sharedInstance, instance or
 * get, which all return the same value. These readers return null until a call stores an instance.
 * Once an instance with a non-null adConfig is stored, it is never replaced.
 */
package ads

import android.content.Context
import callbacks.AdDebugCallback
import com.google.android.ump.ConsentInformation

/**
 * Holds global configuration for the application.
 * Configures ad library, rc and consent listener.
 */
class TutorialProvider private constructor(
        val adConfig: AdProvider?,
        val admostInitListener: AdDebugCallback<BooleanCallback>,
        val rcAdapter: ConfigSource,
        val consentListener: AdDebugCallback<ConsentInformation>,
        val extraListener: AdDebugCallback<Context>?) {

    // The names the callers use
    val adProvider: AdProvider? get() = adConfig
    /**
     * Each getter returns the matching constructor property unchanged.
     */
    val adDebugCallback: AdDebugCallback<BooleanCallback> get() = admostInitListener
    val preferences: ConfigSource get() = rcAdapter
    val consentCallback: AdDebugCallback<ConsentInformation> get() = consentListener
    val debugCallback: AdDebugCallback<Context>? get() = extraListener

    companion object {
        private var current: TutorialProvider? = null

        @JvmStatic
        val sharedInstance get() = current

        @JvmStatic
        val instance get() = current

        @JvmStatic
        fun get() = current

        @JvmStatic
        fun init(
                adConfig: AdProvider?,
                admostInitListener: AdDebugCallback<BooleanCallback>,
                rcAdapter: ConfigSource,
                consentInformationConsumer: AdDebugCallback<ConsentInformation>
        ) {
            // Same as initWithExtra with no extra listener.
            initWithExtra(adConfig, admostInitListener, rcAdapter, consentInformationConsumer, null)
        }

        @JvmStatic
        fun register(
                adConfig: AdProvider?,
                admostInitListener: AdDebugCallback<BooleanCallback>,
                rcAdapter: ConfigSource,
                consentInformationConsumer: AdDebugCallback<ConsentInformation>,
                extraListener: AdDebugCallback<Context>?
        ) = initWithExtra(adConfig, admostInitListener, rcAdapter, consentInformationConsumer, extraListener)

        @JvmStatic
        fun initWithExtra(
                adConfig: AdProvider?,
                admostInitListener: AdDebugCallback<BooleanCallback>,
                rcAdapter: ConfigSource,
                consentInformationConsumer: AdDebugCallback<ConsentInformation>,
                extraListener: AdDebugCallback<Context>? = null
        ) {
            // A second non-null adConfig throws, while a later call with a null adConfig is
            // ignored.
            if (current?.adConfig != null && adConfig != null) {
                throw IllegalStateException("Multiple ad libraries are configured. Configure only one of them in Application->onCreate")
            }
            if (current?.adConfig != null) return
            // Reached when nothing is stored or the stored adConfig is null, so such an instance
            // is replaced by every later call.
            current = TutorialProvider(adConfig, admostInitListener, rcAdapter, consentInformationConsumer, extraListener)
        }
    }
}
