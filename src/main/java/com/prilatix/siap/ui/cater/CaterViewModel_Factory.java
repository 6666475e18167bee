/*
 * Supplies CaterViewModel instances to Dagger from two providers, one for the remote data source
 * and one for the network CustomerRepository. get() pulls one value from each provider on every
 * call and hands them to newInstance, which only calls the constructor. create() wraps the
 * providers without resolving them, so nothing is fetched until get() runs.
 */
package com.prilatix.siap.ui.cater;

import com.prilatix.siap.data.network.RemoteDatasource;
import com.prilatix.siap.data.network.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CaterViewModel_Factory implements Factory<CaterViewModel> {
    private final Provider<RemoteDatasource> remoteDataSourceProvider;

    private final Provider<CustomerRepository> customerRepositoryProvider;

    public CaterViewModel_Factory(Provider<RemoteDatasource> remoteDataSourceProvider,
                                  Provider<CustomerRepository> customerRepositoryProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
    }

    @Override
    public CaterViewModel get() {
        // Arguments are read in constructor order, data source first, so adding or reordering
        // constructor parameters means changing this call too.
        return newInstance(remoteDataSourceProvider.get(), customerRepositoryProvider.get());
    }

    public static CaterViewModel_Factory create(
            Provider<RemoteDatasource> remoteDataSourceProvider,
            Provider<CustomerRepository> customerRepositoryProvider) {
        return new CaterViewModel_Factory(remoteDataSourceProvider, customerRepositoryProvider);
    }

    // Lets code that already holds both dependencies build the view model without going through
    // providers.
    public static CaterViewModel newInstance(RemoteDatasource remoteDataSource,
                                             CustomerRepository customerRepository) {
        return new CaterViewModel(remoteDataSource, customerRepository);
    }
}
