package app.input;

public abstract class KeyCodeEncoding {
    // The key code goes into the upper 32 bits; the lower 32 bits stay empty.
    public static final long encodeKeyCode(int keyCode) {
        return KeyCodeValue.wrap(((long) keyCode << 32) | (0 & 0xFFFFFFFFL));
    }

    public static final int decodeKeyCode(long eventId) {
        return (int) (eventId >> 32);
    }
}
