/*
 * Enumerates lock kinds, each carrying a fixed integer code from one to three.
 */
package app.lock;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LockType {
    PATTERN(1),
    PIN(2),
    FINGER_PRINT(3);

    private static final EnumEntries byCode = EnumEntriesKt.enumEntries(values());
    private final int value;

    LockType(int value) {
        this.value = value;
    }

    /**
     * Returns the code given at declaration; for example, PIN yields 2.
     */
    public final int getValue() {
        return value;
    }
}
