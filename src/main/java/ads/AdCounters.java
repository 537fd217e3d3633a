/*
 * Holds process-wide static counters and flags shared by the ad code: a trial counter for
 * frequency gating, a count of displayed ads, the time the app last recorded going to the
 * background, and an initialization flag.
 */
package ads;

abstract class AdCounters {
    private static int trialCounter;
    private static int displayedCount;
    private static long backgroundTime;
    private static boolean initialized;
    private static boolean adReadyFlag;

    static void recordBackgroundTime() {
        backgroundTime = System.currentTimeMillis();
    }

    static void resetTrialCounter() {
        trialCounter = 0;
    }

    static int getDisplayedCount() {
        return displayedCount;
    }

    static int getTrialCounter() {
        return trialCounter;
    }

    static int incrementTrialCounter() {
        return ++trialCounter;
    }

    static void incrementDisplayedCount() {
        displayedCount++;
    }

    /**
     * True once more than 2000 ms have passed since recordBackgroundTime; before any recording the
     * stored time is 0, so this returns true.
     */
    static boolean isBackgroundTimeout() {
        return (System.currentTimeMillis() - backgroundTime) > 2000L;
    }

    static int decrementTrialCounter() {
        return --trialCounter;
    }

    static void markInitialized() {
        initialized = true;
        NativeAdLoader.onInitialized();
    }

    static boolean isInitialized() {
        return initialized;
    }

    public static void markAdReady() {
        adReadyFlag = true;
    }
}
