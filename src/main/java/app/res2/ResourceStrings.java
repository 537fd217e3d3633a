package app.res2;

import com.dornerex.callscreen.R;

// The ringtone screens' messages (no number in the tables: taken from R).
public abstract class ResourceStrings {
    public static int ringo_tone_added_fav = R.string.ringo_tone_added_fav;
    public static int ringo_tone_alarm_changed = R.string.ringo_tone_alarm_changed;
    public static int ringo_tone_changed = R.string.ringo_tone_changed;
    public static int ringo_tone_contact_sound_changed = R.string.ringo_tone_contact_sound_changed;
    public static int ringo_tone_error = R.string.ringo_tone_error;
    public static int ringo_tone_sms_changed = R.string.ringo_tone_sms_changed;
}
