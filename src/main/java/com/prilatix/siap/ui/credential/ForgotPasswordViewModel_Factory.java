/*
 * Supplies ForgotPasswordViewModel instances to Dagger from a single provider of the network
 * CustomerRepository. get() fetches a repository on each call and passes it to newInstance, which
 * invokes the constructor; create() only stores the provider.
 */
package com.prilatix.siap.ui.credential;

import com.prilatix.siap.data.network.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
    // Holds the network-package repository, as imported above, despite the "Api" name used for the
    // field.
    private final Provider<CustomerRepository> customerApiRepositoryProvider;

    public ForgotPasswordViewModel_Factory(Provider<CustomerRepository> customerApiRepositoryProvider) {
        this.customerApiRepositoryProvider = customerApiRepositoryProvider;
    }

    @Override
    public ForgotPasswordViewModel get() {
        // Each call produces a new view model built with whatever the provider returns.
        return newInstance(customerApiRepositoryProvider.get());
    }

    public static ForgotPasswordViewModel_Factory create(
            Provider<CustomerRepository> customerApiRepositoryProvider) {
        return new ForgotPasswordViewModel_Factory(customerApiRepositoryProvider);
    }

    public static ForgotPasswordViewModel newInstance(CustomerRepository customerApiRepository) {
        return new ForgotPasswordViewModel(customerApiRepository);
    }
}
