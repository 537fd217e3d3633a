/*
 * Typed holder for the onboarding screen: a blurred background, a view pager with a dots
 * indicator, a continue button with a circular progress bar, images, a description and wrapper
 * layouts. Instances come only from bind, which resolves ten child views by id in field order. The
 * root itself is taken directly into contentLayout, since it cannot be found among its own
 * children. A missing id stops bind with a NullPointerException naming it, so every field of a
 * returned binding is non-null.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerex.callscreen.blurview.CSTBlurView;
import com.dornerex.callscreen.util.CircleProgressBar;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class OnboardingBinding {
    /**
     * Same object as contentLayout; both are filled from the root passed to bind.
     */
    private final ConstraintLayout rootView;

    
    public final CSTBlurView onboardingBlurView;

    public final TextView continueButton;

    /**
     * A ConstraintLayout found by id below the root, distinct from contentLayout, which is the
     * root itself.
     */
    public final ConstraintLayout mainContent;

    public final DotsIndicator dotsIndicator;

    public final ImageView backgroundIcon;

    public final ImageView platformIcon;

    public final LinearLayout controlsWrapper;

    /**
     * The root of the bound tree. It is not looked up, so it can never be the cause of a
     * missing-view exception.
     */
    public final ConstraintLayout contentLayout;

    public final ViewPager2 viewPager;

    public final CircleProgressBar startProgressBar;

    public final TextView descriptionText;

    /**
     * Private: bind is the only path to an instance, and it passes the root cast to
     * ConstraintLayout twice, as rootView and as contentLayout.
     */
    private OnboardingBinding(ConstraintLayout rootView, CSTBlurView onboardingBlurView,
            TextView continueButton, ConstraintLayout mainContent, DotsIndicator dotsIndicator,
            ImageView backgroundIcon, ImageView platformIcon, LinearLayout controlsWrapper,
            ConstraintLayout contentLayout, ViewPager2 viewPager, CircleProgressBar startProgressBar,
            TextView descriptionText) {
        this.rootView = rootView;
        this.onboardingBlurView = onboardingBlurView;
        this.continueButton = continueButton;
        this.mainContent = mainContent;
        this.dotsIndicator = dotsIndicator;
        this.backgroundIcon = backgroundIcon;
        this.platformIcon = platformIcon;
        this.controlsWrapper = controlsWrapper;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.startProgressBar = startProgressBar;
        this.descriptionText = descriptionText;
    }

    /**
     * Lookups run in field order, skipping contentLayout. The first null result decides which id
     * is reported, and later views are not searched.
     */
    public static OnboardingBinding bind(View rootView) {
        int id;
        // Each break leaves id set to the failed lookup. For example, a missing view pager leaves
        // IdRes.onboarding_view_pager, and that name goes into the message below.
        missingId: {
            id = IdRes.blurViewOnbBackground;
            // findChildViewById searches only below the root. The cast throws ClassCastException
            // if the view with this id is of another class.
            CSTBlurView onboardingBlurView = (CSTBlurView) ViewBindings.findChildViewById(rootView, id);
            if (onboardingBlurView == null) {
                break missingId;
            }

            id = IdRes.btnTutContinue;
            TextView continueButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = IdRes.clOnboardingMainContent;
            ConstraintLayout mainContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = IdRes.dots_indicator;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = IdRes.ivOnboardingBackground;
            ImageView backgroundIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundIcon == null) {
                break missingId;
            }

            id = IdRes.ivOnboardingPlatform;
            ImageView platformIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (platformIcon == null) {
                break missingId;
            }

            id = IdRes.llOnboardingControlsWrapper;
            LinearLayout controlsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlsWrapper == null) {
                break missingId;
            }

            // Taken straight from the root rather than by id, because findChildViewById searches
            // only the root's descendants. The cast fails with ClassCastException if the root is
            // not a ConstraintLayout, before the remaining lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = IdRes.onboarding_view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = IdRes.startButtonProgressBar;
            CircleProgressBar startProgressBar = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (startProgressBar == null) {
                break missingId;
            }

            id = IdRes.tvOnbDescription;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view.
            return new OnboardingBinding((ConstraintLayout) rootView, onboardingBlurView,
                    continueButton, mainContent, dotsIndicator, backgroundIcon, platformIcon,
                    controlsWrapper, contentLayout, viewPager, startProgressBar, descriptionText);
        }
        // getResourceName resolves the failing id to its full resource name for the message, and
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
