/*
 * Builds RegisterViewModel objects for Dagger: get pulls a CustomerRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. The repository type comes
 * from the network customer package.
 */
package com.prilatix.siap.ui.register;

import com.prilatix.siap.data.network.customer.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  public RegisterViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  /**
   * Returns a new view model on every call, with the repository resolved from the provider at that
   * moment.
   */
  @Override
  public RegisterViewModel get() {
    return newInstance(customerRepositoryProvider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until get runs.
   */
  public static RegisterViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new RegisterViewModel_Factory(customerRepositoryProvider);
  }

  public static RegisterViewModel newInstance(CustomerRepository customerRepository) {
    return new RegisterViewModel(customerRepository);
  }
}
