/*
 * Injects a network CustomerRepository into an already-built FirebaseService by assigning its
 * field directly, so the service needs no constructor arguments. Dagger keeps one injector holding
 * the provider and calls injectMembers on each instance after construction.
 */
package com.prilatix.siap.firebase;

import com.prilatix.siap.data.network.customer.CustomerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FirebaseService_MembersInjector implements MembersInjector<FirebaseService> {
    private final Provider<CustomerRepository> customerRepositoryProvider;

    public FirebaseService_MembersInjector(Provider<CustomerRepository> customerRepositoryProvider) {
        this.customerRepositoryProvider = customerRepositoryProvider;
    }

    public static MembersInjector<FirebaseService> create(
            Provider<CustomerRepository> customerRepositoryProvider) {
        return new FirebaseService_MembersInjector(customerRepositoryProvider);
    }

    @Override
    public void injectMembers(FirebaseService instance) {
        // A new get() runs on every injection, so whether instances share one repository depends
        // on how the binding is scoped.
        injectCustomerRepository(instance, customerRepositoryProvider.get());
    }

    public static void injectCustomerRepository(FirebaseService instance,
                                                CustomerRepository customerRepository) {
        // A plain field write, so customerRepository must stay non-private and visible from this
        // package.
        instance.customerRepository = customerRepository;
    }
}
