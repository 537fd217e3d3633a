/*
 * Binds the call screen's root layout to four included panels: call ended, ringing, in call, and
 * keypad. inflate always inflates without attaching and adds the view to the parent afterwards if
 * asked; bind then looks up each panel by ID and wraps it in its own binding class. If any panel
 * is missing, bind throws with that panel's resource name instead of returning a partly filled
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import T9.CallControlsBinding;
import T9.CallDetailsBinding;
import T9.KeypadBinding;
import T9.VideoCallBinding;
import app.ui.ids.LayoutResources;
import app.ui.ids.ViewIds;

/** The call screen: ringing, in-call, call-ended panels and the keypad. */
public final class ActivityCallBinding {
  /**
   * Kept private and exposed through getRoot. The four panel bindings are public and final.
   */
  private final FrameLayout rootView;

  public final CallDetailsBinding callEnded;

  public final VideoCallBinding incomingCall;

  public final CallControlsBinding ongoingCall;

  public final KeypadBinding keypad;

  /**
   * Private, so bind is the only way to create one, and every field is then non-null.
   */
  private ActivityCallBinding(FrameLayout rootView, CallDetailsBinding callEnded, VideoCallBinding incomingCall, CallControlsBinding ongoingCall, KeypadBinding keypad) {
    this.rootView = rootView;
    this.callEnded = callEnded;
    this.incomingCall = incomingCall;
    this.ongoingCall = ongoingCall;
    this.keypad = keypad;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a binding that is not attached to any parent.
   */
  public static ActivityCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent but not attached, so it gets that parent's layout
    // params. The view is added only when asked, and the parent must then be non-null.
    View root = inflater.inflate(LayoutResources.mn_cst_activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCallBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of the labelled block
    // therefore leaves the ID of the panel that failed, which is the one reported below.
    missingId: {
      id = ViewIds.layout_call_end;
      View callEndedView = ViewBindings.findChildViewById(rootView, id);
      if (callEndedView == null) {
        break missingId;
      }
      // Each panel is an included layout. Its own binding class checks that layout's child views.
      CallDetailsBinding callEnded = CallDetailsBinding.bind(callEndedView);

      id = ViewIds.layout_call_ringing;
      View incomingCallView = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallView == null) {
        break missingId;
      }
      VideoCallBinding incomingCall = VideoCallBinding.bind(incomingCallView);

      id = ViewIds.layout_in_call;
      View ongoingCallView = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCallView == null) {
        break missingId;
      }
      CallControlsBinding ongoingCall = CallControlsBinding.bind(ongoingCallView);

      id = ViewIds.layout_keypad;
      View keypadView = ViewBindings.findChildViewById(rootView, id);
      if (keypadView == null) {
        break missingId;
      }
      KeypadBinding keypad = KeypadBinding.bind(keypadView);

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCallBinding((FrameLayout) rootView, callEnded, incomingCall, ongoingCall, keypad);
    }
    // getResourceName gives the full "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
