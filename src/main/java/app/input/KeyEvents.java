/*
 * Static adapters over an Android KeyEvent. keyEventId passes the key code to
 * KeyCodeEncoding.encodeKeyCode, actionType maps the event's action onto KeyActions values, and
 * the two modifier helpers report Ctrl and Shift state.
 */
package app.input;

import android.view.KeyEvent;

public abstract class KeyEvents {

    public static final long keyEventId(KeyEvent ktEventKeyEventData) {
        return KeyCodeEncoding.encodeKeyCode(ktEventKeyEventData.getKeyCode());
    }

    /**
     * Only ACTION_DOWN and ACTION_UP get their own result; any other action value falls through to
     * multiple().
     */
    public static final int actionType(KeyEvent ktEventKeyEventData) {
        switch (ktEventKeyEventData.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return KeyActions.INSTANCE.down();
            case KeyEvent.ACTION_UP:
                return KeyActions.INSTANCE.up();
            default:
                return KeyActions.INSTANCE.multiple();
        }
    }

    public static final boolean isCtrlPressed(KeyEvent ktEventKeyEventData) {
        return ktEventKeyEventData.isCtrlPressed();
    }

    public static final boolean isShiftPressed(KeyEvent ktEventKeyEventData) {
        return ktEventKeyEventData.isShiftPressed();
    }
}
