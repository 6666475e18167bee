/*
 * Supplies CustomerApi. get() resolves the RemoteDatasource provider and passes the datasource to
 * provideCustomerApi, which calls the AppModule singleton and turns a null result into a
 * NullPointerException.
 */
package com.prilatix.siap.di;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.customer.CustomerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No instance is cached here; each get() fetches the datasource and calls the module method again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCustomerApiFactory implements Factory<CustomerApi> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  public AppModule_ProvideCustomerApiFactory(
      Provider<RemoteDatasource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public CustomerApi get() {
    return provideCustomerApi(remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideCustomerApiFactory create(
      Provider<RemoteDatasource> remoteDataSourceProvider) {
    return new AppModule_ProvideCustomerApiFactory(remoteDataSourceProvider);
  }

  // Usable without a factory instance. The null check guarantees callers never receive a null
  // CustomerApi from this path.
  public static CustomerApi provideCustomerApi(RemoteDatasource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomerApi(remoteDataSource));
  }
}
