/*
 * Supplies InvoiceViewModel instances to Dagger, built from a remote data source and an invoice
 * repository. The providers are held from construction onward, and get resolves both on each call
 * and hands them to newInstance, so every call returns a new view model.
 */
package com.prilatix.siap.ui.invoice;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.invoice.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceViewModel_Factory implements Factory<InvoiceViewModel> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public InvoiceViewModel_Factory(Provider<RemoteDatasource> remoteDataSourceProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // There is no caching: two calls give two view models, each built from whatever the providers
    // return at that moment.
    return newInstance(remoteDataSourceProvider.get(), invoiceRepositoryProvider.get());
  }

  public static InvoiceViewModel_Factory create(
      Provider<RemoteDatasource> remoteDataSourceProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new InvoiceViewModel_Factory(remoteDataSourceProvider, invoiceRepositoryProvider);
  }

  public static InvoiceViewModel newInstance(RemoteDatasource remoteDataSource,
      InvoiceRepository invoiceRepository) {
    // Argument order follows the InvoiceViewModel constructor, so a change there must be matched
    // here and in get.
    return new InvoiceViewModel(remoteDataSource, invoiceRepository);
  }
}
