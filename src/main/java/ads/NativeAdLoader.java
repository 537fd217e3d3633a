/*
 * Subclasses load one native ad view and report through notifyAdLoaded, notifyLoadFailed and
 * notifyAdClicked; the base class logs each event against the load start time. It keeps a map of
 * the containers showing the ad. build registers the loader in a weak global set and starts a
 * load, and Builder.show records a container with its style and draws at once if the ad is there,
 * else when it arrives. While AdHelper.isInitialized is true, no load starts and every container
 * is hidden; onInitialized walks the global set to clear all of them.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Native ad of one placement: loads one ad view and puts it into the containers it is shown in, styled by their
 * BannerStyle. A container stays GONE while no ad is there (loading, failed, or ads removed).
 */
public abstract class NativeAdLoader {
    /**
     * Weak keys let onInitialized reach every built loader without keeping any alive; both build
     * and onInitialized lock the set.
     */
    private static final Set<NativeAdLoader> loaders = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Insertion order keeps redraws in the order of the show calls; a second show for the same
     * container replaces its style.
     */
    private final Map<LinearLayout, BannerStyle> containers = new LinkedHashMap<>();
    /**
     * Set in build; the notify methods log through it, so they rely on build having run first.
     */
    private Context appContext;
    /**
     * The single ad view; it can sit in only one container at a time, so render moves it into each
     * container it draws.
     */
    private View adView;
    /**
     * Start of the current load for the logged timings; stays unset if build skipped the load.
     */
    private long loadStartTime;

    /** The ad's height in px, or -1 to let the ad layout decide. */
    protected abstract int resolveLayout(Context context);

    /** The margins (dp) around the ad when the style sets none. */
    protected abstract BannerStyle.Margin getViewBinding();

    protected abstract String getAdType();

    protected abstract void loadAd(Activity activity);

    /** Starts loading, unless ads are removed, and returns the handle that shows the ad. */
    public Builder build(Activity activity) {
        // Registered even when loading is skipped, so onInitialized can still clear the containers
        // this loader is shown in.
        synchronized (loaders) {
            loaders.add(this);
        }
        appContext = activity.getApplicationContext();
        if (!AdHelper.isInitialized()) {
            loadStartTime = System.currentTimeMillis();
            loadAd(activity);
        }
        // Each call returns a new Builder, but all of them share this loader's ad view and
        // container map.
        return new Builder();
    }

    /**
     * Replaces any earlier view and draws it into every container registered so far; later show
     * calls use the newest view.
     */
    protected final void notifyAdLoaded(View view) {
        AdHelper.logAdEvent(appContext, "Ad_Loaded_" + getAdType(), loadStartTime);
        adView = view;
        for (Map.Entry<LinearLayout, BannerStyle> e : new ArrayList<>(containers.entrySet())) {
            render(e.getKey(), e.getValue());
        }
    }

    /**
     * Empties and hides every container but keeps them registered, so a later notifyAdLoaded still
     * fills them.
     */
    protected final void notifyLoadFailed() {
        AdHelper.logAdEvent(appContext, "Ad_Error_" + getAdType(), loadStartTime);
        for (LinearLayout layout : new ArrayList<>(containers.keySet())) hide(layout);
    }

    protected final void notifyAdClicked() {
        AdHelper.logAdEvent(appContext, "Ad_Clicked_" + getAdType(), loadStartTime);
    }

    public static void hide(LinearLayout layout) {
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }

    /** Ads were removed: every native ad leaves its containers. */
    public static void onInitialized() {
        // Unlike notifyLoadFailed, this also drops the registrations and the view, so a later
        // notifyAdLoaded has no containers left to fill.
        synchronized (loaders) {
            for (NativeAdLoader loader : loaders) {
                for (LinearLayout layout : loader.containers.keySet()) hide(layout);
                loader.containers.clear();
                loader.adView = null;
            }
        }
    }

    private void render(LinearLayout layout, BannerStyle style) {
        // With no ad yet, the container stays hidden until notifyAdLoaded redraws it.
        if (adView == null || AdHelper.isInitialized()) {
            hide(layout);
            return;
        }
        Context context = layout.getContext();
        // A view has only one parent, so the ad is detached from its previous container first;
        // that container is left empty but still VISIBLE.
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        layout.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int height = resolveLayout(context);
        // A subclass returning 300 gets a 300 px slot; -1 or 0 keeps WRAP_CONTENT.
        if (height > 0) params.height = height;
        // The style's margin wins, then the subclass default; if both are null, no margins are
        // set.
        BannerStyle.Margin margin = style != null && style.getMargin() != null ? style.getMargin() : getViewBinding();
        if (margin != null) {
            int h = AdHelper.dpToPx(context, margin.getHorizontalMargin());
            int v = AdHelper.dpToPx(context, margin.getVerticalMargin());
            params.setMargins(h, v, h, v);
        }
        // The style is applied to the shared view, so when the ad moves, it keeps the last
        // container's style.
        if (style != null) applyStyle(context, style);

        layout.addView(adView, params);
        layout.setVisibility(View.VISIBLE);
    }

    private void applyStyle(Context context, BannerStyle style) {
        // A supplied background drawable wins; only without one is a GradientDrawable built, and
        // only when a colour or a stroke is asked for.
        if (style.getBackground() != null) {
            adView.setBackground(style.getBackground());
        } else if (style.getBackgroundColor() != null || style.isShowStroke()) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(style.getBackgroundColor() != null ? style.getBackgroundColor() : Color.TRANSPARENT);
            // setCornerRadius(colorRes) keeps a colour: the callers pass their *_native_border colour, the border's.
            Integer borderColor = style.getCornerRadius() != null ? style.getCornerRadius() : style.getStrokeColor();
            if (style.isShowStroke() && borderColor != null) {
                // The width defaults to 1 dp; with no colour from either source no stroke is
                // drawn, even when isShowStroke is true.
                int width = style.getStrokeWidth() != null ? style.getStrokeWidth() : AdHelper.dpToPx(context, 1);
                background.setStroke(width, borderColor);
            }
            adView.setBackground(background);
        }
        // A shadow forces at least 2 dp: elevation 0 becomes 2 and 6 stays 6; without a shadow the
        // value is used as is.
        int elevation = style.isEnableShadow() ? Math.max(style.getElevation(), 2) : style.getElevation();
        adView.setElevation(AdHelper.dpToPx(context, elevation));
        // The attribution label may be absent from the ad layout; when present, its visibility
        // follows isShowTitle.
        View attribution = adView.findViewById(ViewIds.ad_attribution);
        if (attribution != null) attribution.setVisibility(style.isShowTitle() ? View.VISIBLE : View.GONE);
        if (style.getTextColor() != null) tintTexts(adView, style.getTextColor());
    }

    /**
     * Recurses through view groups so that every TextView at any depth of the ad tree gets the
     * colour.
     */
    private static void tintTexts(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) tintTexts(group.getChildAt(i), color);
        }
    }

    /** The ad as its containers use it. */
    public class Builder {
        public void show(LinearLayout layout, BannerStyle style) {
            // The container is hidden without being registered, so no later load fills it.
            if (AdHelper.isInitialized()) {
                hide(layout);
                return;
            }
            containers.put(layout, style);
            render(layout, style);
        }

        /**
         * Unregisters the container and removes the ad only if this container holds it, so an ad
         * attached elsewhere stays put; the container's visibility is left unchanged.
         */
        public void destroy(LinearLayout layout) {
            containers.remove(layout);
            if (adView != null && adView.getParent() == layout) layout.removeView(adView);
        }
    }
}
