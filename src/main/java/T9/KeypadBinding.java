/*
 * Gives typed access to the keypad's fourteen views. bind searches for the end-call control, the
 * hide control and the twelve keys in a fixed order, and builds the holder only after every lookup
 * has returned a view. The first id not found ends the search, and the thrown exception names that
 * id's resource entry. There is no inflate method, so the caller supplies an already inflated view
 * whose root must be a ConstraintLayout.
 */
package T9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

/** The call screen's DTMF keypad (layout_keypad); each key's tag is its character. */
public final class KeypadBinding {
  /**
   * Root of the keypad layout, returned by getRoot; it comes from the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout endCallButton;

  public final TextView hideButton;

  public final TextView key0;

  public final TextView key1;

  public final TextView key2;

  public final TextView key3;

  public final TextView key4;

  public final TextView key5;

  public final TextView key6;

  public final TextView key7;

  public final TextView key8;

  public final TextView key9;

  public final TextView keyStar;

  public final TextView keyHash;

  /**
   * Private, so bind is the only way in, and bind passes only views that were found.
   */
  private KeypadBinding(ConstraintLayout rootView, FrameLayout endCallButton, TextView hideButton, TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView keyStar, TextView keyHash) {
    this.rootView = rootView;
    this.endCallButton = endCallButton;
    this.hideButton = hideButton;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyStar = keyStar;
    this.keyHash = keyHash;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches the views below rootView, not rootView itself, so all these ids
   * must belong to descendants.
   */
  public static KeypadBinding bind(View rootView) {
    // Holds the id being looked up; after a break it still names the view that was missing.
    int id;
    missingId: {
      id = ViewIds.btn_end_call;
      FrameLayout endCallButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = ViewIds.tv_hide_keypad;
      TextView hideButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_0;
      // Each key is cast to TextView; a view with this id but another type throws
      // ClassCastException instead of the missing-view exception.
      TextView key0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_1;
      TextView key1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_2;
      TextView key2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_3;
      TextView key3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_4;
      TextView key4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_5;
      TextView key5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_6;
      TextView key6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_7;
      TextView key7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_8;
      TextView key8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_9;
      TextView key9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_star;
      TextView keyStar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keyStar == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_square;
      TextView keyHash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keyHash == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of any other type fails after all fourteen lookups
      // have succeeded.
      return new KeypadBinding((ConstraintLayout) rootView, endCallButton, hideButton, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyStar, keyHash);
    }
    // getResourceName turns the int into package:id/entry text, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
