package contacts

import android.graphics.Bitmap

/** A contact as the call theme shows it: id, display name, number and photo. */
data class ContactInfo(val contactId: String, val name: String?, val number: String?, val photo: Bitmap?)
