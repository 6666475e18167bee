/*
 * Creates InfoViewModel instances from a remote data source provider and an info repository
 * provider. create stores the providers, and each get call pulls one value from each provider and
 * builds a new view model through newInstance.
 */
package com.prilatix.siap.ui.info;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.info.InfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public InfoViewModel_Factory(Provider<RemoteDatasource> remoteDataSourceProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
  }

  @Override
  public InfoViewModel get() {
    // Both providers are queried on every call, in constructor parameter order, so two calls yield
    // two separate view models.
    return newInstance(remoteDataSourceProvider.get(), infoRepositoryProvider.get());
  }

  public static InfoViewModel_Factory create(
      Provider<RemoteDatasource> remoteDataSourceProvider,
      Provider<InfoRepository> infoRepositoryProvider) {
    return new InfoViewModel_Factory(remoteDataSourceProvider, infoRepositoryProvider);
  }

  public static InfoViewModel newInstance(RemoteDatasource remoteDataSource,
      InfoRepository infoRepository) {
    // Argument order must match the InfoViewModel constructor.
    return new InfoViewModel(remoteDataSource, infoRepository);
  }
}
