/*
 * Restarts the locking service once the device finishes booting, but only on API levels below 35.
 */
package org.greenrobot.applocker.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import starter.ServiceStarter

class BootCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            // On level 35 and above nothing starts here, and a null context also skips the start.
            if (Build.VERSION.SDK_INT < 35) {
                Log.e("BootCompleted", "service started again")
                context?.let(ServiceStarter::start)
            }
        }
    }
}
