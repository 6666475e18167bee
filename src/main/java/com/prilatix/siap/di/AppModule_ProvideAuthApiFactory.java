/*
 * Supplies AuthApi to the injection graph. get() takes a RemoteDatasource from the stored provider
 * and passes it to provideAuthApi, which asks the AppModule singleton for the API and rejects a
 * null result with a NullPointerException.
 */
package com.prilatix.siap.di;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.auth.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no AuthApi of its own, so each get() resolves the datasource again and calls the module
 * again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  public AppModule_ProvideAuthApiFactory(Provider<RemoteDatasource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideAuthApiFactory create(
      Provider<RemoteDatasource> remoteDataSourceProvider) {
    return new AppModule_ProvideAuthApiFactory(remoteDataSourceProvider);
  }

  // Static, so the module call and null check can run without a factory instance.
  public static AuthApi provideAuthApi(RemoteDatasource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthApi(remoteDataSource));
  }
}
