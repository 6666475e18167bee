/*
 * Tests the push service and the chat API against the stub, each after a fresh login of A0001.
 * FirebaseService is built with Robolectric and its callbacks are called directly, in place of
 * messages from the push system. The chat test builds ChatRepository by hand from Hilt's generated
 * factories, so it needs no screen and reads the token saved by setUp's login from
 * UserPreferences.
 */
package com.prilatix.siap

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.prilatix.siap.data.local.UserPreferences_Factory
import com.prilatix.siap.data.network.RemoteDatasource_Factory
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.chat.ChatRepository_Factory
import com.prilatix.siap.di.AppModule_ProvideChatApiFactory
import com.prilatix.siap.firebase.FirebaseService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push (FCM's part played by calling FirebaseService) and the chat API, against the stub. */
@RunWith(SiapTestRunner::class)
class PushChatTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        clearPreferences()
        val login = logIn("A0001", stubServer.password("A0001"))
        // Login is done when its screen finishes. Every later call needs the token it stored.
        waitFor("login done") { login.isFinishing }
    }

    @Test
    fun aNewTokenReachesTheServer() {
        // create() runs onCreate, so injection is done before its callbacks are called.
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        service.onNewToken("fcm-token-7")
        waitFor("token stored") { stubServer.firebaseToken("A0001") == "fcm-token-7" }
        // The token update also carries the app version.
        assertEquals("1.0", stubServer.appVersion("A0001"))
    }

    @Test
    fun aDataMessagePostsTheNotification() {
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // A data-only message with title and body and no notification payload, so the service must
        // post the notification itself.
        service.onMessageReceived(RemoteMessage.Builder("0@fcm").addData("title", "Tagihan").addData("body", "Tagihan bulan ini terbit").build())
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = manager.getNotification(1)
        assertEquals("SiapPdamId", notification.channelId)
        assertEquals("Tagihan", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tagihan bulan ini terbit", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Tapping the notification opens the splash screen. The shadow exposes the intent inside
        // the PendingIntent.
        assertEquals("com.prilatix.siap.ui.splash.SplashScreenActivity",
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun chatSendListSinceReadAndEdit() = runBlocking {
        val chat = ChatRepository_Factory.newInstance(
            AppModule_ProvideChatApiFactory.provideChatApi(RemoteDatasource_Factory.newInstance(app)),
            UserPreferences_Factory.newInstance(app))
        val sent = (chat.sendChat("ref-1", "Air tidak mengalir") as Resource.Success).value
        val since = (sent.id.toInt() - 1).toString()
        assertEquals(listOf("Air tidak mengalir"), (chat.getChatMessage(since) as Resource.Success).value.map { it.message })
        assertTrue(chat.updateReadStatus() is Resource.Success)
        assertTrue(chat.editChat(sent.id, "ref-1", "Air sudah mengalir") is Resource.Success)
        val edited = (chat.getChatMessage(since) as Resource.Success).value.single()
        // Editing keeps a single message and marks it edited. The read status set before the edit
        // shows as a filled readDateTime.
        assertTrue(edited.edited && edited.message == "Air sudah mengalir" && edited.readDateTime.isNotEmpty())
        assertTrue((chat.getChatMessage(sent.id) as Resource.Success).value.isEmpty())
    }
}
