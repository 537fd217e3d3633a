/*
 * Binds the preview fragment layout, which it can also inflate, to typed references. These include
 * a bottom buttons container, two Lottie animation buttons, several image views, text views, a
 * VideoView, and a nested PermissionDialogBinding built from an included view. bind checks each
 * required view by id in field order and constructs the binding only after all are present. The
 * first absent id stops the search and is reported through a NullPointerException. The nested
 * binding is created partway through that same pass, right after its root view is found.
 */
package T9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.ids.LayoutResources;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.ViewIds;

public final class PreviewFragmentBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bottomButtons;

  public final LottieAnimationView btnNo;

  public final LottieAnimationView btnYes;

  public final ImageView image;

  public final ImageView imageViewAddContact;

  public final ImageView imageViewBack;

  public final TextView imageViewCallerNumber;

  public final ImageView imageViewContactImage;

  public final ImageView imageViewNext;

  public final ImageView imageViewPrev;

  /**
   * Built by PermissionDialogBinding.bind from the view with id perm_dialog, rather than looked up
   * as a single typed view like the other fields.
   */
  public final PermissionDialogBinding permDialog;

  public final TextView textView9;

  public final TextView textViewApplyTheme;

  public final VideoView videoView;

  private PreviewFragmentBinding(ConstraintLayout rootView,
      LinearLayout bottomButtons, LottieAnimationView btnNo,
      LottieAnimationView btnYes, ImageView image,
      ImageView imageViewAddContact, ImageView imageViewBack,
      TextView imageViewCallerNumber, ImageView imageViewContactImage,
      ImageView imageViewNext, ImageView imageViewPrev,
      PermissionDialogBinding permDialog, TextView textView9,
      TextView textViewApplyTheme, VideoView videoView) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.image = image;
    this.imageViewAddContact = imageViewAddContact;
    this.imageViewBack = imageViewBack;
    this.imageViewCallerNumber = imageViewCallerNumber;
    this.imageViewContactImage = imageViewContactImage;
    this.imageViewNext = imageViewNext;
    this.imageViewPrev = imageViewPrev;
    this.permDialog = permDialog;
    this.textView9 = textView9;
    this.textViewApplyTheme = textViewApplyTheme;
    this.videoView = videoView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates mn_cst_fragment_preview without attaching it, adds it to parent only when
   * attachToParent is true (parent must then be non-null), and binds the result.
   */
  public static PreviewFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.mn_cst_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for error reporting: only the earliest missing id among the lookups is named.
   * Views of the wrong class fail their casts with ClassCastException instead.
   */
  public static PreviewFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottom_buttons;
      LinearLayout bottomButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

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

      // The field is called image but its view comes from the id image_view.
      id = ViewIds.image_view;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.iv_add_contact;
      ImageView imageViewAddContact = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddContact == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView imageViewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // This id is bound as a TextView, so the layout must declare a TextView or a subclass under
      // iv_caller_number.
      id = ViewIds.iv_caller_number;
      TextView imageViewCallerNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCallerNumber == null) {
        break missingId;
      }

      id = ViewIds.iv_contact_image;
      ImageView imageViewContactImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewContactImage == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      ImageView imageViewNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewNext == null) {
        break missingId;
      }

      id = ViewIds.iv_prev;
      ImageView imageViewPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrev == null) {
        break missingId;
      }

      // Only presence is checked here; the view stays a plain View and is handed to
      // PermissionDialogBinding.bind on the next step.
      id = ViewIds.perm_dialog;
      View permDialog = ViewBindings.findChildViewById(rootView, id);
      if (permDialog == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding is dropped along with everything else found
      // so far.
      PermissionDialogBinding binding_permDialog = PermissionDialogBinding.bind(permDialog);

      id = ViewIds.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.tv_apply_theme;
      TextView textViewApplyTheme = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyTheme == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding is stored in place of the raw
      // perm_dialog view.
      return new PreviewFragmentBinding((ConstraintLayout) rootView, bottomButtons, btnNo, btnYes,
          image, imageViewAddContact, imageViewBack, imageViewCallerNumber, imageViewContactImage,
          imageViewNext, imageViewPrev, binding_permDialog, textView9, textViewApplyTheme,
          videoView);
    }
    // Example: if every view up to iv_prev exists but perm_dialog does not, id equals
    // ViewIds.perm_dialog here and PermissionDialogBinding.bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
