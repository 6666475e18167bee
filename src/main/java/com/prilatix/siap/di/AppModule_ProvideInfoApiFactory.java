/*
 * Supplies InfoApi. get() takes a RemoteDatasource from the provider given at construction and
 * passes it to provideInfoApi, which delegates to AppModule.INSTANCE and throws a
 * NullPointerException when the module yields null.
 */
package com.prilatix.siap.di;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.info.InfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds just the datasource provider, so repeated get() calls each reach the module again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideInfoApiFactory implements Factory<InfoApi> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  public AppModule_ProvideInfoApiFactory(Provider<RemoteDatasource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public InfoApi get() {
    return provideInfoApi(remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideInfoApiFactory create(
      Provider<RemoteDatasource> remoteDataSourceProvider) {
    return new AppModule_ProvideInfoApiFactory(remoteDataSourceProvider);
  }

  public static InfoApi provideInfoApi(RemoteDatasource remoteDataSource) {
    // The module's result passes through a null check before being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInfoApi(remoteDataSource));
  }
}
