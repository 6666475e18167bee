/*
 * Supplies InvoiceApi. get() obtains a RemoteDatasource from its provider and hands it to
 * provideInvoiceApi, which asks the AppModule singleton for the API and throws a
 * NullPointerException if the result is null.
 */
package com.prilatix.siap.di;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.invoice.InvoiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no InvoiceApi between calls; every get() resolves the datasource and invokes the module
 * afresh.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideInvoiceApiFactory implements Factory<InvoiceApi> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  public AppModule_ProvideInvoiceApiFactory(Provider<RemoteDatasource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public InvoiceApi get() {
    return provideInvoiceApi(remoteDataSourceProvider.get());
  }

  public static AppModule_ProvideInvoiceApiFactory create(
      Provider<RemoteDatasource> remoteDataSourceProvider) {
    return new AppModule_ProvideInvoiceApiFactory(remoteDataSourceProvider);
  }

  public static InvoiceApi provideInvoiceApi(RemoteDatasource remoteDataSource) {
    // Because of the null check, a module method returning null fails at this point instead of
    // later.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInvoiceApi(remoteDataSource));
  }
}
