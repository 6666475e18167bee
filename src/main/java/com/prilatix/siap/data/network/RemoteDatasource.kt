/*
 * Builds Retrofit API clients aimed at baseURL, using an OkHttp client and a Gson converter that
 * writes and reads java.time values as fixed text patterns. Each buildApi call creates a fresh
 * interceptor, client and Retrofit instance. Debug builds, detected from the FLAG_DEBUGGABLE bit,
 * log full bodies and add Chucker; other builds log nothing.
 */
package com.prilatix.siap.data.network

import android.content.Context
import android.content.pm.ApplicationInfo

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer

import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RemoteDatasource @Inject constructor(
    @ApplicationContext context: Context
) {
    private val ctx : Context = context
    /**
     * The JVM system property siap.baseUrl, when set, points the app at another server (the stub
     * in stubs/ on this machine); else BASE_URL.
     */
    val baseURL: String
        get() = System.getProperty("siap.baseUrl") ?: BASE_URL

    /**
     * Retrofit's create requires api to be an interface and throws otherwise.
     */
    fun <Api> buildApi(
        api: Class<Api>
    ): Api {
        val logging = HttpLoggingInterceptor().apply {
            // NONE leaves the interceptor in the chain but makes it log nothing.
            level = if (isDebuggable(ctx)) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }
        // Each type gets a separate serializer and deserializer, which Gson pairs. A LocalDateTime
        // is written as date, a space, then 24-hour time to whole seconds, so fractions of a
        // second are dropped; incoming text must match that pattern exactly or parsing throws.
        return Retrofit.Builder()
            .client(getRetrofitClient(logging, ctx))
            .baseUrl(baseURL)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .registerTypeAdapter(
                            LocalDateTime::class.java,
                            JsonSerializer<LocalDateTime> { src, _, _ ->
                                JsonPrimitive(DATETIME_FORMATTER.format(src))
                            }
                        )
                        .registerTypeAdapter(
                            LocalDateTime::class.java,
                            JsonDeserializer<LocalDateTime> { json, _, _ ->
                                LocalDateTime.parse(json!!.asString, DATETIME_FORMATTER)
                            }
                        )
                        .registerTypeAdapter(
                            LocalDate::class.java,
                            JsonSerializer<LocalDate> { src, _, _ ->
                                JsonPrimitive(DATE_FORMATTER.format(src))
                            }
                        )
                        .registerTypeAdapter(
                            LocalDate::class.java,
                            JsonDeserializer<LocalDate> { json, _, _ ->
                                LocalDate.parse(json!!.asString, DATE_FORMATTER)
                            }
                        )
                        .create()
                )
            )
            .build()
            .create(api)
    }

    /**
     * Interceptors run in the order added, logging before Chucker; connects time out after 10
     * seconds and reads after 30.
     */
    private fun getRetrofitClient(
        loggingInterceptor: HttpLoggingInterceptor,
        applicationContext: Context
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .apply {
            if (isDebuggable(applicationContext)) {
                // Chucker stores up to 250,000 bytes per body, hides no headers and reads response
                // bodies only when the app does; the collector's false argument disables its
                // notification.
                addInterceptor(
                    ChuckerInterceptor.Builder(applicationContext)
                        .collector(ChuckerCollector(applicationContext, false))
                        .maxContentLength(250_000L)
                        .redactHeaders(emptySet())
                        .alwaysReadResponseBody(false)
                        .build()
                )
            }
        }
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    private fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    companion object {
        const val BASE_URL = "https://water-utility.example"
        /**
         * DateTimeFormatter is immutable, so these shared instances serve every adapter and
         * client.
         */
        val DATETIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
