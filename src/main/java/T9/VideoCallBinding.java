/*
 * Holds the video call screen's views under a ConstraintLayout root: two Lottie animation buttons,
 * a FrameLayout wrapper, two image views, the caller number text and a VideoView. bind finds all
 * seven by id, in field order, and builds the binding only when none is missing. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package T9;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

public final class VideoCallBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView btnNo;

  public final LottieAnimationView btnYes;

  public final FrameLayout btnYesWrapper;

  public final ImageView imageView;

  public final ImageView ivContactImage;

  public final TextView tvCallerNumber;

  public final VideoView videoView;

  private VideoCallBinding(ConstraintLayout rootView, LottieAnimationView btnNo,
      LottieAnimationView btnYes, FrameLayout btnYesWrapper,
      ImageView imageView, ImageView ivContactImage,
      TextView tvCallerNumber, VideoView videoView) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.btnYesWrapper = btnYesWrapper;
    this.imageView = imageView;
    this.ivContactImage = ivContactImage;
    this.tvCallerNumber = tvCallerNumber;
    this.videoView = videoView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById on rootView and is cast to its field's
   * type. A view that is present under the right id but has another class fails with
   * ClassCastException.
   */
  public static VideoCallBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_no;
      LottieAnimationView btnNo = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = ViewIds.btn_yes;
      LottieAnimationView btnYes = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // btn_yes_wrapper is looked up separately from btn_yes, so both must exist, each under its
      // own id.
      id = ViewIds.btn_yes_wrapper;
      FrameLayout btnYesWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnYesWrapper == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.iv_contact_image;
      ImageView ivContactImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = ViewIds.tv_caller_number;
      TextView tvCallerNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNumber == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast requires rootView to be a
      // ConstraintLayout.
      return new VideoCallBinding((ConstraintLayout) rootView, btnNo, btnYes, btnYesWrapper,
          imageView, ivContactImage, tvCallerNumber, videoView);
    }
    // Example: with btn_no and btn_yes found but btn_yes_wrapper absent, id here equals
    // ViewIds.btn_yes_wrapper, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
