/*
 * Attaches a suppressed exception through Throwable.addSuppressed when the Android SDK level is at
 * least 19 or cannot be read, and defers to PlatformSupport otherwise. The level is read once by
 * reflection, when the holder object is first used.
 */
package rennelio

import platform.PlatformSupport

abstract class SuppressedExceptionAdder : PlatformSupport() {
    private fun isSdkAtLeast(sdkVersion: Int): Boolean {
        val sdkInt = SdkVersionHolder.sdkInt
        // An unreadable level counts as new enough.
        return sdkInt == null || sdkInt >= sdkVersion
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // Android SDK level read once by reflection; null when it is not available
    private object SdkVersionHolder {
        @JvmField
        val sdkInt: Int? = try {
            val sdkIntHolderClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = sdkIntHolderClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
