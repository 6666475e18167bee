/*
 * Receives Firebase Cloud Messaging events. On a token refresh, it sends the new token and the
 * app's version string to CustomerRepository on an IO coroutine. On a message, it posts a
 * notification for the data payload and another for the notification payload, when present. A tap
 * on either opens SplashScreenActivity in a fresh task. Every notification uses id 1, so a message
 * carrying both payloads ends up showing only the second one.
 */
package com.prilatix.siap.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prilatix.siap.R
import com.prilatix.siap.data.network.customer.CustomerRepository
import com.prilatix.siap.ui.splash.SplashScreenActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException

/**
 * The Hilt base class Hilt_FirebaseService performs field injection when the service is created.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class FirebaseService : Hilt_FirebaseService() {

    /**
     * Set by Hilt; read only in onNewToken.
     */
    @Inject
    lateinit var customerRepository: CustomerRepository

    override fun onNewToken(token: String) {
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("TAG", "Refreshed token")
            // The string resource R.string.version is sent along with the token.
            val version = resources.getString(R.string.version)
            customerRepository.updateFirebaseToken(token, version)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            try {
                // Keys "title" and "body" become the title and text; a missing key gives null, and
                // the notification is still posted.
                val title: String? = remoteMessage.data["title"]
                val subTitle: String? = remoteMessage.data["body"]
                showNotification(title, subTitle)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.e("TAG", "Message Notification Body: ${remoteMessage.notification!!.body}")
            showNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body)
        }
    }

    private fun showNotification(title: String?, message: String?) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Create an explicit intent for an Activity in your app.
        val intent = Intent(this, SplashScreenActivity::class.java)
        // NEW_TASK plus CLEAR_TASK restarts the app from the splash screen with an empty back
        // stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 and an identical intent each time mean the same PendingIntent is reused.
        // FLAG_IMMUTABLE is required when targeting API 31+.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, intent, PendingIntent.FLAG_IMMUTABLE
        )

        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists leaves its importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "SiapPdamChannel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel("SiapPdamId", name, importance)
            notificationManager.createNotificationChannel(channel)

            val builder =
                NotificationCompat.Builder(this, "SiapPdamId")
                    .setSmallIcon(R.drawable.logo_pdam).setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setLights(200, 200, 200).setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setOnlyAlertOnce(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(pendingIntent)
            // A fixed id of 1 replaces any notification this service posted earlier.
            notificationManager.notify(1, builder.build())
        } else {
            // Below O the channel id is ignored, and priority and sound set here govern alerting
            // instead of channel importance.
            val notification =
                NotificationCompat.Builder(this, "SiapPdamId")
                    .setSmallIcon(R.drawable.logo_pdam).setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setLights(200, 200, 200).setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setOnlyAlertOnce(true)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message)).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent).build()
            // This lookup returns null if the service is unavailable, and then nothing is posted.
            ContextCompat.getSystemService(this, NotificationManager::class.java)
                ?.notify(1, notification)
        }
    }
}
