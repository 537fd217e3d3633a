/*
 * Typed holder for the home screen layout: five CSTBlurView menu tiles, two guidelines, the
 * call-screen icons and a motion icon under a ConstraintLayout root. inflate creates the tree from
 * LayoutRes.fragment_home and passes it to bind. bind resolves the ten children in field order and
 * then hands them to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dornerex.callscreen.blurview.CSTBlurView;

public final class HomeFragmentBinding {
    /**
     * Root of the inflated tree, exposed by getRoot; it comes from casting the view given to bind,
     * so that view must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    
    /**
     * The five CSTBlurView fields are looked up one after another in the order app locker, call
     * screen, edge light, ringtones, wallpapers. That order decides which id is reported if more
     * than one is missing.
     */
    public final CSTBlurView appLockerBlurView;

    public final CSTBlurView callScreenBlurView;

    public final CSTBlurView edgeLightBlurView;

    public final CSTBlurView ringtonesBlurView;

    public final CSTBlurView wallpapersBlurView;

    /**
     * Guidelines are views in the layout tree, so they are found by id like any other child, and
     * their absence aborts bind in the same way.
     */
    public final Guideline motionBottomGuideline;

    public final Guideline motionTopGuideline;

    public final ImageView callScreenIcon;

    public final ImageView callScreenGoIcon;

    public final ImageView motionHomeIcon;

    /**
     * Private: bind is the only path to an instance, and it passes only non-null views.
     */
    private HomeFragmentBinding(ConstraintLayout rootView, CSTBlurView appLockerBlurView,
            CSTBlurView callScreenBlurView, CSTBlurView edgeLightBlurView,
            CSTBlurView ringtonesBlurView, CSTBlurView wallpapersBlurView,
            Guideline motionBottomGuideline, Guideline motionTopGuideline, ImageView callScreenIcon,
            ImageView callScreenGoIcon, ImageView motionHomeIcon) {
        this.rootView = rootView;
        this.appLockerBlurView = appLockerBlurView;
        this.callScreenBlurView = callScreenBlurView;
        this.edgeLightBlurView = edgeLightBlurView;
        this.ringtonesBlurView = ringtonesBlurView;
        this.wallpapersBlurView = wallpapersBlurView;
        this.motionBottomGuideline = motionBottomGuideline;
        this.motionTopGuideline = motionTopGuideline;
        this.callScreenIcon = callScreenIcon;
        this.callScreenGoIcon = callScreenGoIcon;
        this.motionHomeIcon = motionHomeIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets parent only to build the root's layout params, with attaching off. When
     * attachToParent is true, addView attaches the root before bind, which requires parent to be
     * non-null.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout and
     * all ten ids are present below it.
     */
    public static HomeFragmentBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it naming the lookup that failed. The
        // code after the block turns that id into the exception message.
        missingId: {
            id = IdRes.blurViewMenuAppLocker;
            // findChildViewById looks only among the root's descendants. The cast throws
            // ClassCastException if a view with this id is not a CSTBlurView.
            CSTBlurView appLockerBlurView = (CSTBlurView) ViewBindings.findChildViewById(rootView, id);
            if (appLockerBlurView == null) {
                break missingId;
            }

            id = IdRes.blurViewMenuCallScreen;
            CSTBlurView callScreenBlurView = (CSTBlurView) ViewBindings.findChildViewById(rootView, id);
            if (callScreenBlurView == null) {
                break missingId;
            }

            id = IdRes.blurViewMenuEdgeLight;
            CSTBlurView edgeLightBlurView = (CSTBlurView) ViewBindings.findChildViewById(rootView, id);
            if (edgeLightBlurView == null) {
                break missingId;
            }

            id = IdRes.blurViewMenuRingtones;
            CSTBlurView ringtonesBlurView = (CSTBlurView) ViewBindings.findChildViewById(rootView, id);
            if (ringtonesBlurView == null) {
                break missingId;
            }

            id = IdRes.blurViewMenuWallPapers;
            CSTBlurView wallpapersBlurView = (CSTBlurView) ViewBindings.findChildViewById(rootView, id);
            if (wallpapersBlurView == null) {
                break missingId;
            }

            // If the top guideline existed but the bottom one did not, the exception would name
            // IdRes.guidelineMotionBottom, and the top one would never be looked up.
            id = IdRes.guidelineMotionBottom;
            Guideline motionBottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (motionBottomGuideline == null) {
                break missingId;
            }

            id = IdRes.guidelineMotionTop;
            Guideline motionTopGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (motionTopGuideline == null) {
                break missingId;
            }

            id = IdRes.ivMenuCallScreen;
            ImageView callScreenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (callScreenIcon == null) {
                break missingId;
            }

            id = IdRes.ivMenuCallScreenGo;
            ImageView callScreenGoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (callScreenGoIcon == null) {
                break missingId;
            }

            id = IdRes.ivMotionHome;
            ImageView motionHomeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (motionHomeIcon == null) {
                break missingId;
            }

            // Runs only after all ten lookups succeed; the root cast is the last check and fails
            // with ClassCastException for a root of another class.
            return new HomeFragmentBinding((ConstraintLayout) rootView, appLockerBlurView,
                    callScreenBlurView, edgeLightBlurView, ringtonesBlurView, wallpapersBlurView,
                    motionBottomGuideline, motionTopGuideline, callScreenIcon, callScreenGoIcon,
                    motionHomeIcon);
        }
        // getResourceName turns the numeric id into its resource name for the message, and throws
        // Resources.NotFoundException if the id has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
