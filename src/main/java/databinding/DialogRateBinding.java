/*
 * Binds a rating dialog layout that has a FrameLayout root to twelve required child views: close,
 * image, five stars, rate and thanks containers, and three texts. inflate inflates without
 * attaching, adds the view to the parent only if asked, and calls bind. bind looks up every ID
 * from one array in order and stops at the first missing one. The resulting views are then cast
 * into the constructor by array position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.drawables.ViewIds;
import com.dornerex.callscreen.R;

/**
 * Unlike the other bindings here, this class has no single-argument inflate. Callers always pass a
 * parent, which may be null, and the attach flag.
 */
public final class DialogRateBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivRateImage;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  /**
   * This is the view with the ID llRateTopWrapper.
   */
  @NonNull
  public final LinearLayout layoutRate;

  /**
   * This is the view with the ID llRateThanksWrapper.
   */
  @NonNull
  public final LinearLayout layoutThanks;

  @NonNull
  public final TextView tvRateDone;

  @NonNull
  public final TextView tvRateMessage;

  /**
   * This is the view with the ID tvRateNow.
   */
  @NonNull
  public final TextView tvRateSend;

  /**
   * Private, so the only way to get an instance is bind, which has checked all twelve views.
   */
  private DialogRateBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView ivRateImage, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull LinearLayout layoutRate, @NonNull LinearLayout layoutThanks,
      @NonNull TextView tvRateDone, @NonNull TextView tvRateMessage, @NonNull TextView tvRateSend) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivRateImage = ivRateImage;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.layoutRate = layoutRate;
    this.layoutThanks = layoutThanks;
    this.tvRateDone = tvRateDone;
    this.tvRateMessage = tvRateMessage;
    this.tvRateSend = tvRateSend;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent only for its layout params. If attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // The position of each ID here decides which field it fills below. For example, index 1
    // (ivRateResponse) becomes ivRateImage, index 7 (llRateTopWrapper) becomes layoutRate, and
    // index 11 (tvRateNow) becomes tvRateSend. Reordering this array without the constructor call
    // swaps views between fields, or throws ClassCastException where the types differ.
    int[] ids = {ViewIds.btn_close, ViewIds.ivRateResponse, ViewIds.ivRatePointIcon1,
        ViewIds.ivRatePointIcon2, ViewIds.ivRatePointIcon3, ViewIds.ivRatePointIcon4,
        ViewIds.ivRatePointIcon5, ViewIds.llRateTopWrapper, ViewIds.llRateThanksWrapper,
        ViewIds.tvRateDone, ViewIds.tvRateMessage, ViewIds.tvRateNow};
    View[] views = new View[ids.length];
    // Stops at the first missing view, so only that ID is named even if several are missing.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Indexes 0–6 must be ImageViews, 7–8 LinearLayouts and 9–11 TextViews. The root must be a
    // FrameLayout.
    return new DialogRateBinding((FrameLayout) rootView, (ImageView) views[0], (ImageView) views[1],
        (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5],
        (ImageView) views[6], (LinearLayout) views[7], (LinearLayout) views[8],
        (TextView) views[9], (TextView) views[10], (TextView) views[11]);
  }
}
