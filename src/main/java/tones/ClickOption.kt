/*
 * The actions a tone can be given, one constant each.
 */
package tones

enum class ClickOption {
    SET_ALARM, FAVORITE, SET_RINGTONE, SET_CONTACT, SET_SMS, SHARE
}
