// Stand-in for the Adapty Android SDK (io.adapty:android-sdk), which no registry here serves: activation config.
package com.adapty.models

class AdaptyConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = AdaptyConfig(apiKey)
    }
}
