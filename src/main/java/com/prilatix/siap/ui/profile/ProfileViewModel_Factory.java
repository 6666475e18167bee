/*
 * Builds ProfileViewModel objects for Dagger: it keeps a Provider of RemoteDatasource, and each
 * get call takes one data source from that provider and hands it to newInstance, which calls the
 * view model's constructor.
 */
package com.prilatix.siap.ui.profile;

import com.prilatix.siap.data.network.RemoteDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  public ProfileViewModel_Factory(Provider<RemoteDatasource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * Each call returns a new ProfileViewModel, because newInstance always calls the constructor;
   * the data source is fetched again from the provider on every call.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  /**
   * Static entry point for building the factory from the provider graph; it only stores the
   * provider and resolves nothing yet.
   */
  public static ProfileViewModel_Factory create(
      Provider<RemoteDatasource> remoteDataSourceProvider) {
    return new ProfileViewModel_Factory(remoteDataSourceProvider);
  }

  public static ProfileViewModel newInstance(RemoteDatasource remoteDataSource) {
    return new ProfileViewModel(remoteDataSource);
  }
}
