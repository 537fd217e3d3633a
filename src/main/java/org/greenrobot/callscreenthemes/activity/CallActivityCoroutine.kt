/*
 * Suspend function object that asks ThemeStore for the theme of the held contact's id, passing
 * null when no contact is held.
 */
package org.greenrobot.callscreenthemes.activity

import contacts.ContactInfo
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.callscreenthemes.model.Theme
import storage.ThemeStore

internal class CallActivityCoroutine(private val holder: ContactInfo?) : suspend (CoroutineScope) -> Theme? {
    override suspend fun invoke(scope: CoroutineScope): Theme? =
        ThemeStore.themeFor(holder?.contactId)
}
