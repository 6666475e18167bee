/*
 * Supplies CustomerViewModel instances to Dagger from one provider of the network
 * CustomerRepository. get() calls the provider each time and passes the result to newInstance,
 * which only runs the constructor.
 */
package com.prilatix.siap.ui.customer;

import com.prilatix.siap.data.network.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CustomerViewModel_Factory implements Factory<CustomerViewModel> {
    private final Provider<CustomerRepository> customerRepositoryProvider;

    public CustomerViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
    }

    @Override
    public CustomerViewModel get() {
        // A fresh view model per call; sharing of the repository depends on the provider's binding
        // scope.
        return newInstance(customerRepositoryProvider.get());
    }

    public static CustomerViewModel_Factory create(
            Provider<CustomerRepository> customerRepositoryProvider) {
        return new CustomerViewModel_Factory(customerRepositoryProvider);
    }

    // Builds directly from a ready repository without a provider.
    public static CustomerViewModel newInstance(CustomerRepository customerRepository) {
        return new CustomerViewModel(customerRepository);
    }
}
