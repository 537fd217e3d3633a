/*
 * Wraps the create-password layout and exposes its widgets as public final fields: the pattern and
 * PIN entry widgets, the password-type wrapper and its two type labels, the save button and the
 * message text. inflate builds the tree, whose root is a FrameLayout, and delegates to bind. bind
 * resolves seven child IDs one after another, fails on the first absent one, and only then calls
 * the private constructor. Every field of a returned instance is therefore non-null. The root is
 * kept private and reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.applocker.widget.LockPinView;
import org.greenrobot.applocker.widget.pattern.PatternLockImageView;

import app.resource.LayoutIds;
import app.resource.ViewIds;

/**
 * A view binding that mirrors the structure of generated ViewBinding classes.
 */
public final class CreatePasswordBinding {
    /**
     * Root of the inflated tree, typed as FrameLayout because bind casts the passed view to it.
     */
    private final FrameLayout rootView;

    /**
     * Each field is assigned once in the constructor, so callers read it directly instead of
     * calling findViewById again.
     */
    public final LinearLayout passwordTypeWrapper;
    public final PatternLockImageView patternView;
    public final LockPinView pinView;
    /**
     * Bound from tvBtnSavePattern, an ID that PreviewThemeBinding also looks up. Each lookup only
     * searches the view tree it is given, so the two never clash.
     */
    public final TextView savePatternButton;
    public final TextView createPasswordMessage;
    public final TextView patternTypeLabel;
    public final TextView pinTypeLabel;

    private CreatePasswordBinding(
        @NonNull FrameLayout rootView,
        @NonNull LinearLayout passwordTypeWrapper,
        @NonNull PatternLockImageView patternView,
        @NonNull LockPinView pinView,
        @NonNull TextView savePatternButton,
        @NonNull TextView createPasswordMessage,
        @NonNull TextView patternTypeLabel,
        @NonNull TextView pinTypeLabel
    ) {
        this.rootView = rootView;
        this.passwordTypeWrapper = passwordTypeWrapper;
        this.patternView = patternView;
        this.pinView = pinView;
        this.savePatternButton = savePatternButton;
        this.createPasswordMessage = createPasswordMessage;
        this.patternTypeLabel = patternTypeLabel;
        this.pinTypeLabel = pinTypeLabel;
    }

    @NonNull
    public static CreatePasswordBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToRoot
    ) {
        // attachToRoot is applied by hand after inflating. With attachToRoot true, a null parent
        // fails at addView rather than inside the inflater.
        View view = inflater.inflate(LayoutIds.mn_app_lc_fragment_create_password, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CreatePasswordBinding bind(@NonNull View view) {
        // Each lookup is followed by its own null check. If lockPinCreate were absent, for
        // example, the exception would name that ID and the four IDs after it would not be
        // searched.
        LinearLayout passwordTypeWrapper = ViewBindings.findChildViewById(view, ViewIds.llPasswordTypeWrapper);
        if (passwordTypeWrapper == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.llPasswordTypeWrapper));
        }
        PatternLockImageView patternView = ViewBindings.findChildViewById(view, ViewIds.lockPatternCreate);
        if (patternView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.lockPatternCreate));
        }
        LockPinView pinView = ViewBindings.findChildViewById(view, ViewIds.lockPinCreate);
        if (pinView == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.lockPinCreate));
        }
        TextView savePatternButton = ViewBindings.findChildViewById(view, ViewIds.tvBtnSavePattern);
        if (savePatternButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvBtnSavePattern));
        }
        TextView createPasswordMessage = ViewBindings.findChildViewById(view, ViewIds.tvCreatePasswordMessage);
        if (createPasswordMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvCreatePasswordMessage));
        }
        TextView patternTypeLabel = ViewBindings.findChildViewById(view, ViewIds.tvPasswordTypePattern);
        if (patternTypeLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvPasswordTypePattern));
        }
        TextView pinTypeLabel = ViewBindings.findChildViewById(view, ViewIds.tvPasswordTypePin);
        if (pinTypeLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(ViewIds.tvPasswordTypePin));
        }
        // Arguments follow the constructor's parameter order. Four of them share the type
        // TextView, so swapping two would still compile but bind the wrong widget.
        return new CreatePasswordBinding(
            (FrameLayout) view,
            passwordTypeWrapper,
            patternView,
            pinView,
            savePatternButton,
            createPasswordMessage,
            patternTypeLabel,
            pinTypeLabel
        );
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
