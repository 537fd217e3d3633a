/*
 * Inflates or wraps the ringtone list row and exposes its player views (play/pause icon, name, end
 * time, seek bar), its favorite and options icons, and the layouts named for ringtone, contact,
 * alarm, SMS and share actions. inflate builds the row and passes it to bind, which resolves
 * fifteen child ids in order and throws on the first missing one. A returned binding therefore has
 * every field non-null. optionsContainer is the root itself; every other field is a child found by
 * id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.res2.Layout;
import app.res2.ViewIds;

public final class ToneItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout addContactLayout;

  @NonNull
  public final LinearLayout addRingtoneLayout;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final ImageView favoriteIcon;

  /**
   * Not a child: bind casts the root to LinearLayoutCompat and stores it here, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat optionsContainer;

  @NonNull
  public final ImageView optionsIcon;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final LinearLayoutCompat playerLayout;

  @NonNull
  public final TextView ringtoneNameTextView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final AppCompatSeekBar songProgressBar;

  @NonNull
  public final LinearLayoutCompat toneSetLayout;

  /**
   * Unlike the fragment bindings' topLayout, this one is a ConstraintLayout found by id topCL, not
   * a LinearLayoutCompat found by topLL.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private ToneItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout addContactLayout, @NonNull LinearLayout addRingtoneLayout,
      @NonNull LinearLayout alarmLayout, @NonNull TextView endTimeTextView,
      @NonNull ImageView favoriteIcon, @NonNull LinearLayoutCompat optionsContainer,
      @NonNull ImageView optionsIcon, @NonNull LinearLayoutCompat optionsLayout,
      @NonNull ImageView playPauseIcon, @NonNull LinearLayoutCompat playerLayout,
      @NonNull TextView ringtoneNameTextView, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout smsLayout, @NonNull AppCompatSeekBar songProgressBar,
      @NonNull LinearLayoutCompat toneSetLayout, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.addContactLayout = addContactLayout;
    this.addRingtoneLayout = addRingtoneLayout;
    this.alarmLayout = alarmLayout;
    this.endTimeTextView = endTimeTextView;
    this.favoriteIcon = favoriteIcon;
    this.optionsContainer = optionsContainer;
    this.optionsIcon = optionsIcon;
    this.optionsLayout = optionsLayout;
    this.playPauseIcon = playPauseIcon;
    this.playerLayout = playerLayout;
    this.ringtoneNameTextView = ringtoneNameTextView;
    this.shareLayout = shareLayout;
    this.smsLayout = smsLayout;
    this.songProgressBar = songProgressBar;
    this.toneSetLayout = toneSetLayout;
    this.topLayout = topLayout;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the row; with attachToParent true it is added by parent.addView
    // before bind, so parent must then be non-null.
    View root = inflater.inflate(Layout.ringo_tone_list_item_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Fifteen lookups run in constructor field order, and the earliest missing id goes into the
    // error message; if both smsLL and topCL are absent, smsLL is reported.
    missingId: {
      id = ViewIds.addContactLL;
      LinearLayout addContactLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addContactLayout == null) {
        break missingId;
      }

      // The id is spelled addRingotoneLL while the field is addRingtoneLayout; renaming either
      // side does not rename the other.
      id = ViewIds.addRingotoneLL;
      LinearLayout addRingtoneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addRingtoneLayout == null) {
        break missingId;
      }

      id = ViewIds.alarmLL;
      LinearLayout alarmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      // endTime, playPauseIV and songProgress are the same ids RandomRingtoneItemBinding looks up,
      // so each of the two layouts must define them for its binding to succeed.
      id = ViewIds.endTime;
      TextView endTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = ViewIds.favIV;
      ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      // A ClassCastException from this cast, rather than the named NullPointerException, signals a
      // root of the wrong type.
      LinearLayoutCompat optionsContainer = (LinearLayoutCompat) rootView;

      id = ViewIds.optionsIV;
      ImageView optionsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = ViewIds.optionsLL;
      LinearLayoutCompat optionsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewIds.playPauseIV;
      ImageView playPauseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }

      id = ViewIds.playerLL;
      LinearLayoutCompat playerLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = ViewIds.ringoToneNameTV;
      TextView ringtoneNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ringtoneNameTextView == null) {
        break missingId;
      }

      id = ViewIds.shareLL;
      LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = ViewIds.smsLL;
      LinearLayout smsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (smsLayout == null) {
        break missingId;
      }

      id = ViewIds.songProgress;
      // Cast to AppCompatSeekBar, so a plain SeekBar under songProgress would fail the cast.
      AppCompatSeekBar songProgressBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (songProgressBar == null) {
        break missingId;
      }

      id = ViewIds.toneSetLL;
      LinearLayoutCompat toneSetLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toneSetLayout == null) {
        break missingId;
      }

      id = ViewIds.topCL;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new ToneItemBinding((LinearLayoutCompat) rootView, addContactLayout, addRingtoneLayout,
          alarmLayout, endTimeTextView, favoriteIcon, optionsContainer, optionsIcon, optionsLayout,
          playPauseIcon, playerLayout, ringtoneNameTextView, shareLayout, smsLayout, songProgressBar,
          toneSetLayout, topLayout);
    }
    // id is the last value assigned before the break, the id whose lookup returned null;
    // getResourceName expands it to package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
