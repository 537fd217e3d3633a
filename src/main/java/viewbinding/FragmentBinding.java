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
 * View binding for the edge-light editor layout {@code el_fragment_home}. The fields follow the alphabetical order of
 * the layout's ids: b = backIV, c = bgSwitch, d = borderBView ... v = topRadiusSB.
 */
public final class FragmentBinding {
    private final View a;
    public final ImageView b;
    public final CompoundButton c;
    public final BorderView d;
    public final SeekBar e;
    public final SeekBar f;
    public final RecyclerView g;
    public final View h;
    public final SeekBar i;
    public final SeekBar j;
    public final SeekBar k;
    public final SeekBar l;
    public final SeekBar m;
    public final LinearLayout n;
    public final CompoundButton o;
    public final View p;
    public final View q;
    public final SeekBar r;
    public final CompoundButton s;
    public final View t;
    public final View u;
    public final SeekBar v;

    private FragmentBinding(View a, ImageView b, CompoundButton c, BorderView d, SeekBar e, SeekBar f, RecyclerView g, View h, SeekBar i, SeekBar j, SeekBar k, SeekBar l, SeekBar m, LinearLayout n, CompoundButton o, View p, View q, SeekBar r, CompoundButton s, View t, View u, SeekBar v) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }

    public View getRoot() {
        return a;
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.el_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBinding bind(View view) {
        int viewId = 0;
        View[] views = new View[21];
        int[] ids = {ViewIds.backIV, ViewIds.bgSwitch, ViewIds.borderBView, ViewIds.borderSize, ViewIds.bottomRadiusSB, ViewIds.colorsRV, ViewIds.loadingLayout, ViewIds.nHeightSB, ViewIds.nTopRadiusSB, ViewIds.nWidthSB, ViewIds.nbottomRadiusSB, ViewIds.nfullnessSB, ViewIds.notchLL, ViewIds.notchSWithc, ViewIds.reset, ViewIds.setBG, ViewIds.speedSB, ViewIds.staticSwitch, ViewIds.topEdgeContainer, ViewIds.topLL, ViewIds.topRadiusSB};
        for (int k = 0; k < ids.length; k++) {
            viewId = ids[k];
            views[k] = ViewBindings.findChildViewById(view, viewId);
            if (views[k] == null) {
                String missingId = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentBinding(view, (ImageView) views[0], (CompoundButton) views[1], (BorderView) views[2], (SeekBar) views[3], (SeekBar) views[4], (RecyclerView) views[5], (View) views[6], (SeekBar) views[7], (SeekBar) views[8], (SeekBar) views[9], (SeekBar) views[10], (SeekBar) views[11], (LinearLayout) views[12], (CompoundButton) views[13], (View) views[14], (View) views[15], (SeekBar) views[16], (CompoundButton) views[17], (View) views[18], (View) views[19], (SeekBar) views[20]);
    }
}
