/*
 * Queries the contacts provider and returns a ContactInfo, or null when the query gives no cursor
 * or no row. load matches phone rows by contact id and takes the first row's name and number.
 * findByNumber uses the phone-lookup filter and keeps the number passed in rather than the stored
 * one. Both then fetch the photo by contact id.
 */
package util

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import contacts.ContactInfo

/** Reads a contact (name, number, photo) by its id, or by a phone number. */
object ContactLoader {
    fun load(context: Context, contactId: String): ContactInfo? {
        val resolver = context.contentResolver
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )?.use {
            // A contact with several numbers gives several rows; only the first is used, in the
            // provider's default order.
            if (!it.moveToFirst()) return null
            return ContactInfo(contactId, it.getString(0), it.getString(1), photo(context, contactId))
        }
        // Reached only when query returns a null cursor.
        return null
    }

    fun findByNumber(context: Context, number: String): ContactInfo? {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        context.contentResolver.query(
            uri,
            arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME),
            null,
            null,
            null
        )?.use {
            if (!it.moveToFirst()) return null
            val contactId = it.getString(0)
            return ContactInfo(contactId, it.getString(1), number, photo(context, contactId))
        }
        return null
    }

    private fun photo(context: Context, contactId: String): Bitmap? {
        // toLong throws NumberFormatException for a non-numeric id, so both callers depend on the
        // id being numeric.
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong())
        // Gives null when the contact has no photo; decodeStream also gives null for data it
        // cannot decode.
        return ContactsContract.Contacts.openContactPhotoInputStream(context.contentResolver, contactUri)
            ?.use { BitmapFactory.decodeStream(it) }
    }
}
