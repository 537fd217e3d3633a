package app.ui.binding2;

import app.resources.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dornerex.callscreen.blurview.CSTBlurView;

public final class HomeFragmentBinding {
    private final ConstraintLayout rootView;

    
    public final CSTBlurView appLockerBlurView;

    public final CSTBlurView callScreenBlurView;

    public final CSTBlurView edgeLightBlurView;

    public final CSTBlurView ringtonesBlurView;

    public final CSTBlurView wallpapersBlurView;

    public final Guideline motionBottomGuideline;

    public final Guideline motionTopGuideline;

    public final ImageView callScreenIcon;

    public final ImageView callScreenGoIcon;

    public final ImageView motionHomeIcon;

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

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.blurViewMenuAppLocker;
            CSTBlurView appLockerBlurView = (CSTBlurView) C3.a_2.a(rootView, id);
            if (appLockerBlurView == null) {
                break missingId;
            }

            id = R.id.blurViewMenuCallScreen;
            CSTBlurView callScreenBlurView = (CSTBlurView) C3.a_2.a(rootView, id);
            if (callScreenBlurView == null) {
                break missingId;
            }

            id = R.id.blurViewMenuEdgeLight;
            CSTBlurView edgeLightBlurView = (CSTBlurView) C3.a_2.a(rootView, id);
            if (edgeLightBlurView == null) {
                break missingId;
            }

            id = R.id.blurViewMenuRingtones;
            CSTBlurView ringtonesBlurView = (CSTBlurView) C3.a_2.a(rootView, id);
            if (ringtonesBlurView == null) {
                break missingId;
            }

            id = R.id.blurViewMenuWallPapers;
            CSTBlurView wallpapersBlurView = (CSTBlurView) C3.a_2.a(rootView, id);
            if (wallpapersBlurView == null) {
                break missingId;
            }

            id = R.id.guidelineMotionBottom;
            Guideline motionBottomGuideline = (Guideline) C3.a_2.a(rootView, id);
            if (motionBottomGuideline == null) {
                break missingId;
            }

            id = R.id.guidelineMotionTop;
            Guideline motionTopGuideline = (Guideline) C3.a_2.a(rootView, id);
            if (motionTopGuideline == null) {
                break missingId;
            }

            id = R.id.ivMenuCallScreen;
            ImageView callScreenIcon = (ImageView) C3.a_2.a(rootView, id);
            if (callScreenIcon == null) {
                break missingId;
            }

            id = R.id.ivMenuCallScreenGo;
            ImageView callScreenGoIcon = (ImageView) C3.a_2.a(rootView, id);
            if (callScreenGoIcon == null) {
                break missingId;
            }

            id = R.id.ivMotionHome;
            ImageView motionHomeIcon = (ImageView) C3.a_2.a(rootView, id);
            if (motionHomeIcon == null) {
                break missingId;
            }

            return new HomeFragmentBinding((ConstraintLayout) rootView, appLockerBlurView,
                    callScreenBlurView, edgeLightBlurView, ringtonesBlurView, wallpapersBlurView,
                    motionBottomGuideline, motionTopGuideline, callScreenIcon, callScreenGoIcon,
                    motionHomeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
