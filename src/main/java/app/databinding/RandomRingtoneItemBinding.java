/*
 * Inflates or wraps the random-ringtone player layout and exposes its controls: random, close,
 * play/pause and replay buttons, the song name, start and end time labels and a seek bar. inflate
 * builds the tree and hands it to bind, which checks eight child ids in order and throws for the
 * first missing one. Every field of a returned binding is therefore non-null. No field aliases the
 * root, so the root is reached only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.viewbinding.ViewBindings;

import app.res2.Layout;
import app.res2.ViewIds;

public final class RandomRingtoneItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRandom;

  /**
   * Looked up by id closeIV; field names differ from ids for most views here, so search by the
   * ViewIds name when tracing the layout.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView replayButton;

  @NonNull
  public final TextView songNameTextView;

  /**
   * Typed as AppCompatSeekBar; the view with id songProgress must be that class or a subclass, or
   * the cast in bind throws.
   */
  @NonNull
  public final AppCompatSeekBar songProgressBar;

  @NonNull
  public final TextView startTimeTextView;

  private RandomRingtoneItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRandom,
      @NonNull ImageView closeButton, @NonNull TextView endTimeTextView,
      @NonNull ImageView playPauseButton, @NonNull ImageView replayButton,
      @NonNull TextView songNameTextView, @NonNull AppCompatSeekBar songProgressBar,
      @NonNull TextView startTimeTextView) {
    this.rootView = rootView;
    this.btnRandom = btnRandom;
    this.closeButton = closeButton;
    this.endTimeTextView = endTimeTextView;
    this.playPauseButton = playPauseButton;
    this.replayButton = replayButton;
    this.songNameTextView = songNameTextView;
    this.songProgressBar = songProgressBar;
    this.startTimeTextView = startTimeTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomRingtoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true it is added with
    // parent.addView, which needs parent non-null.
    View root = inflater.inflate(Layout.ring_tone_fragment_random_ring_tono, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomRingtoneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Eight lookups in field order; the first null ends the block and leaves its id for the error
    // message.
    missingId: {
      id = ViewIds.btnRandom;
      ImageView btnRandom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = ViewIds.closeIV;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.endTime;
      TextView endTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = ViewIds.playPauseIV;
      ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = ViewIds.replayButton;
      ImageView replayButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = ViewIds.songNameTV;
      TextView songNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songNameTextView == null) {
        break missingId;
      }

      id = ViewIds.songProgress;
      AppCompatSeekBar songProgressBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (songProgressBar == null) {
        break missingId;
      }

      id = ViewIds.startTime;
      TextView startTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to LinearLayout here, so a
      // different root type fails with ClassCastException.
      return new RandomRingtoneItemBinding((LinearLayout) rootView, btnRandom, closeButton,
          endTimeTextView, playPauseButton, replayButton, songNameTextView, songProgressBar,
          startTimeTextView);
    }
    // For example, a missing seek bar reports the full resource name of songProgress, not the
    // field name songProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
