/*
 * Finds each required view of el_fragment_home by id once and keeps it in a final field, so screen
 * code reaches views without repeated lookups. inflate builds the layout and then calls bind. bind
 * looks up the ids in the same order as the constructor parameters and casts each result. A
 * missing view fails the bind at once, with the resource name of its id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dornerex.callscreen.R;

import org.greenrobot.edgelight.BorderView;

import app.ids.ViewIds;

/**
 * View binding for the edge-light editor layout {@code el_fragment_home}; each field is named after its view's id.
 */
public final class FragmentBinding {
    /**
     * The root is private and is reached through getRoot.
     */
    private final View rootView;
    public final ImageView backIV;
    public final CompoundButton bgSwitch;
    public final BorderView borderBView;
    public final SeekBar borderSize;
    public final SeekBar bottomRadiusSB;
    public final RecyclerView colorsRV;
    /**
     * Fields typed View take the lookup result as it is, with no cast to a narrower class.
     */
    public final View loadingLayout;
    public final SeekBar nHeightSB;
    public final SeekBar nTopRadiusSB;
    public final SeekBar nWidthSB;
    public final SeekBar nbottomRadiusSB;
    public final SeekBar nfullnessSB;
    public final LinearLayout notchLL;
    public final CompoundButton notchSWithc;
    public final View reset;
    public final View setBG;
    public final SeekBar speedSB;
    public final CompoundButton staticSwitch;
    public final View topEdgeContainer;
    public final View topLL;
    public final SeekBar topRadiusSB;

    private FragmentBinding(View rootView, ImageView backIV, CompoundButton bgSwitch, BorderView borderBView, SeekBar borderSize, SeekBar bottomRadiusSB, RecyclerView colorsRV, View loadingLayout, SeekBar nHeightSB, SeekBar nTopRadiusSB, SeekBar nWidthSB, SeekBar nbottomRadiusSB, SeekBar nfullnessSB, LinearLayout notchLL, CompoundButton notchSWithc, View reset, View setBG, SeekBar speedSB, CompoundButton staticSwitch, View topEdgeContainer, View topLL, SeekBar topRadiusSB) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.bgSwitch = bgSwitch;
        this.borderBView = borderBView;
        this.borderSize = borderSize;
        this.bottomRadiusSB = bottomRadiusSB;
        this.colorsRV = colorsRV;
        this.loadingLayout = loadingLayout;
        this.nHeightSB = nHeightSB;
        this.nTopRadiusSB = nTopRadiusSB;
        this.nWidthSB = nWidthSB;
        this.nbottomRadiusSB = nbottomRadiusSB;
        this.nfullnessSB = nfullnessSB;
        this.notchLL = notchLL;
        this.notchSWithc = notchSWithc;
        this.reset = reset;
        this.setBG = setBG;
        this.speedSB = speedSB;
        this.staticSwitch = staticSwitch;
        this.topEdgeContainer = topEdgeContainer;
        this.topLL = topLL;
        this.topRadiusSB = topRadiusSB;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then adding the root by hand means the root is
        // always the inflated layout itself. Passing true to inflate would return the parent
        // instead. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.el_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBinding bind(View view) {
        // Holds the id being checked so the error message can name it.
        int viewId = 0;
        // The size must equal the number of ids. Adding a view means changing this array, ids, the
        // constructor and the cast list together.
        View[] views = new View[21];
        int[] ids = {ViewIds.backIV, ViewIds.bgSwitch, ViewIds.borderBView, ViewIds.borderSize, ViewIds.bottomRadiusSB, ViewIds.colorsRV, ViewIds.loadingLayout, ViewIds.nHeightSB, ViewIds.nTopRadiusSB, ViewIds.nWidthSB, ViewIds.nbottomRadiusSB, ViewIds.nfullnessSB, ViewIds.notchLL, ViewIds.notchSWithc, ViewIds.reset, ViewIds.setBG, ViewIds.speedSB, ViewIds.staticSwitch, ViewIds.topEdgeContainer, ViewIds.topLL, ViewIds.topRadiusSB};
        for (int k = 0; k < ids.length; k++) {
            viewId = ids[k];
            // The lookup searches below the given root view and returns null when no view has the
            // id.
            views[k] = ViewBindings.findChildViewById(view, viewId);
            if (views[k] == null) {
                // getResourceName turns the numeric id into its package:type/name form for the
                // message.
                String missingId = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Index k of views matches index k of ids; for example, views[5] is the colorsRV lookup,
        // cast to RecyclerView. A view of the wrong class fails here with a ClassCastException.
        return new FragmentBinding(view, (ImageView) views[0], (CompoundButton) views[1], (BorderView) views[2], (SeekBar) views[3], (SeekBar) views[4], (RecyclerView) views[5], views[6], (SeekBar) views[7], (SeekBar) views[8], (SeekBar) views[9], (SeekBar) views[10], (SeekBar) views[11], (LinearLayout) views[12], (CompoundButton) views[13], views[14], views[15], (SeekBar) views[16], (CompoundButton) views[17], views[18], views[19], (SeekBar) views[20]);
    }
}
