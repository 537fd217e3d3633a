package adservices

import android.os.Build
import android.os.ext.SdkExtensions

object AdServicesVersions {
    /** The version of the S (API 31) SDK extension, which carries AdServices on Android 12; 0 before Android 12. */
    fun versionS(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) else 0
}
