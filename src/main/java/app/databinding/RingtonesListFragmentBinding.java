/*
 * Inflates or wraps the ringtone list fragment layout and exposes its back button, loading
 * overlay, list, search field, title and top bar as typed fields. inflate produces the tree and
 * passes it to bind, which resolves each child once in a fixed order and throws, naming the first
 * id it cannot find. It uses the same ids as the favorites binding, such as backIV, searchET and
 * ringotonesRV, but does not require a noFavLL view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.res2.Layout;
import app.res2.ViewIds;

public final class RingtonesListFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * Alias of the root view, cast in bind, so it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView ringtonesRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayoutCompat topLayout;

  private RingtonesListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout loadingLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView ringtonesRecyclerView,
      @NonNull EditText searchEditText, @NonNull TextView titleTextView,
      @NonNull LinearLayoutCompat topLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    this.ringtonesRecyclerView = ringtonesRecyclerView;
    this.searchEditText = searchEditText;
    this.titleTextView = titleTextView;
    this.topLayout = topLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtonesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root comes back as inflated; when attachToParent
    // is true it is added to parent before bind, and parent must then be non-null.
    View root = inflater.inflate(Layout.ringo_tone_fragment_ringotones_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtonesListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Lookup order is backIV, loadingLL, ringotonesRV, searchET, titleTV, topLL; with several
    // missing, the earliest in this order is the one reported.
    missingId: {
      id = ViewIds.backIV;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.loadingLL;
      RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // No lookup and no id recorded: the root itself is cast, so a mismatched root type throws
      // ClassCastException instead of the named error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.ringotonesRV;
      RecyclerView ringtonesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ringtonesRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.searchET;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds.titleTV;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ViewIds.topLL;
      LinearLayoutCompat topLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // All six lookups succeeded, so the binding is built with no null field.
      return new RingtonesListFragmentBinding((ConstraintLayout) rootView, backButton, loadingLayout,
          contentLayout, ringtonesRecyclerView, searchEditText, titleTextView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
