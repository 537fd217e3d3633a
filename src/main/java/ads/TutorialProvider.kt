package ads

import callbacks.AdDebugCallback

/**
 * Holds global configuration for the application.
 * Configures ad library, rc and consent listener.
 */
class TutorialProvider private constructor(
        val adConfig: AdProvider?,
        val admostInitListener: AdDebugCallback,
        val rcAdapter: ConfigSource,
        val consentListener: AdDebugCallback,
        val extraListener: AdDebugCallback?) {

    companion object {
        private var instance: TutorialProvider? = null

        @JvmStatic
        val sharedInstance get() = instance

        @JvmStatic
        fun init(
                adConfig: AdProvider?,
                admostInitListener: AdDebugCallback,
                rcAdapter: ConfigSource,
                consentInformationConsumer: AdDebugCallback
        ) {
            initWithExtra(adConfig, admostInitListener, rcAdapter, consentInformationConsumer, null)
        }

        @JvmStatic
        fun initWithExtra(
                adConfig: AdProvider?,
                admostInitListener: AdDebugCallback,
                rcAdapter: ConfigSource,
                consentInformationConsumer: AdDebugCallback,
                extraListener: AdDebugCallback? = null
        ) {
            if (instance?.adConfig != null && adConfig != null) {
                throw IllegalStateException("Multiple ad libraries are configured. Configure only one of them in Application->onCreate")
            }
            if (instance?.adConfig != null) return
            instance = TutorialProvider(adConfig, admostInitListener, rcAdapter, consentInformationConsumer, extraListener)
        }
    }
}
