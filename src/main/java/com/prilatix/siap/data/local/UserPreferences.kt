/*
 * Keeps a remember-me flag and an access token in one Preferences DataStore and returns them as
 * flows, through suspend writes, or as blocking one-shot reads. All members share the same
 * application-context DataStore, so the flows and sync getters return what the last write stored.
 */
package com.prilatix.siap.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.Headers

/**
 * The delegate holds one DataStore for this file name, and every read and write below goes through
 * it.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

class UserPreferences @Inject constructor(
    @ApplicationContext context: Context
) {

    private val appContext = context.applicationContext

    companion object {
        private val REMEMBER_ME = booleanPreferencesKey("remember_me")
        private val ACCESS_TOKEN = stringPreferencesKey("access_token")
    }

    val rememberMe: Flow<Boolean>
        get() = appContext.dataStore.data.map { preferences ->
            preferences[REMEMBER_ME] == true
        }

    val accessToken: Flow<String>
        get() = appContext.dataStore.data.map { preferences ->
            preferences[ACCESS_TOKEN] ?: ""
        }

    suspend fun saveRememberMe(rememberMe: Boolean) {
        appContext.dataStore.edit { preferences ->
            preferences[REMEMBER_ME] = rememberMe
        }
    }

    suspend fun saveAccessToken(headers: Headers) {
        // Only the Authorization header value is stored, exactly as received; when the header is
        // absent nothing is written and the earlier token remains.
        headers["Authorization"]?.let { token ->
            appContext.dataStore.edit { preferences ->
                preferences[ACCESS_TOKEN] = token
            }
        }
    }

    suspend fun clear() {
        appContext.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    // Blocks the calling thread until the first stored value is read.
    val accessTokenSync: String
        get() = runBlocking(Dispatchers.IO) {
            // first() takes the current value and stops collecting, which lets runBlocking return.
            accessToken.first()
        }

    // Blocks the calling thread until the first stored value is read.
    val rememberMeSync: Boolean
        get() = runBlocking(Dispatchers.IO) {
            rememberMe.first()
        }
}
