package app.res2;

import com.dornerex.callscreen.R;

// The ringtone screens' icons (no number in the tables: taken from R).
public abstract class ResourceDrawables {
    public static int ring_tone_btn_play_blue = R.drawable.ring_tone_btn_play_blue;
    public static int ring_tone_btn_play_stop = R.drawable.ring_tone_btn_play_stop;
    public static int ring_tone_ic_fav_off = R.drawable.ring_tone_ic_fav_off;
    public static int ring_tone_ic_fav_on = R.drawable.ring_tone_ic_fav_on;
}
