/*
 * Builds HomeViewModel instances for Dagger from four providers: a remote data source and the
 * info, invoice and customer repositories. create wraps the providers, and get resolves each of
 * them once per call and passes the results to newInstance, which calls the view model constructor
 * directly. Nothing is cached here, so every get call returns a new HomeViewModel.
 */
package com.prilatix.siap.ui.home;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.customer.CustomerRepository;
import com.prilatix.siap.data.network.info.InfoRepository;
import com.prilatix.siap.data.network.invoice.InvoiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<RemoteDatasource> remoteDataSourceProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public HomeViewModel_Factory(Provider<RemoteDatasource> remoteDataSourceProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each provider is queried again on every call, so whether the same dependency objects come
    // back depends on how they are bound elsewhere, not on this class.
    return newInstance(remoteDataSourceProvider.get(), infoRepositoryProvider.get(), invoiceRepositoryProvider.get(), customerRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<RemoteDatasource> remoteDataSourceProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new HomeViewModel_Factory(remoteDataSourceProvider, infoRepositoryProvider, invoiceRepositoryProvider, customerRepositoryProvider);
  }

  /**
   * Arguments go through in the same order as the HomeViewModel constructor, so a change to that
   * constructor must be mirrored here and in get.
   */
  public static HomeViewModel newInstance(RemoteDatasource remoteDataSource,
      InfoRepository infoRepository, InvoiceRepository invoiceRepository,
      CustomerRepository customerRepository) {
    return new HomeViewModel(remoteDataSource, infoRepository, invoiceRepository, customerRepository);
  }
}
