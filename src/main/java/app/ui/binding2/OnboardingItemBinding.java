/*
 * Typed holder for a single onboarding page built from LayoutRes.fragment_onboarding: a guideline,
 * an image, two Lottie animation views and a title under a ConstraintLayout root. inflate creates
 * the page and bind resolves five children by id in field order, taking the root itself as
 * contentLayout. Any missing child makes bind throw a NullPointerException naming its id, so a
 * returned binding has every field set.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import app.resources.IdRes;
import app.resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

public final class OnboardingItemBinding {
    private final ConstraintLayout rootView;

    
    public final Guideline verticalGuideline;

    public final ImageView onboardingIcon;

    public final LottieAnimationView singleLottie;

    public final LottieAnimationView withImageLottie;

    /**
     * The root itself, the same object getRoot returns; it is not looked up by id.
     */
    public final ConstraintLayout contentLayout;

    public final TextView titleText;

    private OnboardingItemBinding(ConstraintLayout rootView, Guideline verticalGuideline,
            ImageView onboardingIcon, LottieAnimationView singleLottie,
            LottieAnimationView withImageLottie, ConstraintLayout contentLayout, TextView titleText) {
        this.rootView = rootView;
        this.verticalGuideline = verticalGuideline;
        this.onboardingIcon = onboardingIcon;
        this.singleLottie = singleLottie;
        this.withImageLottie = withImageLottie;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout params to the inflater. attachToParent true adds the root
     * through addView, so it needs a non-null parent, and it happens before bind.
     */
    public static OnboardingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing lookup decides the reported id. For example, if both Lottie views are
     * absent, only IdRes.lottieOnboardingSingle is named.
     */
    public static OnboardingItemBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and reaches the message code with id
        // still holding the failed lookup.
        missingId: {
            id = IdRes.guidelineVerticalMiddle;
            // findChildViewById searches below the root only. The cast makes a view of the wrong
            // class fail with ClassCastException instead of the missing-view error.
            Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            id = IdRes.ivOnboarding;
            ImageView onboardingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (onboardingIcon == null) {
                break missingId;
            }

            id = IdRes.lottieOnboardingSingle;
            LottieAnimationView singleLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (singleLottie == null) {
                break missingId;
            }

            id = IdRes.lottieOnboardingWithImage;
            LottieAnimationView withImageLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (withImageLottie == null) {
                break missingId;
            }

            // The root cannot be found among its own children, so it is cast directly. A
            // non-ConstraintLayout root fails here before the title lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = IdRes.tvOnboardingTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; rootView and contentLayout receive the
            // same object.
            return new OnboardingItemBinding((ConstraintLayout) rootView, verticalGuideline,
                    onboardingIcon, singleLottie, withImageLottie, contentLayout, titleText);
        }
        // getResourceName converts the numeric id into its resource name for the message, and
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
