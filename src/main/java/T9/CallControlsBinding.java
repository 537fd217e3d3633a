/*
 * Holds typed references to the call-control views under one ConstraintLayout root: four
 * FrameLayout buttons, six image views and three text views for caller name, number and duration.
 * The constructor is private, so bind is the only way to build an instance. bind creates one only
 * after it has found every required view by id, so a holder never gets a partly filled binding.
 */
package T9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

public final class CallControlsBinding {
  /**
   * Set from the View passed to bind, which casts it. A root of any other type fails there with
   * ClassCastException before any field is stored.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout btnEndCall;

  public final FrameLayout btnMute;

  public final FrameLayout btnShowKeypad;

  public final FrameLayout btnSpeaker;

  public final ImageView imageView15;

  public final ImageView imageView32;

  public final ImageView imageView33;

  public final ImageView imageView34;

  public final ImageView imageView35;

  public final ImageView ivContactImage;

  public final TextView tvCallerName;

  public final TextView tvCallerNumber;

  public final TextView tvDuration;

  /**
   * Stores each argument as given, with no null checks, because bind calls it only after it has
   * found every view.
   */
  private CallControlsBinding(ConstraintLayout rootView,
      FrameLayout btnEndCall, FrameLayout btnMute,
      FrameLayout btnShowKeypad, FrameLayout btnSpeaker,
      ImageView imageView15, ImageView imageView32, ImageView imageView33,
      ImageView imageView34, ImageView imageView35,
      ImageView ivContactImage, TextView tvCallerName,
      TextView tvCallerNumber, TextView tvDuration) {
    this.rootView = rootView;
    this.btnEndCall = btnEndCall;
    this.btnMute = btnMute;
    this.btnShowKeypad = btnShowKeypad;
    this.btnSpeaker = btnSpeaker;
    this.imageView15 = imageView15;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.ivContactImage = ivContactImage;
    this.tvCallerName = tvCallerName;
    this.tvCallerNumber = tvCallerNumber;
    this.tvDuration = tvDuration;
  }

  /**
   * Returns the exact View object that was passed to bind.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order, each with ViewBindings.findChildViewById under rootView.
   * The first lookup that returns null stops the rest, so only the earliest missing view is
   * reported even if several are absent. A view that is found but has the wrong class fails at its
   * cast with ClassCastException instead.
   */
  public static CallControlsBinding bind(View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, while full success returns from inside
    // it. The code after the block therefore runs only on failure.
    missingId: {
      id = ViewIds.btn_end_call;
      FrameLayout btnEndCall = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = ViewIds.btn_mute;
      FrameLayout btnMute = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = ViewIds.btn_show_keypad;
      FrameLayout btnShowKeypad = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShowKeypad == null) {
        break missingId;
      }

      id = ViewIds.btn_speaker;
      FrameLayout btnSpeaker = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = ViewIds.imageView15;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = ViewIds.imageView32;
      ImageView imageView32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = ViewIds.imageView33;
      ImageView imageView33 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = ViewIds.imageView34;
      ImageView imageView34 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = ViewIds.imageView35;
      ImageView imageView35 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = ViewIds.iv_contact_image;
      ImageView ivContactImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = ViewIds.tv_caller_name;
      TextView tvCallerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      id = ViewIds.tv_caller_number;
      TextView tvCallerNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new CallControlsBinding((ConstraintLayout) rootView, btnEndCall, btnMute,
          btnShowKeypad, btnSpeaker, imageView15, imageView32, imageView33, imageView34, imageView35,
          ivContactImage, tvCallerName, tvCallerNumber, tvDuration);
    }
    // Example: if btn_end_call is found but btn_mute is not, id still equals ViewIds.btn_mute
    // here. getResourceName then gives its full name, in package:id/btn_mute form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
