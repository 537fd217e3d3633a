/*
 * Collects typed references to the call-details views under one ConstraintLayout root: six image
 * views, including close, previous, next and theme thumbnail, a LinearLayout, and seven text views
 * such as call, message, end time and duration. The constructor is private, so bind is the only
 * entry point. It finds all fourteen views by id before constructing, and reports the first
 * missing one with a NullPointerException that names it.
 */
package T9;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

public final class CallDetailsBinding {
  /**
   * Kept as the ConstraintLayout that bind cast from its argument; getRoot hands back this same
   * object.
   */
  private final ConstraintLayout rootView;

  public final ImageView imageView14;

  public final ImageView ivClose;

  public final ImageView ivContactImage;

  public final ImageView ivNext;

  public final ImageView ivPrev;

  public final ImageView ivThemeThumb;

  public final LinearLayout linearLayout;

  public final TextView textView11;

  public final TextView tvAddContact;

  public final TextView tvCall;

  public final TextView tvCallEndTime;

  public final TextView tvCallerNameNumber;

  public final TextView tvDuration;

  public final TextView tvMessage;

  /**
   * Assigns each argument unchanged, with no null checks, since bind calls it only after every
   * lookup has succeeded.
   */
  private CallDetailsBinding(ConstraintLayout rootView, ImageView imageView14,
      ImageView ivClose, ImageView ivContactImage, ImageView ivNext,
      ImageView ivPrev, ImageView ivThemeThumb,
      LinearLayout linearLayout, TextView textView11,
      TextView tvAddContact, TextView tvCall, TextView tvCallEndTime,
      TextView tvCallerNameNumber, TextView tvDuration,
      TextView tvMessage) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.ivClose = ivClose;
    this.ivContactImage = ivContactImage;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivThemeThumb = ivThemeThumb;
    this.linearLayout = linearLayout;
    this.textView11 = textView11;
    this.tvAddContact = tvAddContact;
    this.tvCall = tvCall;
    this.tvCallEndTime = tvCallEndTime;
    this.tvCallerNameNumber = tvCallerNameNumber;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches run in order from imageView14 through tv_message, each through
   * ViewBindings.findChildViewById on rootView, and the first miss skips all the remaining
   * searches. A view that is present under the right id but has another class throws
   * ClassCastException at its cast, not the NullPointerException below.
   */
  public static CallDetailsBinding bind(View rootView) {
    // Updated before each search, so it names the failing view when control leaves the block.
    int id;
    // Breaking out of this labeled block is the only way to reach the error lines after it; the
    // success path returns from inside.
    missingId: {
      id = ViewIds.imageView14;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_contact_image;
      ImageView ivContactImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = ViewIds.iv_prev;
      ImageView ivPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = ViewIds.iv_theme_thumb;
      ImageView ivThemeThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThemeThumb == null) {
        break missingId;
      }

      // The field is a LinearLayout, so the view under this id must be a LinearLayout or a
      // subclass for the cast to pass.
      id = ViewIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.tv_add_contact;
      TextView tvAddContact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
        break missingId;
      }

      id = ViewIds.tv_call;
      TextView tvCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = ViewIds.tv_call_end_time;
      TextView tvCallEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallEndTime == null) {
        break missingId;
      }

      id = ViewIds.tv_caller_name_number;
      TextView tvCallerNameNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNameNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups found a view. The root cast here can still fail if
      // rootView is not a ConstraintLayout.
      return new CallDetailsBinding((ConstraintLayout) rootView, imageView14, ivClose,
          ivContactImage, ivNext, ivPrev, ivThemeThumb, linearLayout, textView11, tvAddContact,
          tvCall, tvCallEndTime, tvCallerNameNumber, tvDuration, tvMessage);
    }
    // Example: with imageView14 and iv_close present but iv_contact_image absent, id equals
    // ViewIds.iv_contact_image here. The message then ends in that id's full resource name, such
    // as package:id/iv_contact_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
