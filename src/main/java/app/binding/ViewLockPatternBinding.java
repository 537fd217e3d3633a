/*
 * Binds a pattern lock layout holding nine cell image views and a background image under a
 * ConstraintLayout. inflate creates the tree and calls bind. bind looks up the ten children in a
 * fixed order, ivDotNumber1 through ivDotNumber9 and then the background, and builds the binding
 * only when every one exists. The first missing child aborts the lookups with a
 * NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.applocker.widget.pattern.CellImageView;

public final class ViewLockPatternBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each dotNumberN field holds the view found under ViewIds.ivDotNumberN, for N from 1 to 9, so
   * code indexing cells by number must keep that mapping.
   */
  @NonNull
  public final CellImageView dotNumber1;

  @NonNull
  public final CellImageView dotNumber2;

  @NonNull
  public final CellImageView dotNumber3;

  @NonNull
  public final CellImageView dotNumber4;

  @NonNull
  public final CellImageView dotNumber5;

  @NonNull
  public final CellImageView dotNumber6;

  @NonNull
  public final CellImageView dotNumber7;

  @NonNull
  public final CellImageView dotNumber8;

  @NonNull
  public final CellImageView dotNumber9;

  /**
   * A plain ImageView, unlike the cells, and the last child bind looks up.
   */
  @NonNull
  public final ImageView patternBackground;

  /**
   * Private. bind is the only caller and passes views it has already checked for null.
   */
  private ViewLockPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellImageView dotNumber1, @NonNull CellImageView dotNumber2,
      @NonNull CellImageView dotNumber3, @NonNull CellImageView dotNumber4,
      @NonNull CellImageView dotNumber5, @NonNull CellImageView dotNumber6,
      @NonNull CellImageView dotNumber7, @NonNull CellImageView dotNumber8,
      @NonNull CellImageView dotNumber9, @NonNull ImageView patternBackground) {
    this.rootView = rootView;
    this.dotNumber1 = dotNumber1;
    this.dotNumber2 = dotNumber2;
    this.dotNumber3 = dotNumber3;
    this.dotNumber4 = dotNumber4;
    this.dotNumber5 = dotNumber5;
    this.dotNumber6 = dotNumber6;
    this.dotNumber7 = dotNumber7;
    this.dotNumber8 = dotNumber8;
    this.dotNumber9 = dotNumber9;
    this.patternBackground = patternBackground;
  }

  @NonNull
  public static ViewLockPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a non-null parent only supplies layout parameters. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(LayoutIds.mn_app_lc_view_lock_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLockPatternBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Cell 1 is checked first. If cell 1 and cell 5 are both missing, the message names
      // ivDotNumber1 because the block exits at the first failure.
      id = ViewIds.ivDotNumber1;
      // Each cell cast requires the layout to declare that id with the CellImageView type;
      // otherwise ClassCastException is thrown instead of the missing-view error.
      CellImageView dotNumber1 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber1 == null) {
        break missingId;
      }

      id = ViewIds.ivDotNumber2;
      CellImageView dotNumber2 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber2 == null) {
        break missingId;
      }

      id = ViewIds.ivDotNumber3;
      CellImageView dotNumber3 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber3 == null) {
        break missingId;
      }

      id = ViewIds.ivDotNumber4;
      CellImageView dotNumber4 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber4 == null) {
        break missingId;
      }

      id = ViewIds.ivDotNumber5;
      CellImageView dotNumber5 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber5 == null) {
        break missingId;
      }

      id = ViewIds.ivDotNumber6;
      CellImageView dotNumber6 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber6 == null) {
        break missingId;
      }

      id = ViewIds.ivDotNumber7;
      CellImageView dotNumber7 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber7 == null) {
        break missingId;
      }

      id = ViewIds.ivDotNumber8;
      CellImageView dotNumber8 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber8 == null) {
        break missingId;
      }

      id = ViewIds.ivDotNumber9;
      CellImageView dotNumber9 = (CellImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotNumber9 == null) {
        break missingId;
      }

      id = ViewIds.ivLockPatternBackground;
      ImageView patternBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (patternBackground == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed. The root must be a ConstraintLayout for this cast.
      return new ViewLockPatternBinding((ConstraintLayout) rootView, dotNumber1, dotNumber2,
          dotNumber3, dotNumber4, dotNumber5, dotNumber6, dotNumber7, dotNumber8, dotNumber9,
          patternBackground);
    }
    // Example: if cells 1 to 8 exist and ivDotNumber9 does not, id was last set to
    // ViewIds.ivDotNumber9 and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
