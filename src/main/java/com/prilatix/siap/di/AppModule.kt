/*
 * Hilt module in the singleton component that supplies one Room database file named
 * "db_pdam_siap", its customer DAO, and five API interfaces, each built by the injected
 * RemoteDatasource. Because every provider is @Singleton, each object is created once and shared
 * app-wide. Hilt resolves the order: the DAO provider needs the database first.
 */
package com.prilatix.siap.di

import android.content.Context
import androidx.room.Room
import com.prilatix.siap.data.local.PdamSiapDatabase
import com.prilatix.siap.data.network.RemoteDatasource
import com.prilatix.siap.data.network.auth.AuthApi
import com.prilatix.siap.data.network.chat.ChatApi
import com.prilatix.siap.data.network.customer.CustomerApi
import com.prilatix.siap.data.network.info.InfoApi
import com.prilatix.siap.data.network.invoice.InvoiceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Uses the application context, so the shared database holds no Activity alive.
     */
    @Provides
    @Singleton
    fun provideSiapDatabase(
        @ApplicationContext app: Context
    ) = Room.databaseBuilder(
        app,
        PdamSiapDatabase::class.java,
        "db_pdam_siap"
    ).build()

    /**
     * Comes from the single database instance, so every consumer shares one DAO.
     */
    @Provides
    @Singleton
    fun provideCustomerDao(
        db: PdamSiapDatabase
    ) = db.customerDao

    /**
     * Built once from the interface class through the same shared RemoteDatasource, like the four
     * API providers below.
     */
    @Provides
    @Singleton
    fun provideCustomerApi(
        remoteDataSource: RemoteDatasource
    ) = remoteDataSource.buildApi(CustomerApi::class.java)

    @Provides
    @Singleton
    fun provideInfoApi(
        remoteDataSource: RemoteDatasource
    ) = remoteDataSource.buildApi(InfoApi::class.java)

    @Provides
    @Singleton
    fun provideAuthApi(
        remoteDataSource: RemoteDatasource
    ) = remoteDataSource.buildApi(AuthApi::class.java)

    @Provides
    @Singleton
    fun provideInvoiceApi(
        remoteDataSource: RemoteDatasource
    ) = remoteDataSource.buildApi(InvoiceApi::class.java)

    @Provides
    @Singleton
    fun provideChatApi(
        remoteDataSource: RemoteDatasource
    ) = remoteDataSource.buildApi(ChatApi::class.java)
}
