/*
 * Listener for key presses and releases, each answering with a boolean.
 */
package app.input;

import app.node.InputListener;

import android.view.KeyEvent;

public interface KeyHandler extends InputListener {
    boolean onKeyDown(KeyEvent keyEvent);
    boolean onKeyUp(KeyEvent keyEvent);
}
