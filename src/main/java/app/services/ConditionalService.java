package app.services;

import app.core.Service;

/** A service that is only registered when running on Android (an Android SDK level can be read). */
public class ConditionalService implements Service {

    static boolean isAvailable() {
        try {
            Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return sdkInt instanceof Integer && (Integer) sdkInt > 0;
        } catch (Throwable notAndroid) {
            return false;
        }
    }
}
